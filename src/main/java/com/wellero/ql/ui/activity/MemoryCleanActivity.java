/*
 * Runs a memory release when the page opens, then plays a staged animation that counts the freed
 * amount down to zero before moving to the finish page. initData first measures used memory,
 * releases it, measures again and keeps the difference in freedBytes, and only then wires the
 * animations. The Lottie view drives the sequence. Its start begins the airplane shake, and each
 * progress frame rewrites the memory text from freedBytes. Its end swaps the shake for the move-up
 * animation, whose own end records completion, posts event 1007, opens FinishAnimationActivity and
 * finishes. While the Lottie view is playing, back navigation shows a persuade dialog instead of
 * leaving.
 */
package com.wellero.ql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.core.helper.view.ViewUtils;
import app.clean.FeatureGate;
import module.cleaner.app.util.MemoryManager;
import app.pair.TaggedPair;
import module.cleaner.app.util.stats.clean.CleanHelper;
import org.greenrobot.eventbus.EventBus;

// Memory clean page

public class MemoryCleanActivity extends BaseActivity {

    public static final String logTag = MemoryCleanActivity.class.getSimpleName();
    @BindView(R.id.ic_airplane)
    public ImageView airplaneImageView;
    /**
     * Bytes shown as freed. cleanAndMeasure writes it once and onProgressUpdate reads it on every
     * Lottie frame.
     */
    public long freedBytes;
    public Animation shakeAnimation;
    public Animation moveUpAnimation;
    @BindView(R.id.current_memory_text)
    public TextView currentMemoryText;
    @BindView(R.id.ram_animation_view)
    public LottieAnimationView exhaustAnimationView;
    /**
     * The only source of randomness, used by randomDuration to pick the Lottie playback speed.
     */
    public Random random = new Random();

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.ram_title));
        // Runs before initAnimations, so freedBytes is already set when the progress listener
        // added there first fires.
        cleanAndMeasure();
        initAnimations();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    public void onBackPressed() {
        Log.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Leaving is blocked only while the Lottie view is playing; once playback stops or
        // onDestroy has cleared the field, back works normally.
        if (exhaustAnimationView != null && exhaustAnimationView.isAnimating()) {
            showPersuadeDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dismissDialog();
        if (exhaustAnimationView != null) {

            exhaustAnimationView.cancelAnimation();
            exhaustAnimationView.clearAnimation();

            // With the reference cleared, the null checks in onBackPressed and onNavigateBack
            // treat the page as idle.
            exhaustAnimationView = null;
        }
        if (moveUpAnimation != null) {
            // cancelling ends the animation: the page is left, the clean is not finished
            moveUpAnimation.setAnimationListener(null);
        }
        // Stops whichever of the shake or move-up animations is running on the airplane view.
        airplaneImageView.clearAnimation();
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
            shakeAnimation = null;
        }
        if (moveUpAnimation != null) {
            moveUpAnimation.cancel();
            moveUpAnimation = null;
        }

        super.onDestroy();
    }

    @Override
    public void onNavigateBack() {

        // Same guard as onBackPressed, for BaseActivity's navigate-back path.
        if (exhaustAnimationView != null && exhaustAnimationView.isAnimating()) {
            showPersuadeDialog();
            return;
        }
        super.onNavigateBack();
    }

    /**
     * Speed is 4 divided by a duration of 2, 3 or 4, giving 2.0, about 1.33 or 1.0; it is drawn
     * once, when initAnimations runs.
     */
    public final float calculateSpeed() {
        return 4f / randomDuration();
    }

    public final long randomDuration() {
        // nextInt(4) yields 0 to 3, and % 3 maps these to 0, 1, 2, 0, so the result is 2, 3 or 4,
        // with 2 twice as likely as each of the others.
        return 2 + random.nextInt(4) % 3;
    }

    public final void initAnimations() {
        // Chains the stages through listeners: Lottie start begins the shake, Lottie end starts
        // the move-up, and the move-up end leads to the finish page.
        moveUpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_move_up_out);
        moveUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Completion is recorded and event 1007 posted before FinishAnimationActivity
                // opens and this page finishes; onDestroy detaches this listener before
                // cancelling, so an interrupted run does not reach here.
                CleanHelper.onCleanFinished(getApplicationContext());
                EventBus.getDefault().post(new TaggedPair<>(1007, new Pair<>("", "")));
                FinishAnimationActivity.start(MemoryCleanActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        float speed = calculateSpeed();
        exhaustAnimationView.setSpeed(speed);
        exhaustAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                Log.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                super.onAnimationStart(animation);
                // The shake is loaded fresh at each Lottie start and kept in the field so that
                // onAnimationEnd and onDestroy can cancel it.
                shakeAnimation = AnimationUtils.loadAnimation(MemoryCleanActivity.this, R.anim.anim_shake);
                airplaneImageView.startAnimation(shakeAnimation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Log.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The shake is cancelled before the move-up starts on the same view, and the
                // move-up's end listener then leads to the finish page.
                shakeAnimation.cancel();
                airplaneImageView.startAnimation(moveUpAnimation);
            }
        });

        // Every Lottie frame recomputes the remaining amount that is shown.
        exhaustAnimationView.addAnimatorUpdateListener(this::onProgressUpdate);

    }

    private void onProgressUpdate(ValueAnimator animation) {
        // Turns the Lottie progress fraction into the amount still to be freed: remaining =
        // freedBytes × (1 − progress).
        float progressTmp = (float) animation.getAnimatedValue();
        Log.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + progressTmp);

        // Round the progress up to two decimals
        double progress = BigDecimal.valueOf(progressTmp).setScale(2, BigDecimal.ROUND_UP).doubleValue();

        // Rounding up plus this clamp makes the last frames show exactly zero; for example, 0.981
        // rounds to 0.99 and becomes 1, while 0.5 stays 0.5.
        if (progress >= 0.99) {

            progress = 1;

        }

        Log.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);

        // With 200 MB freed and progress 0.25, 150 MB remains; at progress 1 the result is 0. The
        // cast drops any fraction of a byte.
        long remainedBytes = (long) (freedBytes - freedBytes * progress);
        setMemoryText(Formatter.formatShortFileSize(MemoryCleanActivity.this, remainedBytes));
    }

    public final void cleanAndMeasure() {
        long usedBytesBefore = MemoryManager.getUsedBytes(this);
        setMemoryText(Formatter.formatShortFileSize(this, usedBytesBefore).toUpperCase());
        releaseMemory();
        long usedBytesAfter = MemoryManager.getUsedBytes(this);
        // Math.abs keeps the value non-negative even if usage rose between the two readings.
        freedBytes = Math.abs(usedBytesBefore - usedBytesAfter);

        // A non-zero result is stored through CleanHelper; when both readings are equal, the value
        // CleanHelper.getCleanResult returns is used instead.
        if (freedBytes != 0) {
            CleanHelper.recordCleanResult(this, freedBytes);
        } else {

            freedBytes = CleanHelper.getCleanResult(this);
        }


    }

    public final void setMemoryText(String memoryText) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(memoryText);
        // The text is updated only on a match; otherwise the view keeps its previous text.
        if (matcher.find()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(memoryText);
            // The enlarged span stops before the character just ahead of the match: a match at
            // index 5 gives spanEnd 4, so characters 0 to 3 are enlarged.
            int spanEnd = matcher.start() - 1;
            int valuePixel = ViewUtils.getDimensionPixelSize(this, R.dimen.memory_clean_text_size);
            Log.d(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + valuePixel);
            // AbsoluteSizeSpan takes pixels, so the dimension is read as a pixel size.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(valuePixel);
            builder.setSpan(sizeSpan, 0, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            currentMemoryText.setText(builder);
        }
    }

    public final void releaseMemory() {
        MemoryManager.release(this);
    }

    public static void start(Context context) {
        // When FeatureGate reports the speed step done, this page is skipped and the finish page
        // opens directly.
        if (FeatureGate.isSpeedDone(context)) {
            FinishAnimationActivity.start(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Intent starter = new Intent(context, MemoryCleanActivity.class);
            // NEW_TASK lets callers start this page from a non-Activity Context.
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(starter);
        }
    }
}
