/*
 * Shows the result of a Wi-Fi speed test from three double extras: the router delay and the video
 * speed and its peak, each defaulting to 0. A random community delay of 15 to 20 is added to the
 * router delay to give a delay verdict with a color. The video speed is sorted into four quality
 * bands plus a zero case, which also sets the progress bar index. Two pulsing buttons open
 * SpeedUpActivity, and leaving with back posts an EventBus event.
 */
package com.wellero.ql.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import app.pair.TaggedPair;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.views.button.RoundButton;
import com.wellero.ql.views.progress.RHorizontalProgressBar;

import java.text.DecimalFormat;
import java.util.Random;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;

public class WifiSpeedStateResultActivity extends BaseActivity {

    /**
     * Extra keys read in loadIntentData; a missing key yields 0.
     */
    public static final String KEY_ROUTER_DELAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VIDEO_SPEED = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VIDEO_SPEED_PEAK = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.wifi_speed_result_title)
    public TextView wifiSpeedResultTitle;
    @BindView(R.id.wifi_speed_result_value)
    public TextView wifiSpeedResultValue;
    @BindView(R.id.wifi_speed_result_content)
    public TextView wifiSpeedResultContent;
    @BindView(R.id.tv_total_delay_value)
    public TextView tvTotalDelay;
    @BindView(R.id.wifi_speed_total_delay)
    public TextView wifiSpeedTotalDelay;
    @BindView(R.id.wifi_speed_delay_container)
    public LinearLayout wifiSpeedDelayContainer;
    @BindView(R.id.tv_video_speed_result_title)
    public TextView tvVideoSpeedResultTitle;
    @BindView(R.id.tv_video_speed_result_value)
    public TextView tvVideoSpeedResultValue;
    @BindView(R.id.tv_video_speed_result_content)
    public TextView tvVideoSpeedResultContent;
    @BindView(R.id.video_speed_container)
    public LinearLayout videoSpeedContainer;
    @BindView(R.id.tv_router_delay)
    public TextView tvRouterDelay;
    @BindView(R.id.tv_community_delay)
    public TextView tvCommunityDelay;
    @BindView(R.id.pb_video_speed_result)
    public RHorizontalProgressBar pbVideoSpeedResult;
    @BindView(R.id.iv_video_speed_icon)
    public ImageView ivVideoSpeedIcon;
    @BindView(R.id.rl_wifi_speed_ads)
    public RelativeLayout rlWifiSpeedAds;
    @BindView(R.id.btn_game_delay_speed_up)
    public RoundButton btnStartSpeedup;
    @BindView(R.id.btn_video_delay_speed_up)
    public RoundButton btnVideoDelaySpeedUp;

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.wifi_speed));
        btnStartSpeedup.setChangeAlphaWhenPress(true);//设置按钮点击变换透明度
        loadIntentData();
        startButtonAnimation();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wifi_speed_result;
    }

    @Override
    public void onBackPressed() {
        // Posts code 1051 with the pair (1, 1) before the default back handling finishes the
        // screen.
        EventBus.getDefault().post(new TaggedPair<>(1051, new Pair<>(1, 1)));
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Scales each button between full and 80% size around its centre, 500 ms each way, reversing
     * forever; both buttons share one Animation instance.
     */
    public final void startButtonAnimation() {
        Animation animation = new ScaleAnimation(1, 0.8f, 1, 0.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());
        btnStartSpeedup.setAnimation(animation);
        btnVideoDelaySpeedUp.setAnimation(animation);
    }

    /**
     * Thresholds are strict: 100 is "little delay", 101 is "significant". For example 42 falls in
     * the 30 to 50 band and turns the text black.
     */
    public final void showDelayResult(double delay) {
        String internetDelay;
        if (delay > 100) {
            internetDelay = getString(R.string.internet_significant_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else if (delay > 50) {
            internetDelay = getString(R.string.internet_little_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else if (delay > 30) {
            internetDelay = getString(R.string.internet_no_noticeable_delay);
            wifiSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else {
            // A delay of zero or less is shown as significant, and this branch leaves the text
            // color as it was.
            if (delay > 0) {
                internetDelay = getString(R.string.internet_no_delay);
            } else {
                internetDelay = getString(R.string.internet_significant_delay);
            }
        }
        wifiSpeedResultContent.setText(internetDelay);
        // delay is a double, so an integer value such as 42 is shown as 42.0 before the suffix.
        tvTotalDelay.setText(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        wifiSpeedTotalDelay.setText(getString(R.string.internet_total_game_delay) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * videoSpeed is compared in raw units with 1024 * 1024 steps; the width index is 3 to 0 for
     * the four bands and -1 when the speed is 0 or less.
     */
    public final void showVideoSpeedResult(double videoSpeed, double videoSpeedPeak) {
        int videoSpeedWidthIndex = 0;
        String videoQuality;
        // E.g. 1,572,864, which is 1.5 * 1024 * 1024, fails the 2,097,152 test, passes 1,048,576,
        // and gives the ultra-clear label with index 2.
        if (videoSpeed > 2 * 1024 * 1024) {
            videoQuality = getString(R.string.wifi_state_video_blue_ray);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
            videoSpeedWidthIndex = 3;
        } else if (videoSpeed > 1 * 1024 * 1024) {
            videoQuality = getString(R.string.wifi_state_video_ultra_clear);
            videoSpeedWidthIndex = 2;
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else if (videoSpeed > 0.5 * 1024 * 1024) {
            videoQuality = getString(R.string.wifi_state_video_hd);
            videoSpeedWidthIndex = 1;
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.black));
        } else if (videoSpeed > 0) {
            videoQuality = getString(R.string.wifi_state_video_sd);
            videoSpeedWidthIndex = 0;
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        } else {
            videoSpeedWidthIndex = -1;
            videoQuality = getString(R.string.video_speed_zero);
            tvVideoSpeedResultContent.setTextColor(getResources().getColor(R.color.red));
        }

        wifiSpeedResultValue.setText(formatSpeed(videoSpeed));
        tvVideoSpeedResultValue.setText(getString(R.string.video_speed_result, formatSpeed(videoSpeed), formatSpeed(videoSpeedPeak)));
        // Records the speed cut to an int under a fixed key.
        ActivityTracker.record(this, StringDecoder.decode(new byte[]{}, new byte[]{}), (int) videoSpeed);

        tvVideoSpeedResultContent.setText(videoQuality);
        pbVideoSpeedResult.setCurIndex(videoSpeedWidthIndex);
    }

    @OnClick
    public void startGameSpeedUpActivity() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        onSpeedUp(null);
    }

    @OnClick
    public void startVideoSpeedUpActivity() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        onSpeedUp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Opens SpeedUpActivity: no type for the game speed-up, the (hidden) Wi-Fi type for the video speed-up. */
    public final void onSpeedUp(String type) {
        Intent intent = new Intent(this, SpeedUpActivity.class);
        intent.putExtra(SpeedUpActivity.EXTRA_TYPE, type);
        startActivity(intent);
    }

    /**
     * Divides by 1024 at each step and formats the largest unit whose value is above 1. E.g.
     * 3,145,728 gives M = 3 and the M branch; exactly 1024 gives k = 1, which fails the k test, so
     * the raw 1024 is formatted.
     */
    public final String formatSpeed(double speed) {
        double k = speed / 1024;
        double M = k / 1024;
        double G = M / 1024;
        double T = G / 1024;
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The T branch appends a space and the G branch appends nothing, unlike the suffixed M and
        // k branches.
        if (T > 1) {
            return df.format(T) + " ";
        } else if (G > 1) {
            return df.format(G);
        } else if (M > 1) {
            return df.format(M) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (k > 1) {
            return df.format(k) + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return df.format(speed);
        }
    }

    public final int randomCommunityDelay() {
        // nextInt(20) gives 0 to 19 and % 6 folds that to 0 to 5, so the result is 15 to 20. 15
        // and 16 come from four inputs each and 17 to 20 from three, so they are slightly more
        // likely.
        return new Random().nextInt(20) % 6 + 15;
    }

    public final void loadIntentData() {
        Intent intent = getIntent();
        double videoSpeed = intent.getDoubleExtra(KEY_VIDEO_SPEED, 0);
        double videoSpeedPeak = intent.getDoubleExtra(KEY_VIDEO_SPEED_PEAK, 0);

        double routerDelay = intent.getDoubleExtra(KEY_ROUTER_DELAY, 0);
        // Router delay is cut to an int for display, e.g. 12.7 shows as 12.
        tvRouterDelay.setText((int) routerDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        int communityDelay = randomCommunityDelay();
        tvCommunityDelay.setText(communityDelay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The sum is cut after adding, so 12.7 + 17 = 29.7 becomes 29 and is shown as 29.0. It can
        // differ by one from the two numbers displayed above.
        showDelayResult((int) (routerDelay + communityDelay)); //延时结果
        // Runs after the delay result; the two write to separate views.
        showVideoSpeedResult(videoSpeed, videoSpeedPeak);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
