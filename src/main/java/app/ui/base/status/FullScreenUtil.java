/*
 * Static helper that applies the same status-bar setup as FullFrameActivity to any given activity.
 */
package app.ui.base.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public final class FullScreenUtil {

    /**
     * 全屏设置
     */
    public static final void applyImmersive(Activity activity) {
        // On API levels below 21 the call changes nothing; layout and icon flags also need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
