/*
 * Backs the profile and settings screen. Its click handlers, wired by MeFragment_ViewBinding, open
 * settings, security, web pages, or an intent built from this app's package name. initViews
 * registers for EventBus, then compares a manifest meta-data value with a fixed string and a fixed
 * time to decide whether to run the install-age steps. onDestroy unregisters, and event 1011 reads
 * a stored total size and formats it.
 */
package com.wellero.ql.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseFragment;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.ui.activity.SettingActivity;
import com.wellero.ql.ui.activity.WebViewActivity;
import com.wellero.ql.ui.activity.security.SecurityActivity;

import lib.cleaner.base.web.WebUrls;
import app.clean.core.StringDecoder;
import app.clean.ActivityTracker;
import app.device.ManifestUtils;
import app.pair.TaggedPair;
import app.clean.scan.SizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {

    @BindView(R.id.ll_user_permission)
    public View llUserPermission;

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; without it, onEvent receives nothing.
        EventBus.getDefault().register(this);
        initAdapter();
        loadInfo();
        checkInstallTime();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    public final void loadInfo() {
    }

    public final void initAdapter() {

    }

    @OnClick
    public void feedClick() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick
    public void permissionQuestion() {
        SecurityActivity.start(requireContext());
    }

    @OnClick
    public void userPermissionClick() {
        try {
            // Builds an intent whose data URI is made from a scheme and this app's package name.
            // Any failure to build or start it, including no activity matching it, is printed and
            // swallowed.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void rightClick() {
        // Opens the URL from WebUrls.getRightUrl in the in-app web view, with a decoded string as
        // its third argument.
        WebViewActivity.start(requireContext(), WebUrls.getRightUrl(requireContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only forwards to the superclass; this fragment adds nothing on visibility changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @OnClick
    public void settingClick() {
        startActivity(new Intent(requireContext(), SettingActivity.class));
    }

    @OnClick
    public void userClick() {
        WebViewActivity.start(requireContext(), WebUrls.getUserUrl(requireContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void onInstallChecked() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * 配置值不一致或已过截止时间时，计算安装天数
     */
    public final void checkInstallTime() {
        // The install steps run when the meta-data value differs from the decoded string, or when
        // the current epoch time in milliseconds is at or past the fixed cutoff.
        String currentVersionName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String versionName = ManifestUtils.getMetaData(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!currentVersionName.equals(versionName) || System.currentTimeMillis() >= 1635602400000L) {
            onInstallChecked();
            computeInstallDays();
        }
    }

    /**
     * Whole days since first install: the millisecond difference is divided by 1000, 60, 60 and
     * 24, and each division truncates. For example, 90,000,000 ms gives 1 day. daySign is -1, 0 or
     * 1, and a lookup failure is swallowed.
     */
    public final void computeInstallDays() {
        try {
            long packageFirstInstallTime = requireContext().getApplicationContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).firstInstallTime;
            long liveDays = (System.currentTimeMillis() - packageFirstInstallTime) / 1000L / 60L / 60L / 24L;
            int daySign = liveDays < 0L ? -1 : liveDays == 0L ? 0 : 1;
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on the main thread. Code 1011 reads the stored total cleaned size with a default of 0L;
     * the stored value must be a Long for the cast to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair messageEvent) {
        if (messageEvent.getCode() == 1011) {
            Long totalCleanSize = (Long) ActivityTracker.get(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            SizeFormatter.formatSize(totalCleanSize);
        }
    }
}
