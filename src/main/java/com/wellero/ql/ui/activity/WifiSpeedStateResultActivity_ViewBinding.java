/*
 * Connects a WifiSpeedStateResultActivity to the views of its inflated layout. The constructor
 * looks up each required view by id under source, casts it to the field's type and stores it on
 * target. It then wires the two speed-up buttons to the activity's start methods through debounced
 * click listeners. Every lookup happens in this one constructor call, so it must run after the
 * layout holding these ids is under source.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;
import com.wellero.ql.views.button.RoundButton;
import com.wellero.ql.views.progress.RHorizontalProgressBar;

import app.clean.core.StringDecoder;

public class WifiSpeedStateResultActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequiredViewAsType call throws instead of returning null when the id is absent or
     * the view has another class. A layout edit that drops or retypes any of these views therefore
     * fails here, at bind time.
     */
    public WifiSpeedStateResultActivity_ViewBinding(final WifiSpeedStateResultActivity target, View source) {
        target.wifiSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_value, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.wifiSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.wifiSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.wifi_speed_result_content, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.wifiSpeedTotalDelay = Utils.findRequiredViewAsType(source, R.id.wifi_speed_total_delay, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.tvRouterDelay = Utils.findRequiredViewAsType(source, R.id.tv_router_delay, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.tvCommunityDelay = Utils.findRequiredViewAsType(source, R.id.tv_community_delay, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.tvTotalDelay = Utils.findRequiredViewAsType(source, R.id.tv_total_delay_value, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.wifiSpeedDelayContainer = Utils.findRequiredViewAsType(source, R.id.wifi_speed_delay_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.tvVideoSpeedResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.ivVideoSpeedIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_speed_icon, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.tvVideoSpeedResultContent = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_content, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.tvVideoSpeedResultValue = Utils.findRequiredViewAsType(source, R.id.tv_video_speed_result_value, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.videoSpeedContainer = Utils.findRequiredViewAsType(source, R.id.video_speed_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        // The progress bar is bound as the app's own RHorizontalProgressBar, so the layout must
        // declare that exact view class for the cast to succeed.
        target.pbVideoSpeedResult = Utils.findRequiredViewAsType(source, R.id.pb_video_speed_result, StringDecoder.decode(new byte[]{}, new byte[]{}), RHorizontalProgressBar.class);
        View view;
        // The button is first looked up as a plain View so that one reference can both be cast
        // into the field and receive the click listener; view is reused the same way for the video
        // button below.
        view = Utils.findRequiredView(source, R.id.btn_game_delay_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.btnStartSpeedup = Utils.castView(view, R.id.btn_game_delay_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}), RoundButton.class);
        // DebouncingOnClickListener drops clicks that follow one another before it re-enables
        // itself on the main thread, so a fast double tap opens the game speed-up screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startGameSpeedUpActivity();
            }
        });
        target.rlWifiSpeedAds = Utils.findRequiredViewAsType(source, R.id.rl_wifi_speed_ads, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_video_delay_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.btnVideoDelaySpeedUp = Utils.castView(view, R.id.btn_video_delay_speed_up, StringDecoder.decode(new byte[]{}, new byte[]{}), RoundButton.class);
        // Same debounced wiring as the game button, but a click opens the video speed-up screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startVideoSpeedUpActivity();
            }
        });
    }

    // The binding keeps no reference to the target, so there is nothing to release.
    @Override
    public void unbind() {
    }
}
