/* Stand-in for the separate Nous tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.nous;

import com.tools.base.ToolStandInFragment;

public class NousFragment extends ToolStandInFragment {
}
