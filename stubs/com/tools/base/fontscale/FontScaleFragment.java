/* Stand-in for the separate FontScale tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.base.fontscale;

import com.tools.base.ToolStandInFragment;

public class FontScaleFragment extends ToolStandInFragment {
}
