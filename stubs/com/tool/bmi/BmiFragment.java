/* Stand-in for the separate Bmi tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tool.bmi;

import com.tools.base.ToolStandInFragment;

public class BmiFragment extends ToolStandInFragment {
}
