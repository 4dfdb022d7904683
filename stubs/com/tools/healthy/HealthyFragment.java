/* Stand-in for the separate Healthy tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.healthy;

import com.tools.base.ToolStandInFragment;

public class HealthyFragment extends ToolStandInFragment {
}
