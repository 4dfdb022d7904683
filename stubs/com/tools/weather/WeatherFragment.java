/* Stand-in for the separate Weather tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.weather;

import com.tools.base.ToolStandInFragment;

public class WeatherFragment extends ToolStandInFragment {
}
