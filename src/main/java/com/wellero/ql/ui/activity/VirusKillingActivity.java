package com.wellero.ql.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.adsstatebaidupit.temp.IAccessibilityService;
import com.wellero.ql.adapter.holder.VirusKillingViewHolder;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.VirusUiModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.permission.core.Permissions;
import app.permission.core.style.PromptStyle;
import app.permission.core.request.PermissionRequest;
import lib.perm.request.util.PermissionChecker;
import app.clean.core.StringDecoder;
import core.app.common.adapter.ResultAdapter;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import core.app.common.util.security.virus.VirusScanState;
import app.pair.TaggedPair;
import core.app.common.view.list.decoration.ResultItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VirusKillingActivity extends BaseActivity {
    public TextView riskText;
    @BindView(R.id.virus_result_list)
    public LRecyclerView virusResultList;

    public ResultAdapter resultAdapter;
    public Integer stepIndex;

    private void requestPermission() {
        hideLoading();

        PermissionRequest accessPermission = Permissions.with(this).setAccessibilityService(IAccessibilityService.class);
        accessPermission.setStyle(PromptStyle.DIALOG);
        accessPermission.setGuideActivity(DefaultPermissionActivity.class);
        accessPermission.setForced(true);
        accessPermission.onGranted(permissions -> VirusKillingActivity.this.onGranted(permissions));
        accessPermission.onDenied(permissions -> VirusKillingActivity.this.onDenied(permissions));
        accessPermission.request();
    }

    private void enableSecondStep() {
        VirusScanState.clearSecondStep(getApplicationContext());
        refreshResults(2);
        new Handler().postDelayed(() -> requestPermission(), 1000L);
    }

    private void enableFirstStep() {
        VirusScanState.clearFirstStep(getApplicationContext());
        refreshResults(1);
        new Handler().postDelayed(() -> enableSecondStep(), 1000L);
    }

    private void onGrantedFromDialog(List list) {
        completeScan();
        EventBus.getDefault().post(new TaggedPair<>(1006, new Pair<>("", "")));
    }

    private void onDeniedFromDialog(List list) {
        FinishAnimationActivity.
                start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    private void onGranted(List list) {
        completeScan();
        EventBus.getDefault().post(new TaggedPair<>(1006, new Pair<>("", "")));
    }

    private void onDenied(List list) {
        FinishAnimationActivity.
                start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    public final void refreshResults(int stepIndex) {
        resultAdapter.setStep(stepIndex - 1);
        virusResultList.refreshItem(stepIndex);
        EventBus.getDefault().post(new TaggedPair<>(1002, new Pair<>("", "")));
        riskText.setText(getString(R.string.virus_risk_text,
                String.valueOf(VirusScanState.getRiskCount(getApplicationContext()))));
    }

    public final void completeScan() {
        ActivityTracker.record(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        VirusScanState.markComplete(getApplicationContext());
        EventBus.getDefault().post(new TaggedPair<>(1002, new Pair<>("", "")));
        FinishAnimationActivity.
                start(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

        showBackButton();
        showTitle(getString(R.string.virus_title));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        virusResultList.setLayoutManager(layoutManager);
        virusResultList.addItemDecoration(new ResultItemDecoration(this));

        final List<VirusUiModel> virusTypeList = new ArrayList<>();

        if (VirusScanState.hasFirstStepRisk(getApplicationContext())) {
            virusTypeList.add(new VirusUiModel().setVirusType(0));
        }
        if (VirusScanState.hasSecondStepRisk(getApplicationContext())) {
            virusTypeList.add(new VirusUiModel().setVirusType(1));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionChecker.checkAccessibilityService(this, IAccessibilityService.class)) {
            virusTypeList.add(new VirusUiModel().setVirusType(2));
        }

        resultAdapter = new ResultAdapter(virusTypeList);
        virusResultList.setAdapter(resultAdapter);

        View headView = LayoutInflater.from(this).inflate(R.layout.virus_result_top, null);
        riskText = headView.findViewById(R.id.risk_text);
        riskText.setText(getString(R.string.virus_risk_text,
                String.valueOf(VirusScanState.getRiskCount(getApplicationContext()))));
        new VirusKillingViewHolder(this, headView).actionButton.setOnClickListener(view -> onDealAllClick());
        virusResultList.addHeaderView(headView);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_virus_killing;
    }

    @OnClick
    public void onDealAllClick() {
        PageTrackUtils.trackElement(this,
                PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        showLoading();
        new Handler().postDelayed(() -> enableFirstStep(), 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemClick(TaggedPair msgAction) {
        if (msgAction.getCode() == 2001
                || msgAction.getCode() == 2002
                || msgAction.getCode() == 2003) {
            stepIndex = (Integer) msgAction.getPair().first;
        }
        EventBus eventBus;
        TaggedPair action;

        switch (msgAction.getCode()) {
            case 2001:
                VirusScanState.clearFirstStep(getApplicationContext());
                eventBus = EventBus.getDefault();
                action = new TaggedPair<>(1004, new Pair<>("", ""));
                break;
            case 2002:
                VirusScanState.clearSecondStep(getApplicationContext());
                eventBus = EventBus.getDefault();
                action = new TaggedPair<>(1005, new Pair<>("", ""));
                break;
            case 2003: {
                // Ask for the accessibility service permission
                PermissionRequest accessPermission = Permissions.with(this).setAccessibilityService(IAccessibilityService.class);
                accessPermission.setStyle(PromptStyle.DIALOG);
                accessPermission.setGuideActivity(DefaultPermissionActivity.class);
                accessPermission.setForced(true);
                accessPermission.onGranted(permissions -> VirusKillingActivity.this.onGrantedFromDialog(permissions));
                accessPermission.onDenied(permissions -> VirusKillingActivity.this.onDeniedFromDialog(permissions));
                accessPermission.request();
                return;
            }
            default:
                return;
        }

        eventBus.post(action);
        refreshResults(stepIndex);
    }
}
