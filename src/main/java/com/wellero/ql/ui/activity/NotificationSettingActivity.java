/*
 * Shows the installed apps in a list on the notification settings screen. initData shows a loading
 * state and starts a background thread that calls InstalledApps.getInstalledAppLists. The thread
 * posts the resulting pair of lists to handler as a message with what = 1. The handler then hides
 * the loading state, configures the recycler view and hands the pair to
 * NotificationSettingAdapter.
 */
package com.wellero.ql.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.AppFileModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import app.clean.adapter.NotificationSettingAdapter;
import app.scan.BaseActivity;
import app.clean.InstalledApps;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import java.util.List;

public class NotificationSettingActivity extends BaseActivity {

    @BindView(R.id.lrv_notification_setting)
    public LRecyclerView lRecyclerView;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the view work below runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message code 1 is handled; any other message is ignored and the loading state
            // stays visible.
            if (msg.what == 1) {
                hideLoading();
                // This unchecked cast relies on the worker thread posting exactly this Pair type
                // as msg.obj.
                Pair<List<AppFileModel>, List<AppFileModel>> appListPairs = (Pair<List<AppFileModel>,
                        List<AppFileModel>>) msg.obj;
                LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationSettingActivity
                        .this, LinearLayoutManager.VERTICAL, false);
                lRecyclerView.setLayoutManager(layoutManager);
                lRecyclerView.addDecoration(new DividerItemDecoration(NotificationSettingActivity
                        .this, 1, new int[]{1, 1}));
                NotificationSettingAdapter adapter = new NotificationSettingAdapter(NotificationSettingActivity
                        .this, appListPairs);
                lRecyclerView.setAdapter(adapter);

            }
        }
    };

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.notification_setting_title));

        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Pair<List<AppFileModel>, List<AppFileModel>> appListPairs = InstalledApps.getInstalledAppLists(NotificationSettingActivity.this);
                Message message = new Message();
                message.what = 1;
                message.obj = appListPairs;
                // The app lists are gathered off the main thread; sendMessage hands them back to
                // the main thread for display.
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notifiaction_setting;
    }
}
