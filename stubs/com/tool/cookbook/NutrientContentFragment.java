/* Stand-in for the separate NutrientContent tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tool.cookbook;

import com.tools.base.ToolStandInFragment;

public class NutrientContentFragment extends ToolStandInFragment {
}
