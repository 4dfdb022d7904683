/* Stand-in for the separate DatePicker tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.calendar;

import com.tools.base.ToolStandInFragment;

public class DatePickerFragment extends ToolStandInFragment {
}
