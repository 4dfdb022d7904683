/*
 * Plays a cleaning animation for 4 or 5 seconds while three FileCleaner category cleans run, then
 * opens the finish screen, posts a completion event and closes. The finished flag blocks back
 * navigation until the timer ends. onDestroy resets the cleaner and cancels the timer and
 * animation whatever the state.
 */
package com.wellero.ql.ui.activity;

import android.os.CountDownTimer;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;
import com.wellero.ql.model.ToolUIModel;

import java.util.Random;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.scan.FileCleaner;
import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;

public class KsAnimationActivity extends BaseActivity {

    @BindView(R.id.animation_view)
    public LottieAnimationView cleanAnimation;

    public boolean finished = false;

    public CountDownTimer timer;


    /**
     * 页面跳转
     */
    public final void finishWithResult() {
        // Also posts TaggedPair code 9002 with the KS click type and 0 so subscribers learn this
        // clean ended.
        FinishAnimationActivity.start(KsAnimationActivity.this, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        EventBus.getDefault().post(new TaggedPair<>(9002,
                new Pair<>(ToolUIModel.ClickType.KS, 0)));
        finish();
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.ks_title));
        registerListeners();
        // Reset so back stays blocked until this instance's timer fires.
        finished = false;
        // introduce some randomness
        int time = new Random().nextInt(2) + 4;
        // nextInt(2) gives 0 or 1, so the timer runs 4000 or 5000 ms; the one-second ticks do
        // nothing.
        timer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Set before finishWithResult so back is allowed from then on.
                finished = true;
                cleanAnimation.clearAnimation();
                finishWithResult();
            }
        };
        timer.start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ks_animation;
    }

    @Override
    public void onBackPressed() {
        if (!finished) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        // Called whether or not the timer finished.
        FileCleaner.reset();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (timer != null) {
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
        if (!finished) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }

    /**
     * Starts cleans for codes 3001 to 3003. Their callbacks are empty, so this screen's timing
     * does not depend on their results.
     */
    public final void registerListeners() {

        FileCleaner.cleanCategory(3001, new FileCleaner.ScanCallback() {
            @Override
            public void onResult(long... results) {

            }
        });

        FileCleaner.cleanCategory(3002,
                new FileCleaner.ScanCallback() {
                    @Override
                    public void onResult(long... results) {

                    }
                });

        FileCleaner.cleanCategory(3003,
                new FileCleaner.ScanCallback() {
                    @Override
                    public void onResult(long... results) {

                    }
                });


    }
}
