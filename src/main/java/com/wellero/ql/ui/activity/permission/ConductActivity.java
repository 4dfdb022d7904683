package com.wellero.ql.ui.activity.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.dialog.PerEnsureDialog;

import java.util.ArrayList;
import java.util.List;

import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import app.permission.core.style.PromptStyle;
import app.clean.core.StringDecoder;
import app.clean.adapter.ConductAdapter;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;

public class ConductActivity extends AppCompatActivity {

    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.conductBtn)
    public AppCompatButton conductBtn;

    public ConductAdapter adapter;
    public static boolean startIfNeeded(Activity host) {
        if (!FeatureGate.isDeviceAdminActive(host) && FeatureGate.mayAskDeviceAdmin(host)) {
            host.startActivityForResult(new Intent(host, ConductActivity.class), 3001);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_conduct);
        ButterKnife.bind(this);
        initRecycler();
        initViews();
        PerEnsureDialog.restoreListener(getSupportFragmentManager(), this::onBackPressed);
        ActivityTracker.track(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public final void initViews() {
        title.setText(getResources().getText(R.string.conduct_net_accelerate));
        conductBtn.setText(getResources().getText(R.string.conduct_activating));
        List<String> items = new ArrayList<>(3);
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adapter.setItems(items);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (hasPermission()) {
            onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        overridePendingTransition(R.anim.translate_in, R.anim.translate_out);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public final void initRecycler() {
        adapter = new ConductAdapter();
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        );
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }

    private boolean hasPermission() {
        return FeatureGate.isDeviceAdminActive(this);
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

    private void onPermissionGranted(List<String> permissions) {
        onBackPressed();
    }

    private void showPermissionDialog(List<String> permissions) {
        PerEnsureDialog dlg = new PerEnsureDialog(this::onBackPressed);
        dlg.show(getSupportFragmentManager(), PerEnsureDialog.class.getSimpleName());
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close: {
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                onBackPressed();
                break;
            }
            case R.id.conductBtn:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestPermission();
                break;
            default:
                break;
        }
    }
}
