/* Stand-in for the separate SleepAid tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.sleepaid;

import com.tools.base.ToolStandInFragment;

public class SleepAidFragment extends ToolStandInFragment {
}
