/*
 * Starts cleans for three CacheScanner categories and shows an animation screen driven by a random
 * four- or five-second countdown. When the countdown finishes it marks the clean finished, stops
 * the animation and opens the finish screen. Until then, back and up show a persuade dialog.
 * onDestroy cancels the scan, the animation and the timer.
 */
package com.wellero.ql.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import java.util.Random;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.scan.CacheScanner;

public class TikTokAnimationActivity extends BaseActivity {
    @BindView(R.id.animation_view)
    public LottieAnimationView cleanAnimation;
    public CountDownTimer countDownTimer;
    public boolean cleanFinished = false;

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.tiktok_title));
        // The clean callbacks are empty, so only the timer decides when this screen moves on, not
        // the end of the cleans.
        registerCallbacks();
        cleanFinished = false;
        // nextInt(2) yields 0 or 1, so the countdown lasts 4000 or 5000 ms, with ticks every
        // second that do nothing.
        int randomTime = new Random().nextInt(2) + 4;
        countDownTimer = new CountDownTimer(randomTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Set before navigating, so back and up stop showing the persuade dialog once the
                // time is up.
                cleanFinished = true;
                cleanAnimation.clearAnimation();
                goToFinishActivity();
            }
        }.start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_tiktok_clean;
    }

    @Override
    public void onBackPressed() {
        if (!cleanFinished) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        CacheScanner.cancelScan();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNavigateBack() {
        if (!cleanFinished) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }

    /**
     * Finishing removes this screen, so back from the finish page does not replay it.
     */
    public final void goToFinishActivity() {
        FinishAnimationActivity.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    /**
     * Each call passes a category code with a callback that ignores the reported sizes.
     */
    public final void registerCallbacks() {
        CacheScanner.cleanCategory(3001, new CacheScanner.SizeCallback() {
            @Override
            public void onSizesReady(long... sizes) {
            }
        });
        CacheScanner.cleanCategory(3002, new CacheScanner.SizeCallback() {
            @Override
            public void onSizesReady(long... sizes) {
            }
        });
        CacheScanner.cleanCategory(3003, new CacheScanner.SizeCallback() {
            @Override
            public void onSizesReady(long... sizes) {
            }
        });
    }
}
