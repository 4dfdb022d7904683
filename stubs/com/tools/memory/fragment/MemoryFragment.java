/* Stand-in for the separate Memory tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.memory.fragment;

import com.tools.base.ToolStandInFragment;

public class MemoryFragment extends ToolStandInFragment {
}
