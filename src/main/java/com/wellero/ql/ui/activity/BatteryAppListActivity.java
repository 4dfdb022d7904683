/*
 * Shows the user's installed apps as a checkable list and passes the ticked ones to the battery
 * animation screen. initData scans apps on a worker thread and posts the result to handler.
 * handler builds the FileAdapter, wires row clicks, and fills either the count or the empty-state
 * view. The header toggle and the row clicks both flip each model's select flag and keep
 * allSelected in step with the header icon. uninstall collects the ticked rows, records a
 * timestamp, starts BatteryAnimationActivity and closes this screen.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.clean.adapter.FileAdapter;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import app.clean.AppCacheScanner;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.AppFileModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.core.widget.recycler.ItemClickListener;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

public class BatteryAppListActivity extends BaseActivity {
    @BindView(R.id.lrv_app)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.iv_all)
    public ImageView mICheckBox;
    @BindView(R.id.tv_total)
    public TextView mTotalApp;
    @BindView(R.id.ll_layout)
    public LinearLayout mLayout;
    @BindView(R.id.tv_no)
    public TextView mNoApp;

    public List<AppFileModel> appFiles;
    public List<AppFileModel> selectedFiles = new ArrayList<>();
    /**
     * Mirrors the header checkbox and starts true, so the first header tap clears every row rather
     * than selecting them.
     */
    public boolean allSelected = true;

    /**
     * Created only when the scan returns at least one app, so it is null before the scan ends and
     * after an empty scan.
     */
    public FileAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, BatteryAppListActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_battery_app;
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.battery_opt_title));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addDecoration(new DividerItemDecoration(this, 1, new int[]{1, 1}));
        showLoading();
        // The scan runs off the UI thread, and its result comes back through handler with what =
        // 1, the only code handler acts on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<AppFileModel> apps = AppCacheScanner.getUserApps(BatteryAppListActivity.this);
                Message message = new Message();
                message.what = 1;
                message.obj = apps;
                handler.sendMessage(message);
            }
        }).start();
    }

    @OnClick
    public void selectClick() {
        List<AppFileModel> list = adapter.getFiles();
        // Toggles allSelected and applies the new value to every row. With allSelected false and
        // rows [on, off], a tap makes it true and turns both rows on.
        if(list != null && list.size() > 0){
            allSelected = !allSelected;
            mICheckBox.setImageResource(allSelected?R.drawable.ic_checkbox_selected:R.drawable.ic_checkbox);
            for (AppFileModel model : list) {
                model.setSelect(allSelected);
                mRecyclerView.notifyDataChanged();
            }
        }
    }

    @OnClick
    public void uninstall(){
        if(adapter == null){
            return;
        }
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<AppFileModel> list = adapter.getFiles();
        // Cleared first so a repeated call does not add the same models twice. An empty selection
        // is still passed on as an empty list.
        selectedFiles.clear();
        if(list != null && list.size() > 0){
            for (AppFileModel model : list) {
                if(model.isSelect()){
                    selectedFiles.add(model);
                }
            }
        }
        // Stores the current time in milliseconds under a decoded key before the next screen
        // opens.
        ActivityTracker.putLong(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        BatteryAnimationActivity.start(this, selectedFiles);
        finish();
    }

    /**
     * Built on the thread that constructs the activity, so handleMessage runs there and can touch
     * views. Messages with any code other than 1 fall through the switch.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideLoading();
                    List<AppFileModel> apps = (List<AppFileModel>) msg.obj;
                    // A null or empty scan result shows only the no-app view and leaves adapter
                    // null.
                    if (apps != null && apps.size() > 0) {
                        appFiles = apps;
                        adapter = new FileAdapter();
                        adapter.setFiles(apps);
                        mRecyclerView.setAdapter(adapter);
                        // listener
                        mRecyclerView.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View vh, int position) {
                                List<AppFileModel> list = adapter.getFiles();
                                if(list != null && list.size() > 0){
                                    boolean selected = list.get(position).isSelect();
                                    list.get(position).setSelect(!selected);
                                    mRecyclerView.notifyDataChanged();
                                    // The assignment inside the condition refreshes allSelected
                                    // from the rows. After one of three rows is unticked it
                                    // becomes false, and the next header tap selects all three.
                                    mICheckBox.setImageResource((allSelected = isAllSelected())?R.drawable.ic_checkbox_selected:R.drawable.ic_checkbox);
                                }
                            }
                        });

                        // Shows the app count between two decoded strings.
                        mTotalApp.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + apps.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    } else {
                        mLayout.setVisibility(View.GONE);
                        mNoApp.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Returns true only when the list has at least one row and every row is selected. A null or
     * empty list gives false.
     */
    public final boolean isAllSelected(){
        List<AppFileModel> list = adapter.getFiles();
        if(list != null && list.size() > 0){
            for (AppFileModel model : list) {
                if(!model.isSelect()){
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
