/*
 * Shows a shrinking count of the scanned junk size while cache, APK and log clean tasks run, then
 * opens the finish screen. initData reads the starting byte count from the intent and picks a
 * per-tick decrement from the unit in its formatted text. It then starts the three clean tasks and
 * a three-second CountDownTimer that lowers startSize on each tick. onFinish sets
 * animationFinished, which the back handlers check before letting the user leave. onDestroy
 * cancels the timer and resets the cleaner.
 */
package com.wellero.ql.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.scan.BaseActivity;
import app.clean.scan.WaterMelonFileCleaner;
import app.clean.scan.SizeFormatter;

import app.clean.core.StringDecoder;

public class WaterMelonAnimationActivity extends BaseActivity {
    @BindView(R.id.total_size)
    public TextView totalSize;
    public CountDownTimer countDownTimer;
    @BindView(R.id.animation_view)
    public LottieAnimationView cleanAnimation;
    /**
     * Byte count still shown; starts at the intent extra and only goes down.
     */
    public long startSize = 0;
    public boolean animationFinished = false;
    /**
     * Bytes taken off startSize per tick; stays 0 if the unit text matches no branch below.
     */
    public long unitFactor = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_watermelon_animation;
    }

    /**
     * The countdown does not wait for any of these tasks, so the screen moves on when the timer
     * ends, whether or not cleaning is done.
     */
    public final void registerTasks() {
        // Run the three category tasks; their results are not used here
        WaterMelonFileCleaner.cleanCategory(WaterMelonFileCleaner.TYPE_CACHE , new WaterMelonFileCleaner.CleanCallback() {
            @Override
            public void onResult(long... results) {
            }
        });

        WaterMelonFileCleaner.cleanCategory(WaterMelonFileCleaner.TYPE_APK , new WaterMelonFileCleaner.CleanCallback() {
            @Override
            public void onResult(long... results) {
            }
        });

        WaterMelonFileCleaner.cleanCategory(WaterMelonFileCleaner.TYPE_LOG , new WaterMelonFileCleaner.CleanCallback() {
            @Override
            public void onResult(long... results) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Until onFinish has run, back opens the persuade dialog instead of closing the screen.
        if (!animationFinished) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }



    public final void goToFinish() {
        // finish() follows so this screen is not left on the back stack behind the finish screen.
        FinishAnimationActivity.start(this , StringDecoder.decode(new byte[]{} , new byte[]{}));
        finish();
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.water_melon_title));
        // A missing extra gives 0, which is then shown as a zero size.
        startSize = getIntent().getLongExtra(StringDecoder.decode(new byte[]{} , new byte[]{}) , 0);
        String size = SizeFormatter.formatSize(startSize);
        totalSize.setText(size.replace(StringDecoder.decode(new byte[]{} , new byte[]{}) , " "));

        // Amount taken off the shown size on each tick, chosen by the unit of the starting size
        String totalUnit = size.split(StringDecoder.decode(new byte[]{} , new byte[]{}))[1];
        // For example, with unitFactor 1000 each tick takes 1000 bytes off, so a 5000-byte start
        // reaches 0 after five ticks.
        if (totalUnit.equals(StringDecoder.decode(new byte[]{} , new byte[]{}))) {
            unitFactor = 1L;
        } else if (totalUnit.equals(StringDecoder.decode(new byte[]{} , new byte[]{}))) {
            unitFactor = 1000L;
        } else if (totalUnit.equals(StringDecoder.decode(new byte[]{} , new byte[]{}))) {
            unitFactor = 1000000L;
        } else if (totalUnit.equals(StringDecoder.decode(new byte[]{} , new byte[]{}))) {
            unitFactor = 1000000000L;
        }

        registerTasks();

        animationFinished = false;
        // Runs 3000 ms with a 1 ms interval; CountDownTimer cannot tick faster than the main
        // looper handles messages, so the number of decrements varies by device.
        countDownTimer = new CountDownTimer(3000 , 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                startSize = startSize - unitFactor;
                // Clamps at zero when a decrement is larger than what remains, so a negative size
                // is never shown.
                if (startSize < 0) {
                    startSize = 0;
                }
                totalSize.setText(SizeFormatter.formatSize(startSize).replace(StringDecoder.decode(new byte[]{} , new byte[]{}) , " "));
            }

            @Override
            public void onFinish() {
                // Set before goToFinish so back presses from here on are passed through.
                animationFinished = true;
                cleanAnimation.clearAnimation();
                // Shows zero at the end, whatever value the ticks reached.
                totalSize.setText(SizeFormatter.formatSize(0).replace(StringDecoder.decode(new byte[]{} , new byte[]{}) , " "));
                goToFinish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onNavigateBack() {
        if (!animationFinished) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }


    @Override
    public void onDestroy() {
        dismissDialog();
        // Resetting here clears cleaner state even if the countdown was cut short.
        WaterMelonFileCleaner.reset();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }

        // Cancelling stops onFinish from opening the finish screen after this activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
