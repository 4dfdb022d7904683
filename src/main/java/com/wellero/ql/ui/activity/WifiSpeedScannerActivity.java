/*
 * Runs a Wi-Fi speed test and shows its progress. It starts SpeedTestService unless
 * ConductActivity.startIfNeeded takes over first, then listens on EventBus for TaggedPair events,
 * telling them apart by code. Progress, average and maximum events update the label, progress bar
 * and state text. Per-level result events store three numbers in fields, and the DELAY-level one
 * hands them to WifiSpeedStateResultActivity. The finished flag decides whether back navigation
 * leaves or shows the persuade dialog; an error event clears it and offers a retry.
 */
package com.wellero.ql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import app.clean.IntentExtras;
import app.pair.TaggedPair;
import app.storage.model.SampleStats;
import app.storage.model.SpeedLevel;
import shared.widget.dialog.builder.DialogBuilder;
import shared.widget.dialog.builder.options.DialogAction;
import app.widget.dialog.core.model.DialogButtonMode;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;
import com.wellero.ql.service.SpeedTestService;
import com.wellero.ql.ui.activity.permission.ConductActivity;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiSpeedScannerActivity extends BaseActivity {

    /**
     * Log tag, taken from the fully qualified class name.
     */
    public static final String TAG = WifiSpeedScannerActivity.class.getCanonicalName();

    @BindView(R.id.wifi_scan_progress)
    public ProgressBar wifiScanProgress;
    @BindView(R.id.wifi_scan_text)
    public TextView wifiScanText;

    @BindView(R.id.wifi_scan_animation_view)
    public LottieAnimationView wifiSpeedAnimationView;

    @BindView(R.id.tv_wifi_speed_state_checker)
    public TextView tvWifiSpeedStateChecker;


    /**
     * Set only by an 8003 event at the DELAY level, from that sample's latest value, and sent as
     * an extra to the result screen.
     */
    public double videoSpeed;
    /**
     * Set by an 8003 event at the VIDEO_SPEED_PEAK level, from the sample's sum value.
     */
    public double videoSpeedPeak;

    /**
     * False until navigateToResult runs, and reset to false by an 8004 error event; while false,
     * back and up navigation show the persuade dialog instead of leaving.
     */
    public boolean finished;

    /**
     * Set by an 8003 event at the VIDEO_SPEED level, from the sample's minimum converted through
     * float.
     */
    public double gameDelay;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as a service or the application,
     * start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WifiSpeedScannerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.wifi_speed));
        // Registers before the permission check, so events are received even when ConductActivity
        // is launched instead; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // If another screen is started, the test and animation are deferred to onActivityResult.
        if (ConductActivity.startIfNeeded(this)) {
            return;
        }
        SpeedTestService.start(this);
        startScanAnimation();
    }

    /**
     * Loops the Lottie animation at 1.8x speed until navigateToResult cancels it or onDestroy
     * clears it; the listener only calls the default end handling.
     */
    public final void startScanAnimation() {
        wifiSpeedAnimationView.playAnimation();
        wifiSpeedAnimationView.setSpeed(1.8f);
        wifiSpeedAnimationView.loop(true);
        wifiSpeedAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_wifi_speed_scanner;
    }


    @Override
    @Deprecated
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3001 with RESULT_OK resumes the two steps initData skipped; any other
        // result leaves the screen idle.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            SpeedTestService.start(this);
            startScanAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        if (!finished) {
            showPersuadeDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no event reaches views that are being torn down.
        EventBus.getDefault().unregister(this);
        dismissDialog();
        if (wifiSpeedAnimationView != null) {
            wifiSpeedAnimationView.clearAnimation();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void receivePingProgress(TaggedPair pair) {
        // Each branch reads its Pair with the type it expects and returns early if the pair or
        // either element is null.
        if (pair.getCode() == 8001) {
            Pair<Integer, Long> data = pair.getPair();
            if (data != null && data.first != null && data.second != null) {
                int progress = data.first;
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The progress step is scaled by 25, so step 2 shows 50 and sets the bar to 50;
                // steps 0 to 4 span 0 to 100.
                wifiScanText.setText((progress * 25) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                wifiScanProgress.setProgress(progress * 25);
                tvWifiSpeedStateChecker.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (pair.getCode() == 8002) {
            Pair<Integer, SampleStats> data = pair.getPair();
            if (data == null || data.first == null || data.second == null) {
                return;
            }

            SampleStats stats = data.second;
            tvWifiSpeedStateChecker.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Shows the sample average cut to an int, e.g. 73.9 becomes 73, both as text and as
            // the bar value.
            wifiScanText.setText(stats.getAverage().intValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            wifiScanProgress.setProgress(stats.getAverage().intValue());

        } else if (pair.getCode() == 8003) {

            Pair<Integer, SampleStats> data = pair.getPair();
            if (data == null || data.first == null || data.second == null) {
                return;
            }

            int level = data.first;
            SampleStats value = data.second;

            // The level in data.first picks which field receives which statistic.
            if (level == SpeedLevel.VIDEO_SPEED.getLevel()) {
                gameDelay = value.getMinimum().floatValue();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + gameDelay);
            } else if (level == SpeedLevel.VIDEO_SPEED_PEAK.getLevel()) {
                videoSpeedPeak = value.getSumValue().doubleValue();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoSpeedPeak);
            } else if (level == SpeedLevel.DELAY.getLevel()) {
                videoSpeed = value.getLatest().doubleValue();
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoSpeed);
                // Only the DELAY level moves on, so the other levels must arrive before it or
                // their fields are still 0 in the extras.
                navigateToResult();
            }
        } else if (pair.getCode() == 8004) {
            Pair<Integer, String> data = pair.getPair();
            if (data == null || data.first == null || data.second == null) {
                return;
            }
            String message = data.second;
            Log.e(TAG, message);

            // The error message is logged, then a dialog that must be answered with its buttons
            // offers to restart the test or leave.
            finished = false;

            DialogBuilder dialog = DialogBuilder.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setButtonMode(DialogButtonMode.BOTH);
            dialog.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setListener(action -> onDialogAction(action));

            dialog.build().show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (pair.getCode() == 8005) {

            Pair<Integer, SampleStats> data = pair.getPair();
            if (data == null || data.first == null || data.second == null) {
                return;
            }

            SampleStats stats = data.second;
            tvWifiSpeedStateChecker.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same as the 8002 branch but driven by the sample maximum.
            wifiScanText.setText(stats.getMaximum().intValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            wifiScanProgress.setProgress(stats.getMaximum().intValue());
        }
    }

    /**
     * POSITIVE restarts the service only; NEGATIVE closes the screen; other actions do nothing.
     */
    private void onDialogAction(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            SpeedTestService.start(this);
        }
        if (action == DialogAction.NEGATIVE) {
            finish();
        }
    }

    public final void navigateToResult() {
        // Records a visit time for this screen under a fixed key before the data is passed on.
        ActivityTracker.record(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        // Marked finished before leaving, so a later back or up event leaves without the dialog.
        finished = true;
        wifiSpeedAnimationView.cancelAnimation();
        Intent intent = new Intent(this, WifiSpeedStateResultActivity.class);

        IntentExtras.putExtraValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), videoSpeed);
        IntentExtras.putExtraValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), videoSpeedPeak);
        IntentExtras.putExtraValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), gameDelay);
        startActivity(intent);
        // Finishing removes the scanner, so back from the result screen does not return to it.
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onNavigateBack() {
        // Mirrors onBackPressed for the toolbar back button.
        if (!finished) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }
}
