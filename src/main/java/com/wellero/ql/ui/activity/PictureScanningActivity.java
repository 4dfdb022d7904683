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

import lib.app.core.StringDecoder;
import app.scan.BaseActivity;
import app.dialog.DialogHelper;
import app.cleaner.JunkScanner;
import lib.support.dialog.core.callback.DialogAction;
import lib.support.permission.Permissions;
import lib.support.permission.option.RequestMode;
import lib.support.permission.request.PermissionRequest;

import p.a.t.b;

public class PictureScanningActivity extends BaseActivity {

    public final static String TAG = PictureCleanActivity.class.getSimpleName();
    public boolean scanning = false;
    public b scanSubscription;
    public boolean canExit = true;

    @BindView(R.id.text_scanned_size)
    public TextView textScannedSize;
    @BindView(R.id.image_scanning_animation_view)
    public LottieAnimationView imageScanningAnimationView;

    private void onDialogAction(DialogAction action) {
        switch (action) {
            case NEGATIVE:
                canExit = false;
                finish();
                break;
        }

    }

    public static void launchScanning(final Context context) {
        if (context instanceof FragmentActivity) {
            PermissionRequest creator = Permissions.with((FragmentActivity) context);
            creator.setMode(RequestMode.NONE);
            creator.setShowRationale(false);
            creator.setShowSettingsDialog(false);
            creator.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            creator.setGuideActivity(CustomizePermissionActivity.class);
            creator.setRequestType(6);
            creator.onGranted(list -> context.startActivity(new Intent(context, PictureScanningActivity.class)));
            creator.onDenied(list -> {
            });
            creator.request();
        }

    }

    public final void onScanComplete() {
        finish();
        PictureCleanActivity.start(this);
    }

    public final void onScanError(Throwable throwable) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                throwable.getMessage());
    }

    public final void updateScannedSize(SpannableStringBuilder spannableStringBuilder) {
        if (!scanSubscription.j() && canExit) {
            textScannedSize.setText(spannableStringBuilder);
        }
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.image_clean_title));
        showInitialState();
        startScan();
        p.a.y.a.w(throwable -> {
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
        if (null != scanSubscription && !scanSubscription.j()) {
            scanSubscription.e();
        }

        JunkScanner.getInstance().resetScan();
        if (null != imageScanningAnimationView) {
            imageScanningAnimationView.j();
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
        dialogFragment = DialogHelper.showResourceDialog(this, R.string.persuade_dialog_title, R.string.persuade_dialog_text, R.string.persuade_dialog_positive,
                R.string.persuade_dialog_negative, (variable) -> onDialogAction(variable));
        dialogFragment.show(getSupportFragmentManager(), this.getClass().getSimpleName());
    }

    public final void startScan() {
        scanning = true;
        scanSubscription = JunkScanner.getInstance()
                .createScanObservable()
                .D(p.a.s.b.a.a())
                .I(value -> updateScannedSize
                                (value)
                        , throwable -> onScanError
                                (throwable),
                        () -> onScanComplete());
    }

    public final void showInitialState() {
        SpannableString str = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        str.setSpan(new AbsoluteSizeSpan(72), 4, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textScannedSize.setText(str);
        imageScanningAnimationView.setRepeatCount(Integer.MAX_VALUE);
    }
}
