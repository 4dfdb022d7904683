/* Stand-in for the separate GarbageSort tool product hosted by PrivoNiaActivity: shows its name only. */
package com.youxiangdaziban.garbagesort;

import com.tools.base.ToolStandInFragment;

public class GarbageSortFragment extends ToolStandInFragment {
}
