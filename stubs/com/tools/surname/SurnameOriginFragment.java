/* Stand-in for the separate SurnameOrigin tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.surname;

import com.tools.base.ToolStandInFragment;

public class SurnameOriginFragment extends ToolStandInFragment {
}
