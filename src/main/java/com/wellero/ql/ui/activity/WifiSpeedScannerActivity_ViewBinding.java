/*
 * Connects WifiSpeedScannerActivity's four view fields to the views in its layout by resource id.
 * ButterKnife's findRequiredViewAsType throws if a view is absent or not of the requested type, so
 * a layout change that drops or retypes one of these ids fails when the screen is bound. The
 * description argument names the field in that error. unbind does nothing, so the fields keep
 * their views after unbinding.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.clean.core.StringDecoder;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

public class WifiSpeedScannerActivity_ViewBinding implements Unbinder {
    public WifiSpeedScannerActivity_ViewBinding(WifiSpeedScannerActivity activity, View view) {
        activity.wifiSpeedAnimationView = Utils.findRequiredViewAsType(view, R.id.wifi_scan_animation_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        activity.tvWifiSpeedStateChecker = Utils.findRequiredViewAsType(view, R.id.tv_wifi_speed_state_checker, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        activity.wifiScanText = Utils.findRequiredViewAsType(view, R.id.wifi_scan_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        activity.wifiScanProgress = Utils.findRequiredViewAsType(view, R.id.wifi_scan_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
