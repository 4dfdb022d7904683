/* Stand-in for the separate Psy tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.psytest.fragment;

import com.tools.base.ToolStandInFragment;

public class PsyFragment extends ToolStandInFragment {
}
