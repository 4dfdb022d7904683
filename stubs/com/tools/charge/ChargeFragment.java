/* Stand-in for the separate Charge tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.charge;

import com.tools.base.ToolStandInFragment;

public class ChargeFragment extends ToolStandInFragment {
}
