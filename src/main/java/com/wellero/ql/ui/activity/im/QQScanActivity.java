/*
 * Scan screen backed by the MediaScanner singleton. launch requests a permission with no prompt,
 * rationale or settings redirect, and starts this activity only when the permission is granted; a
 * denial does nothing. initData sets the title, scanning text and header background before
 * IMScanActivity starts the scan. Clear and row taps are reported through PageTrackUtils, row taps
 * open QQCleanActivity with the tapped group, and onDestroy releases the scanner.
 */
package com.wellero.ql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.ui.activity.permission.CustomizePermissionActivity;

import app.clean.core.StringDecoder;
import app.cleaner.MediaScanner;
import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import app.permission.core.style.PromptStyle;

public class QQScanActivity extends IMScanActivity {

    @Override
    public void initCleaner() {
        // Returns the shared instance, so the same scanner object is reused across visits to this
        // screen.
        cleaner = MediaScanner.getInstance();
    }

    public static void launch(final Context context) {
        // Does nothing unless the context is a FragmentActivity, which Permissions.with requires.
        // The request code 6 is the same one WXScanActivity.launch uses.
        if (context instanceof FragmentActivity) {
            PermissionRequest scopePermission = Permissions.with((FragmentActivity) context);
            scopePermission.setStyle(PromptStyle.NONE);

            scopePermission.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            scopePermission.setRationaleEnabled(false);
            scopePermission.setSettingsEnabled(false);
            scopePermission.setPermissionActivity(CustomizePermissionActivity.class);
            scopePermission.setRequestCode(6);
            scopePermission.onGranted(dataList -> {
                Intent intent = new Intent(context, QQScanActivity.class);
                context.startActivity(intent);
            });
            scopePermission.onDenied(deniedList -> {
            });
            scopePermission.request();
        }
    }

    @Override
    public void trackDelete() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        onDeleteTracked();
    }

    public final void onDeleteTracked() {
    }

    @Override
    public void trackItemClick() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void initData() {
        showTitle(getString(R.string.qq_title));
        // These views are filled before super.initData, so they are in place before the scan
        // starts and its events arrive.
        scanningText.setText(R.string.scanning_qq_text);
        topLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_bg_qq_scan));
        super.initData();
    }

    @Override
    public void onDestroy() {
        // cleaner stays null if initData never ran, hence the guard before release.
        if (cleaner != null) {
            cleaner.release();
        }
        super.onDestroy();
    }

    @Override
    public void openCleanActivity(String groupName) {
        QQCleanActivity.start(this, groupName);
    }

}
