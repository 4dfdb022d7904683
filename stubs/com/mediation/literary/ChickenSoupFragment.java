/* Stand-in for the separate ChickenSoup tool product hosted by PrivoNiaActivity: shows its name only. */
package com.mediation.literary;

import com.tools.base.ToolStandInFragment;

public class ChickenSoupFragment extends ToolStandInFragment {
}
