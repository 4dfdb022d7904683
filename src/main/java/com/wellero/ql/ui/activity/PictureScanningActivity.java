/*
 * Runs the picture scan and opens the clean screen when it ends. launchScanning requests a
 * permission and starts this activity only if it is granted. initData sets the initial label and
 * looping animation, then startScan subscribes to the junk scanner's observable on the main
 * thread. Each emitted value replaces the size label, and completion clears scanning, finishes,
 * and opens PictureCleanActivity. While scanning is true, back actions show the persuade dialog;
 * onDestroy disposes the subscription and resets the scanner if the scan did not finish.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;
import com.wellero.ql.ui.activity.permission.CustomizePermissionActivity;

import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.dialog.DialogHelper;
import app.cleaner.JunkScanner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import shared.widget.dialog.builder.options.DialogAction;
import app.permission.core.Permissions;
import app.permission.core.style.PromptStyle;
import app.permission.core.request.PermissionRequest;

import io.reactivex.disposables.Disposable;

public class PictureScanningActivity extends BaseActivity {

    /**
     * The tag is taken from PictureCleanActivity, so log lines from this class appear under that
     * name.
     */
    public final static String TAG = PictureCleanActivity.class.getSimpleName();
    public boolean scanning = false;
    public Disposable scanSubscription;
    /**
     * Set to false only when the user picks the negative dialog action; after that,
     * updateScannedSize stops writing to the label.
     */
    public boolean canExit = true;

    @BindView(R.id.text_scanned_size)
    public TextView textScannedSize;
    @BindView(R.id.image_scanning_animation_view)
    public LottieAnimationView imageScanningAnimationView;

    /**
     * Only NEGATIVE is handled here: it stops label updates and finishes the screen. Other actions
     * do nothing in this method.
     */
    private void onDialogAction(DialogAction action) {
        switch (action) {
            case NEGATIVE:
                canExit = false;
                finish();
                break;
        }

    }

    /**
     * A context that is not a FragmentActivity makes this call do nothing. Prompts, rationale and
     * settings redirects are all turned off, and a denial is ignored.
     */
    public static void launchScanning(final Context context) {
        if (context instanceof FragmentActivity) {
            PermissionRequest request = Permissions.with((FragmentActivity) context);
            request.setStyle(PromptStyle.NONE);
            request.setRationaleEnabled(false);
            request.setSettingsEnabled(false);
            request.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setGuideActivity(CustomizePermissionActivity.class);
            request.setRequestCode(6);
            request.onGranted(list -> context.startActivity(new Intent(context, PictureScanningActivity.class)));
            request.onDenied(list -> {
            });
            request.request();
        }

    }

    /**
     * scanning is cleared before finish so onDestroy does not reset the scanner after a scan that
     * completed.
     */
    public final void onScanComplete() {
        scanning = false;
        finish();
        PictureCleanActivity.start(this);
    }

    public final void onScanError(Throwable throwable) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                throwable.getMessage());
    }

    public final void updateScannedSize(SpannableStringBuilder spannableStringBuilder) {
        // Updates are skipped once the subscription is disposed or the user chose to leave.
        if (!scanSubscription.isDisposed() && canExit) {
            textScannedSize.setText(spannableStringBuilder);
        }
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.image_clean_title));
        // The initial text and repeat count are set before the scan starts so that the first
        // emission replaces a label that is already prepared.
        showInitialState();
        startScan();
        // This replaces RxJava's handler for the whole process, so errors that cannot be delivered
        // are logged here rather than passed to RxJava's default handling.
        RxJavaPlugins.setErrorHandler(throwable -> {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    throwable.getMessage());
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_image_picture;
    }

    @Override
    public void onBackPressed() {
        if (scanning) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops further emissions from reaching updateScannedSize and onScanComplete.
        if (null != scanSubscription && !scanSubscription.isDisposed()) {
            scanSubscription.dispose();
        }

        // The scanner is reset only when the scan was interrupted; a completed scan has already
        // cleared the flag.
        if (scanning) JunkScanner.getInstance().resetScan();
        if (null != imageScanningAnimationView) {
            imageScanningAnimationView.cancelAnimation();
            imageScanningAnimationView.clearAnimation();
        }

        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onNavigateBack() {
        if (scanning) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }

    @Override
    public void showPersuadeDialog() {
        // The dialog's button callback goes to onDialogAction, and the dialog is shown with the
        // class's simple name as its fragment tag.
        dialogFragment = DialogHelper.showResourceDialog(this, R.string.persuade_dialog_title, R.string.persuade_dialog_text, R.string.persuade_dialog_positive,
                R.string.persuade_dialog_negative, (action) -> onDialogAction(action));
        dialogFragment.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    public final void startScan() {
        scanning = true;
        // observeOn moves every callback to the main thread, since each one touches views. The
        // subscription is kept so that onDestroy and updateScannedSize can check or dispose it.
        scanSubscription = JunkScanner.getInstance()
                .createScanObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> updateScannedSize
                                (value)
                        , throwable -> onScanError
                                (throwable),
                        () -> onScanComplete());
    }

    public final void showInitialState() {
        SpannableString str = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The 72-pixel size applies to characters 4 and 5 (index 4 inclusive, 6 exclusive). The
        // text must therefore be at least 6 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        str.setSpan(new AbsoluteSizeSpan(72), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textScannedSize.setText(str);
        // A repeat count of Integer.MAX_VALUE keeps the animation looping until onDestroy cancels
        // it.
        imageScanningAnimationView.setRepeatCount(Integer.MAX_VALUE);
    }
}
