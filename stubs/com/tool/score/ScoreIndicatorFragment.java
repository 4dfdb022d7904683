/* Stand-in for the separate ScoreIndicator tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tool.score;

import com.tools.base.ToolStandInFragment;

public class ScoreIndicatorFragment extends ToolStandInFragment {
}
