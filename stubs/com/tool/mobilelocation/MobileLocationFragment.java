/* Stand-in for the separate MobileLocation tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tool.mobilelocation;

import com.tools.base.ToolStandInFragment;

public class MobileLocationFragment extends ToolStandInFragment {
}
