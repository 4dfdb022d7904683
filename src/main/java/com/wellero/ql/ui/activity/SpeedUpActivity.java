/*
 * Runs a timed speed-up screen in one of two modes chosen by the EXTRA_TYPE string extra. initData
 * compares that extra with a decoded constant. On a match it sets the wifi title and animation and
 * hides the double-channel row; otherwise it sets the game title and another animation, shows that
 * row and sets the four row labels. It then spins the four row icons and posts goToComplete after
 * randomDelay milliseconds. goToComplete picks a page name by the same comparison, records tracker
 * data only in the non-matching branch, and hands off to CompleteActivity.startPageAndFinish.
 */
package com.wellero.ql.ui.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import java.util.Random;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;

public class SpeedUpActivity extends BaseActivity {
    /**
     * Key of the intent extra read in initData; a missing extra yields null, which fails the
     * equals check and selects the game branch.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.wifi_speed_result_animation_view)
    public LottieAnimationView wifiSpeedResultAnimationView;

    @BindView(R.id.tv_wifi_speed_up_state)
    public TextView tvWifiSpeedUpState;

    @BindView(R.id.iv_clean_memory)
    public ImageView ivCleanMemory;

    @BindView(R.id.iv_wifi_signal_enhancement)
    public ImageView ivWifiSignalEnhancement;

    @BindView(R.id.iv_acceleration_channel)
    public ImageView ivAccelerationChannel;

    @BindView(R.id.tv_clean_memory)
    public TextView tvCleanMemory;

    @BindView(R.id.ll_clean_memory)
    public LinearLayout llCleanMemory;

    @BindView(R.id.tv_wifi_signal_enhancement)
    public TextView tvWifiSignalEnhancement;

    @BindView(R.id.ll_wifi_signal_enhancement)
    public LinearLayout llWifiSignalEnhancement;

    @BindView(R.id.tv_acceleration_channel)
    public TextView tvAccelerationChannel;

    @BindView(R.id.ll_acceleration_channel)
    public LinearLayout llAccelerationChannel;

    @BindView(R.id.iv_double_channel_booster)
    public ImageView ivDoubleChannelBooster;

    @BindView(R.id.tv_double_channel_booster)
    public TextView tvDoubleChannelBooster;

    @BindView(R.id.ll_double_channel_booster)
    public LinearLayout llDoubleChannelBooster;


    @Override
    public void initData() {
        showBackButton();
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // Calling equals on the decoded constant, not on type, keeps a null type from throwing.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            showTitle(getString(R.string.wifi_speed));
            wifiSpeedResultAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            llDoubleChannelBooster.setVisibility(View.GONE);
        } else {
            showTitle(getString(R.string.game_speed_up));
            wifiSpeedResultAnimationView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            llDoubleChannelBooster.setVisibility(View.VISIBLE);
            tvCleanMemory.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvWifiSignalEnhancement.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvAccelerationChannel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tvDoubleChannelBooster.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A pivot of 0.5/0.5 relative to the view itself is its center; 1080 degrees every 1000 ms
        // is three full turns a second.
        Animation rotateAnimation = new RotateAnimation(0f, 1080f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);//设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);//reverse会往反方向播放
        rotateAnimation.setInterpolator(new LinearInterpolator());//不停顿
        // The same Animation object is shared by all four icons, so they turn in step.
        ivCleanMemory.setAnimation(rotateAnimation);
        ivWifiSignalEnhancement.setAnimation(rotateAnimation);
        ivAccelerationChannel.setAnimation(rotateAnimation);
        ivDoubleChannelBooster.setAnimation(rotateAnimation);
        // goToComplete runs once, after a delay taken from randomDelay, on the thread whose looper
        // this Handler uses.
        new Handler().postDelayed(() -> goToComplete(type), randomDelay());
    }

    private void goToComplete(String type) {
        String pageName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            pageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Only the game branch records the time and the entry in ActivityTracker before
            // completing.
            ActivityTracker.recordTime(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            ActivityTracker.record(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pageName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        CompleteActivity.startPageAndFinish(this, pageName);
    }

    public final int randomDelay() {
        // nextInt(4500) gives 0..4499, % 2001 folds that into 0..2000, and +2500 yields 2500..4500
        // ms; for example, 3000 % 2001 = 999, giving a 3499 ms delay.
        return new Random().nextInt(4500) % 2001 + 2500;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_wifi_speed_up;
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so a back press only shows the dialog and never closes the
        // screen directly.
        showPersuadeDialog();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super so it is not left attached to a destroyed window.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onNavigateBack() {
        showPersuadeDialog();

    }
}
