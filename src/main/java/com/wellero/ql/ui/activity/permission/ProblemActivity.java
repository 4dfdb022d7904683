package com.wellero.ql.ui.activity.permission;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.dialog.PerEnsureDialog;

import java.util.List;

import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import app.permission.core.style.PromptStyle;
import app.clean.core.StringDecoder;
import app.scan.BaseActivity;
import app.clean.FeatureGate;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.webView)
    public WebView webView;

    public static void start(Context context) {
        Intent intent = new Intent(context, ProblemActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onPermissionGranted(List<String> permissions) {
        onBackPressed();
    }

    private boolean hasPermission() {
        return FeatureGate.isDeviceAdminActive(this);
    }

    private void showPermissionDialog(List<String> permissions) {
        PerEnsureDialog dlg = new PerEnsureDialog(this::onBackPressed);
        dlg.show(getSupportFragmentManager(), PerEnsureDialog.class.getSimpleName());
    }

    @Override
    public void initData() {
        PerEnsureDialog.restoreListener(getSupportFragmentManager(), this::onBackPressed);
        showBackButton();
        showTitle("");
        webView.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_problem;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn: {
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                onBackPressed();
                break;
            }
            case R.id.agreeBtn: {
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestPermission();
                break;
            }
            default:
                break;
        }
    }

    public final void requestPermission() {
        PermissionRequest delegate = Permissions.with(this);
        delegate.setStyle(PromptStyle.DIALOG);
        delegate.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        delegate.setRationaleEnabled(false);
        delegate.setSettingsEnabled(false);
        delegate.onGranted(this::onPermissionGranted);
        delegate.onDenied(this::showPermissionDialog);
        delegate.setGrantedCheck(this::hasPermission);
        delegate.request();
    }

}
