package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;
import com.wellero.ql.model.AppFileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import module.cleaner.app.util.MemoryManager;

/**
 * Runs a timed cleaning screen. On entry it passes the chosen package names to
 * MemoryManager.release and plays a Lottie animation. After a 4 or 5 second countdown it records
 * the visit with ActivityTracker and moves to FinishAnimationActivity. Until the countdown ends,
 * the back key and toolbar navigation show a persuade dialog instead of leaving. start packs the
 * package names into the intent that startCleaning reads.
 */
public class BatteryAnimationActivity extends BaseActivity {
    /**
     * Set to true only in the timer's onFinish; both back handlers check it.
     */
    public boolean animationFinished = false;
    public CountDownTimer countDownTimer;

    @BindView(R.id.lav_animation)
    public LottieAnimationView cleanAnimation;

    /** The package names of the apps the user chose in BatteryAppListActivity, the ones the clean stops. */
    public static final String EXTRA_PACKAGES = "packages";

    /**
     * The list is reduced to package names so it fits a string-list extra; an empty list starts
     * the screen with an empty extra.
     */
    public static void start(Context context, List<AppFileModel> apps) {
        ArrayList<String> packages = new ArrayList<>();
        for (AppFileModel app : apps) {
            packages.add(app.getPkg());
        }
        Intent intent = new Intent(context, BatteryAnimationActivity.class);
        intent.putStringArrayListExtra(EXTRA_PACKAGES, packages);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.battery_opt_title));

        // release runs before the timer is created, so the countdown starts only after that call
        // returns.
        startCleaning();
        animationFinished = false;
        // Animation runs for 4 or 5 seconds
        int randomNum = new Random().nextInt(2);
        int time = (randomNum + 4) * 1000;
        // The one-second tick interval only paces onTick, which does nothing; onFinish does the
        // work.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                animationFinished = true;
                BatteryAnimationActivity.this.cleanAnimation.clearAnimation();
                goToFinishPage();
            }
        };
        countDownTimer.start();
    }

    public final void goToFinishPage() {
        ActivityTracker.record(this, StringDecoder.decode(new byte[]{}, new byte[]{}),
                System.currentTimeMillis());
        FinishAnimationActivity.start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Finishing here means the back key on the finish page does not return to this screen.
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_battery_animation;
    }

    @Override
    public void onBackPressed() {
        if (!animationFinished) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onFinish from opening the finish page after this activity is
        // gone.
        dismissDialog();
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
        if (!animationFinished) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }

    public final void startCleaning() {
        try {
            // getStringArrayListExtra returns null when the extra is missing; any exception from
            // release is printed and swallowed, so the animation and timer still run.
            MemoryManager.release(BatteryAnimationActivity.this, getIntent().getStringArrayListExtra(EXTRA_PACKAGES));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
