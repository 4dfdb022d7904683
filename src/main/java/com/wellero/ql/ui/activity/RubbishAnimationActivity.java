/*
 * Shows a Lottie animation screen for a random span of four or five seconds, then records a
 * timestamp, opens FinishAnimationActivity, posts event 9002 carrying the CLEAN click type on the
 * EventBus, and closes itself. initData builds and starts a CountDownTimer whose onFinish sets
 * animationFinished before calling goToFinish. That flag is the state shared with the back
 * handlers, which show a persuade dialog until it is true. onDestroy cancels the timer so the
 * finish path does not run once the screen is gone.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;
import com.wellero.ql.model.ToolUIModel;

import java.util.Random;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import app.pair.TaggedPair;
import androidx.core.util.Pair;
import org.greenrobot.eventbus.EventBus;

/**
 * 垃圾清理动画界面
 */
public class RubbishAnimationActivity extends BaseActivity {
    @BindView(R.id.lav_animation)
    public LottieAnimationView cleanAnimation;

    /**
     * Reset in initData and set true only in the timer's onFinish; until then, back presses and
     * navigate-back open the persuade dialog instead of leaving.
     */
    public boolean animationFinished = false;

    /**
     * Kept as a field so onDestroy can cancel it.
     */
    public CountDownTimer timer;

    public static void start(Context context) {
        Intent intent = new Intent(context, RubbishAnimationActivity.class);
        // Without NEW_TASK, starting from a non-Activity context such as an application or service
        // context can throw.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.cache_title));

        initViews();
        animationFinished = false;
        // nextInt(2) yields 0 or 1, so randomTime is 4 or 5 seconds; for example, 1 gives 5 and
        // the timer runs for 5000 ms.
        int randomTime = new Random().nextInt(2) + 4;
        timer = new CountDownTimer(randomTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The flag is set before goToFinish so that back handling lets the screen close
                // normally from here on.
                animationFinished = true;
                cleanAnimation.clearAnimation();
                goToFinish();
            }
        };
        timer.start();
    }

    /**
     * The next screen is launched and the event broadcast before finish(), so the following
     * activity is already starting when this one is removed.
     */
    public final void goToFinish() {
        ActivityTracker.recordTime(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        FinishAnimationActivity.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Event 9002 tells listeners that the clean tool has finished
        EventBus.getDefault().post(new TaggedPair<>(9002, new Pair<>(ToolUIModel.ClickType.CLEAN, 0)));
        finish();
    }

    public final void initViews() {


    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_rubbish_animation;
    }


    @Override
    public void onBackPressed() {
        if (!animationFinished)
            showPersuadeDialog();
        else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Dismisses any open persuade dialog so it does not outlive the window.
        dismissDialog();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (timer != null) {
            // Cancelling stops onFinish from launching FinishAnimationActivity after this screen
            // was closed another way, for example from the dialog.
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNavigateBack() {
        if (!animationFinished)
            showPersuadeDialog();
        else
            super.onNavigateBack();
    }
}
