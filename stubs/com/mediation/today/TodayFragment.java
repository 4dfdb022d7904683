/* Stand-in for the separate Today tool product hosted by PrivoNiaActivity: shows its name only. */
package com.mediation.today;

import com.tools.base.ToolStandInFragment;

public class TodayFragment extends ToolStandInFragment {
}
