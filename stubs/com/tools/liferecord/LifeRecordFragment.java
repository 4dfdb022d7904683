/* Stand-in for the separate LifeRecord tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.liferecord;

import com.tools.base.ToolStandInFragment;

public class LifeRecordFragment extends ToolStandInFragment {
}
