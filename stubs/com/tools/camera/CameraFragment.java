/* Stand-in for the separate Camera tool product hosted by PrivoNiaActivity: shows its name only. */
package com.tools.camera;

import com.tools.base.ToolStandInFragment;

public class CameraFragment extends ToolStandInFragment {
}
