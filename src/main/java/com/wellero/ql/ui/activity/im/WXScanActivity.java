/*
 * Scan screen backed by the CacheCleaner singleton. launch requests a permission with no prompt,
 * rationale or settings redirect, and starts this activity only when the permission is granted; a
 * denial does nothing. initData sets the title, scanning text and header background before
 * IMScanActivity starts the scan. Clear and row taps are reported through PageTrackUtils, row taps
 * open WXCleanActivity, back presses post a 1051 event, and onDestroy releases the scanner.
 */
package com.wellero.ql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.ui.activity.permission.CustomizePermissionActivity;

import app.clean.core.StringDecoder;
import app.cleaner.CacheCleaner;
import app.pair.TaggedPair;
import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import app.permission.core.style.PromptStyle;

import org.greenrobot.eventbus.EventBus;

public class WXScanActivity extends IMScanActivity {

    @Override
    public void initCleaner() {
        // Returns the shared instance, so the same scanner object is reused across visits to this
        // screen.
        cleaner = CacheCleaner.getInstance();
    }

    public static void launch(final Context context) {
        // Does nothing unless the context is a FragmentActivity, which Permissions.with requires.
        if (context instanceof FragmentActivity) {
            PermissionRequest scopePermission = Permissions.with((FragmentActivity) context);
            scopePermission.setStyle(PromptStyle.NONE);

            scopePermission.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
            scopePermission.setRationaleEnabled(false);
            scopePermission.setSettingsEnabled(false);
            scopePermission.setPermissionActivity(CustomizePermissionActivity.class);
            scopePermission.setRequestCode(6);
            scopePermission.onGranted(dataList -> {
                Intent intent = new Intent(context, WXScanActivity.class);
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
        showTitle(getString(R.string.wechat_title));
        // These views are filled before super.initData, so they are in place before the scan
        // starts and its events arrive.
        scanningText.setText(R.string.scanning_wechat_text);
        topLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.ic_bg_wx_scan));
        super.initData();
    }

    @Override
    public void onBackPressed() {
        // Posted on every back press, including ones where IMScanActivity then shows the persuade
        // dialog and the screen stays open.
        EventBus.getDefault().post(new TaggedPair<>(1051, new Pair<>(1, 1)));
        super.onBackPressed();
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
        // The group name from the tapped row becomes the initial selection on WXCleanActivity.
        WXCleanActivity.start(this, groupName);
    }

}
