/* Stand-in for the separate CountDownDay tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.countdownday;

import com.tools.base.ToolStandInFragment;

public class CountDownDayFragment extends ToolStandInFragment {
}
