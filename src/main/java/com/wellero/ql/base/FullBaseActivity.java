/*
 * Activity base that uses a full-screen base layout and lets content draw under a transparent
 * status bar, with a top bar view bound by ButterKnife.
 */
package com.wellero.ql.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cqsqx.ql.R;

import app.scan.BaseActivity;

public abstract class FullBaseActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    public LinearLayout topBar;

    @Override
    public int getBaseLayoutId() {
        return R.layout.activity_full_base;
    }

    //状态栏透明处理
    @Override
    public void onStart() {
        // From API 21 the status bar becomes transparent; from API 23 the layout also extends
        // under it and the status bar icons are drawn dark. The window flags are set before
        // super.onStart runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onStart();
    }

}
