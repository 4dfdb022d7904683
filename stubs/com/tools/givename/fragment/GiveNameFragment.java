/* Stand-in for the separate GiveName tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.givename.fragment;

import com.tools.base.ToolStandInFragment;

public class GiveNameFragment extends ToolStandInFragment {
}
