/*
 * Swaps in a full-frame base layout and, just before the activity becomes visible, makes the
 * status bar transparent on API 21 and above, also drawing content behind it with dark status-bar
 * icons on API 23 and above.
 */
package app.scan;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.cqsqx.ql.R;

public abstract class FullFrameActivity extends BaseActivity {
    @Override
    public int getBaseLayoutId() {
        return R.layout.activity_full_frame;
    }

    @Override
    public void onStart() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setSystemUiVisibility replaces any flags set earlier on the decor view.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }
}
