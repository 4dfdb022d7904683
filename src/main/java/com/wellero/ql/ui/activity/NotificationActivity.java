/*
 * Lists the notifications held in NotificationStore once the notification-listener permission is
 * enabled, and otherwise offers a permission request. initData builds the list, adapter and
 * header, then updatePermissionState either loads notifications on a worker thread or shows the
 * no-permission layout. The worker hands its list to a main-thread handler, which shows either the
 * list or the empty layout. Granting the permission reruns the menu and state updates, and event
 * 1013, received only between onStart and onStop, reloads the list. Clearing stores the shown
 * count and a timestamp through ActivityTracker before moving on to NotificationAnimationActivity.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.function.FunctionEventModel;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.NotificationUIModel;
import com.wellero.ql.ui.activity.permission.CustomizePermissionActivity;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.adapter.NotificationAdapter;
import app.scan.BaseActivity;
import app.notification.db.NotificationStore;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import app.clean.InstalledApps;
import app.pair.TaggedPair;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;
import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import module.permission.request.callback.PermissionCallback;
import app.permission.core.style.PromptStyle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class NotificationActivity extends BaseActivity {
    /**
     * Created in initData; loadAll is called on it from the worker thread that loadNotifications
     * starts.
     */
    public NotificationStore model;

    @BindView(R.id.ll_no_permission)
    public LinearLayout mNoPermissionLayout;

    @BindView(R.id.ll_no_data)
    public LinearLayout mNoDataLayout;

    @BindView(R.id.ll_permission)
    public LinearLayout mPermissionLayout;

    @BindView(R.id.lrv_notification)
    public LRecyclerView lRecyclerView;

    /**
     * Found in headerView rather than bound by ButterKnife, because the header is inflated
     * separately; clearNotification reads its text.
     */
    public TextView countText;
    public NotificationAdapter adapter ;
    public View headerView;
    /**
     * Null until onCreateOptionsMenu runs, which is why updateSettingMenu checks it.
     */
    public MenuItem settingMenuItem;
    public static void start(Context context){

        // If FeatureGate reports the notification clean done, CompleteActivity opens instead of
        // this page.
        if(FeatureGate.isNotificationCleanDone(context)){
            CompleteActivity.startPageWithFlag(context, StringDecoder.decode(new byte[]{}, new byte[]{}),false);
        }else{
            Intent starter =new Intent(context,NotificationActivity.class);
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(starter);
        }

    }
    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.notification_clean_title));
        model = new NotificationStore(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        lRecyclerView.setLayoutManager(layoutManager);
        lRecyclerView.addDivider(new DividerItemDecoration(this,
                1, new int[]{1, 1}));
        adapter = new NotificationAdapter(this);
        // Inflated with a null parent; the handler adds it to the list only after a non-empty
        // load.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_notification_header, null);
        countText = headerView.findViewById(R.id.tv_num);
        // Runs last, because it may start a load that uses the model, adapter, headerView and
        // countText set above.
        updatePermissionState();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification, menu);
        settingMenuItem = menu.findItem(R.id.notification_setting);
        // The menu can be created after the permission state was first checked, so its visibility
        // is refreshed here.
        updateSettingMenu();
        return true;
    }

    public final void updateSettingMenu(){
        if (null == settingMenuItem){
            return;
        }
        if (InstalledApps.isNotificationListenerEnabled(this)) {
            settingMenuItem.setVisible(true);
        }else {
            settingMenuItem.setVisible(false);
        }
    }

    public final void updatePermissionState(){
        String result;
        // Only this branch loads data; without permission the list layout is hidden and only the
        // prompt shows.
        if (InstalledApps.isNotificationListenerEnabled(this)){
            mNoPermissionLayout.setVisibility(View.GONE);
            loadNotifications();
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else {
            mNoPermissionLayout.setVisibility(View.VISIBLE);
            mPermissionLayout.setVisibility(View.GONE);
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // One tracking event is sent per call, its name depending on the branch taken.
        FunctionEventModel.track(this, result);
    }

    @OnClick
    public void requestPermission() {
        FunctionEventModel.track(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Builds a dialog-style request with request code 6; a grant refreshes the menu and page
        // state, while a denial is only tracked.
        PermissionRequest builder = Permissions.with(this);
        builder.setStyle(PromptStyle.DIALOG);
        builder.setGuideActivity(DefaultPermissionActivity.class);
        builder.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setGuideActivity(CustomizePermissionActivity.class);
        builder.setRequestCode(6);
        builder.setForced(true);
        builder.setStrict(false);
        builder.onGranted(new PermissionCallback() {
            @Override
            public void onResult(List<String> perms) {

                FunctionEventModel.track(NotificationActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                NotificationActivity.this.updateSettingMenu();
                // Called on grant, so the list loads without reopening the page.
                NotificationActivity.this.updatePermissionState();
            }
        });
        builder.onDenied(new PermissionCallback() {
            @Override
            public void onResult(List<String> perms) {
                FunctionEventModel.track(NotificationActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        builder.request();
    }

    @OnClick
    public void clearNotification() {
        PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the count the handler wrote into the header and stores it, with the current time,
        // under ActivityTracker keys before this page is replaced.
        String content = countText.getText().toString();
        ActivityTracker.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}),content);
        ActivityTracker.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}),System.currentTimeMillis());
        startActivity(new Intent(this, NotificationAnimationActivity.class));
        finish();
    }
    // Receives the notifications loaded on the worker thread
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg){
            // what 1 is the only code handled, and it matches what loadNotifications sends; the
            // loading indicator is hidden for both outcomes.
            if (msg.what == 1){
                NotificationActivity.this.hideLoading();
                List<NotificationUIModel> notifications = (List<NotificationUIModel>) msg.obj;
                // A null or empty list shows the no-data layout; otherwise the adapter gets the
                // list, the header shows its size, and the header is added to the list.
                if (notifications != null && notifications.size() > 0){
                    FunctionEventModel.track(NotificationActivity.this, 1);
                    mNoDataLayout.setVisibility(View.GONE);
                    mPermissionLayout.setVisibility(View.VISIBLE);
                    adapter.setNotifications(notifications);
                    lRecyclerView.setAdapter(adapter);
                    countText.setText(""+notifications.size());
                    lRecyclerView.addHeaderView(headerView);
                }else {
                    FunctionEventModel.track(NotificationActivity.this, 0);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mPermissionLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    public final void loadNotifications() {

        // showLoading runs on the calling thread, then model.loadAll runs on a new thread; views
        // are touched only later, in the main-looper handler.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NotificationUIModel> uiModels = model.loadAll();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = uiModels;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair event) {
        // Delivered on the main thread and only while registered between onStart and onStop, so
        // reload requests made while the page is stopped are not received.
        if (event.getCode() == 1013) {
            loadNotifications();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notification_setting){
            PageTrackUtils.trackElement(this,PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(this, NotificationSettingActivity.class));
        }
        // The superclass still handles every item, including the settings item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so each start registers exactly once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
