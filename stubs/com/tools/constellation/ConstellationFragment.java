/* Stand-in for the separate Constellation tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.constellation;

import com.tools.base.ToolStandInFragment;

public class ConstellationFragment extends ToolStandInFragment {
}
