/* Stand-in for the separate CopyWriting tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.copywriting;

import com.tools.base.ToolStandInFragment;

public class CopyWritingFragment extends ToolStandInFragment {
}
