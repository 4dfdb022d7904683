/* Stand-in for the separate Bless tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.bless;

import com.tools.base.ToolStandInFragment;

public class BlessFragment extends ToolStandInFragment {
}
