/*
 * Runs a cooling screen that counts a temperature reading down while a thermometer animation
 * plays. Unless FeatureGate reports cooling as already done, the activity reads a temperature from
 * SecurityUtils and picks a random drop of 5 to 14 percent of it. On each animation frame it
 * redraws the reading lowered by that drop scaled by the animated value. When the animation ends
 * it saves the cool time, posts an event, records a visit and hands off to
 * CompleteActivity.startPageAndFinish. While the animation runs, both back paths show a persuasion
 * dialog instead of leaving.
 */
package com.wellero.ql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import java.math.BigDecimal;
import java.util.Random;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import app.pair.TaggedPair;
import app.clean.core.util.store.prefs.SecurityUtils;
import org.greenrobot.eventbus.EventBus;

public class CPUCoolActivity extends BaseActivity {


    /**
     * 入口方法
     */
    public static void start(Context context) {
        // When cooling is already reported done, this screen is skipped and the completion page
        // opens directly with its flag false. Otherwise the activity is launched with
        // FLAG_ACTIVITY_NEW_TASK, which Android needs when the given context is not an activity.
        if(FeatureGate.isCpuCoolDone(context)){
            CompleteActivity.startPageWithFlag(context, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), false);
        }else{
            Intent intent = new Intent(context, CPUCoolActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * These static accessors let the anonymous update listener read the live fields on every
     * frame, so it always uses the values set in initTemperatures.
     */
    public static float getTemperature(CPUCoolActivity activity) {
        return activity.temperature;
    }

    public static float getTemperatureDrop(CPUCoolActivity activity) {
        return activity.temperatureDrop;
    }

    @BindView(R.id.windmill_animation_view)
    public LottieAnimationView windmillAnimView;
    @BindView(R.id.thermometer_animation_view)
    public LottieAnimationView thermometerAnimView;
    @BindView(R.id.text_temperature)
    public TextView textTemperature;

    /**
     * The base reading and the total drop, in whatever units SecurityUtils.getTemperature returns.
     * Both are set once in initTemperatures and stay fixed for the animation.
     */
    public float temperature;
    public float temperatureDrop;


    private void initTemperatures() {
        temperature = SecurityUtils.getTemperature(this);
        Random random = new Random();
        // nextInt(10) yields 0 to 9, so the drop is 5 to 14 percent. For a reading of 40.0 at 12
        // percent, the drop is 40.0 * 12 / 100 = 4.8.
        int dropPercent = (random.nextInt(10) + 5);
        temperatureDrop = temperature * dropPercent / 100;
    }

    private void showTemperature() {
        // The first text shows the unrounded starting reading. The update listener replaces it
        // with a one-decimal value once frames arrive.
        showBackButton();
        showTitle(this.getString(R.string.cpu_title));
        textTemperature.setText(
                this.getString(
                        R.string.cooling_temperature_text,
                        String.valueOf(temperature)
                )
        );
    }

    private void startAnimations() {
        // The end-of-animation work runs in a fixed order: store the cool time, post event 1001
        // with an empty pair, record a timed visit under a decoded key, then open the completion
        // page.
        thermometerAnimView.addAnimatorListener(
                new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        SecurityUtils.saveCoolTime(getApplicationContext());
                        EventBus.getDefault().post(new TaggedPair<>(1001, new Pair<>("", "")));
                        ActivityTracker.recordVisit(
                                CPUCoolActivity.this,
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}),
                                System.currentTimeMillis()
                        );

                        CompleteActivity.startPageAndFinish(
                                CPUCoolActivity.this,
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{})
                        );
                    }
                }
        );

        thermometerAnimView.addAnimatorUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {

                    // These scratch values are listener fields, so each frame overwrites them
                    // instead of declaring new locals.
                    public float animatedFraction;
                    public float currentTemperature;
                    public float roundedTemperature;
                    public BigDecimal scaledValue;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatedFraction = (Float) animation.getAnimatedValue();
                        // Worked example: with temperature 40.0, drop 4.8 and animated value 0.5,
                        // the reading is 40.0 - 2.4 = 37.6.
                        currentTemperature = getTemperature(CPUCoolActivity.this) - getTemperatureDrop(CPUCoolActivity.this) * animatedFraction;
                        scaledValue = BigDecimal.valueOf(currentTemperature);
                        // Widening the float to a double can give 37.599998..., so rounding to one
                        // decimal with HALF_UP brings it back to 37.6 before it is formatted.
                        roundedTemperature = scaledValue.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        CPUCoolActivity.this.textTemperature.setText(
                                CPUCoolActivity.this.getString(
                                        R.string.cooling_temperature_text,
                                        String.valueOf(roundedTemperature)
                                )
                        );
                    }
                }
        );
    }

    @Override
    public void initData() {
        initTemperatures();
        showTemperature();
        startAnimations();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cpucool;
    }

    @Override
    public void onBackPressed() {
        // While the thermometer is still animating, back shows the persuasion dialog instead of
        // leaving. The null check covers a press before the binding has filled the field.
        if (thermometerAnimView != null && thermometerAnimView.isAnimating()) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Any open dialog is dismissed before the window goes away. Animations on both views are
        // then cleared before the base teardown runs.
        dismissDialog();

        if (windmillAnimView != null) {
            windmillAnimView.clearAnimation();
        }
        if (thermometerAnimView != null) {
            thermometerAnimView.clearAnimation();
        }

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNavigateBack() {
        // Mirrors onBackPressed for the navigate-back path from BaseActivity, so both routes
        // behave the same during the animation.
        if (thermometerAnimView != null && thermometerAnimView.isAnimating()) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }




}
