/* Stand-in for the separate LifeTips tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tool.cookbook;

import com.tools.base.ToolStandInFragment;

public class LifeTipsFragment extends ToolStandInFragment {
}
