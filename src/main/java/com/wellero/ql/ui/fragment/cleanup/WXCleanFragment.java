/*
 * WeChat page built on IMCleanFragment. It supplies the CacheCleaner singleton as the scanner and
 * the WeChat voice title used in the residual header. Delete and save start a click-tracking event
 * and are gated behind a WeChat access check.
 */
package com.wellero.ql.ui.fragment.cleanup;

import app.clean.core.StringDecoder;
import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;

import app.cleaner.CacheCleaner;
import app.clean.core.util.permission.helper.PermissionHelper;

/**
 * 微信清理模式Fragment
 */
public class WXCleanFragment extends IMCleanFragment {

    public WXCleanFragment(String cleanType, int cleanTypeIndex) {
        super(cleanType, cleanTypeIndex);
    }

    @Override
    public void initCleanService() {
        // Called by initData before cleanService is read.
        cleanService = CacheCleaner.getInstance();
    }

    @Override
    public String getPageTitle() {
        // Shown only when cleanType falls in the residual-files branch of initData.
        return getString(R.string.cleaner_wx_voice_page_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDeleteStarted() {
        // Sends a click-tracking event when a delete begins.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onSaveStarted() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDeleteCompleted() {
        // Without WeChat access, only the permission request runs and no files are deleted by this
        // call.
        if (PermissionHelper.needsWXAccess(requireContext())) {
            PermissionHelper.requestWXAccess(requireContext());
        } else {
            showLoading();
            deleteFilesInBackground();
        }
    }

    @Override
    public void onSaveRequested(String savePath) {
        // Same gate for saving; savePath is used only once access is held.
        if (PermissionHelper.needsWXAccess(requireContext())) {
            PermissionHelper.requestWXAccess(requireContext());
        } else {
            showLoading();
            saveFilesInBackground(savePath);
        }
    }
}
