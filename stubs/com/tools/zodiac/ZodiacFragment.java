/* Stand-in for the separate Zodiac tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.zodiac;

import com.tools.base.ToolStandInFragment;

public class ZodiacFragment extends ToolStandInFragment {
}
