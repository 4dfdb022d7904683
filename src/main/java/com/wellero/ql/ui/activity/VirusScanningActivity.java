/*
 * Runs a timed scan screen. start either jumps straight to CompleteActivity, when FeatureGate
 * reports the scan done, or opens this activity. initData then starts an installed-package query
 * and a Timer. On each tick, ScanTimerTask posts ProgressUpdater to the UI thread, which raises
 * the ProgressBar and its label by one until they reach 100. At 100 it ends the scan, going to
 * VirusKillingActivity when VirusScanState.hasRisk is true and to CompleteActivity otherwise. Back
 * navigation shows a dialog until the bar is full, and onDestroy stops the timer and the Rx
 * subscription.
 */
package com.wellero.ql.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.device.check.packages.InstalledAppScanner;
import app.clean.FeatureGate;
import core.app.common.util.security.virus.VirusScanState;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class VirusScanningActivity extends BaseActivity {

    /**
     * The generated VirusScanningActivity_ViewBinding injects these views by writing straight into
     * the public fields.
     */
    @BindView(R.id.virus_animation_view)
    public LottieAnimationView virusAnimationView;
    @BindView(R.id.virus_progress)
    public ProgressBar virusProgress;
    @BindView(R.id.virus_text)
    public TextView virusText;
    /**
     * Drives the progress; ProgressUpdater cancels it once the bar reaches 100.
     */
    public Timer scanTimer;
    /**
     * One Runnable is reused for every tick, and it must be created before the task is scheduled
     * because ScanTimerTask reads this field on each run.
     */
    public ProgressUpdater progressUpdater;
    /**
     * Holds the subscription from scanApps so onDestroy can dispose it.
     */
    public Disposable disposable;

    /**
     * Starts the target page and finishes the current one, so back does not return to the scan
     * screen.
     */
    public static void navigateTo(VirusScanningActivity from, Class to) {
        from.startActivityAndFinish(to);
    }

    public static void start(Context context) {
        if (FeatureGate.isVirusScanDone(context)) {
            CompleteActivity.startPage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Intent mainIntent = new Intent(context, VirusScanningActivity.class);
            // NEW_TASK lets the launch work from a Context that is not an Activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainIntent);
        }
    }

    public final void scanApps(Context context) {
        // The package list is fetched as the argument to just(), then emitted to an observer that
        // receives it on the main thread.
        Observable.just(InstalledAppScanner.getInstalledThirdPartyPackages(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onError(Throwable th) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable subscription) {
                        disposable = subscription;
                    }

                    @Override
                    public void onNext(List<String> pkgNames) {
                    }
                });
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.virus_title));

        scanApps(this);
        scanTimer = new Timer();
        progressUpdater = new ProgressUpdater(this);
        ScanTimerTask scanTimerTask = new ScanTimerTask(this);
        // nextInt(2) gives 0 or 1, so delay is 5 or 6 and the period is 50 or 60 ms. A bar
        // starting at 0 needs 100 ticks to reach 100, about 5 to 6 seconds, plus one more tick to
        // call finishScan.
        int delay = new Random().nextInt(2) + 5;
        // The first tick fires at once, then repeats at the fixed period on the Timer's own
        // background thread.
        scanTimer.schedule(scanTimerTask, 0, delay * 10);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_virus_scanning;
    }

    @Override
    public void onBackPressed() {
        // Until the bar is full, leaving is replaced by the persuade dialog; onNavigateBack below
        // applies the same rule.
        if (virusProgress.getProgress() < 100) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigateBack() {
        if (virusProgress.getProgress() < 100) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from posting progress updates after the activity is
        // destroyed.
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        dismissDialog();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * As an inner class it reaches the outer activity's views and timer directly, besides its weak
     * reference. run executes on the UI thread because ScanTimerTask posts it with runOnUiThread.
     */
    public class ProgressUpdater implements Runnable {
        public final WeakReference<VirusScanningActivity> activityRef;

        public final VirusScanningActivity getActivity() {
            return activityRef.get();
        }

        public ProgressUpdater(VirusScanningActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public final void finishScan() {
            // Stops new ticks before navigating away.
            scanTimer.cancel();
            virusAnimationView.cancelAnimation();
            virusAnimationView.clearAnimation();
            // The next screen is VirusKillingActivity when a risk is recorded, otherwise
            // CompleteActivity; both paths finish this activity.
            if (VirusScanState.hasRisk(getActivity().getApplicationContext())) {
                navigateTo(getActivity(), VirusKillingActivity.class);
            } else {
                CompleteActivity.startPageAndFinish(VirusScanningActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void run() {
            // Example: at 99 the label gets 99+1 and the bar goes to 100; the next tick sees 100
            // and finishes the scan.
            if (virusProgress.getProgress() >= 100) {
                finishScan();
            } else {
                // The label is formatted with the value the bar is about to take, so after this
                // step text and bar show the same number.
                virusText.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), virusProgress.getProgress() + 1));
                virusProgress.setProgress(virusProgress.getProgress() + 1);
            }
        }
    }

    /**
     * Runs on the Timer's thread, so it does no view work itself and only hands progressUpdater to
     * the UI thread.
     */
    public class ScanTimerTask extends TimerTask {
        public final WeakReference<Activity> activityRef;

        public final Activity getActivity() {
            return activityRef.get();
        }

        public ScanTimerTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            getActivity().runOnUiThread(progressUpdater);
        }
    }
}
