/*
 * Lists apps reported as unused by AppCacheScanner, lets the user select them, filter them by name
 * prefix and request their uninstall. initViews starts a background scan whose result reaches the
 * main thread through handler as a what==1 message. handleMessage then builds the FileAdapter, so
 * selectClick, uninstall, isAllSelected and the search branch of onEvent all read adapter and need
 * it to be set first. Selection lives in each AppFileModel's select flag. uninstall keeps the
 * adapter's current list in uninstallList, and the 1012 event later prunes entries whose packages
 * are gone and shows what remains.
 */
package com.wellero.ql.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseFragment;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.AppFileModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.adapter.FileAdapter;
import app.clean.AppCacheScanner;
import app.pair.TaggedPair;
import app.clean.core.widget.recycler.ItemClickListener;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class More4weekFragment extends BaseFragment {
    @BindView(R.id.tv_no)
    public TextView mNoApp;
    @BindView(R.id.tv_total)
    public TextView mTotalApp;
    @BindView(R.id.ll_layout)
    public LinearLayout mLayout;
    @BindView(R.id.lrv_app)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.iv_all)//全选
    public ImageView mICheckBox;
    /**
     * Full scan result. Search filters from this list, and confirmed uninstalls are removed from
     * it.
     */
    public List<AppFileModel> apps = new ArrayList<>();

    /**
     * Reused buffer for prefix-search hits, cleared before each search. It is handed to the
     * adapter, so the adapter then shares this list instance.
     */
    public List<AppFileModel> filteredApps = new ArrayList<>();

    public FileAdapter adapter;
    /**
     * Toggled only by selectClick. Per-row clicks change the header icon through isAllSelected but
     * leave this flag as it was.
     */
    public boolean allSelected = false;
    /**
     * Set by uninstall to the adapter's list at click time, so it is the same list the adapter
     * shows. The 1012 event removes uninstalled entries from it.
     */
    public List<AppFileModel> uninstallList = new ArrayList<>();

    /**
     * Built with the no-arg constructor, so it is bound to the thread that creates the fragment.
     * It receives the scan result from the worker thread started in initViews.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and it carries the scan result as msg.obj; other codes
            // are ignored.
            if (msg.what == 1) {
                hideLoading();
                List<AppFileModel> appList = (List<AppFileModel>) msg.obj;
                // A null or empty list shows the no-app text instead of the list.
                if (appList != null && appList.size() > 0) {//显示数量
                    // apps and the adapter hold the same list object from here on.
                    apps = appList;
                    adapter = new FileAdapter();
                    adapter.setFiles(appList);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> list = adapter.getFiles();
                            if (list != null && list.size() > 0) {
                                // Flips one row's flag, then recomputes the header checkbox, which
                                // shows selected only when every row of the adapter's current list
                                // is selected.
                                boolean select = list.get(position).isSelect();
                                list.get(position).setSelect(!select);
                                mRecyclerView.refresh();
                                mICheckBox.setImageResource(isAllSelected() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
                            }
                        }
                    });
                    // getString needs an attached activity. If the fragment is detached when the
                    // result arrives, the count and visibility are left unchanged.
                    if (getActivity() != null) {
                        mTotalApp.setText(appList.size() + getString(R.string.app_manager_num));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    }
                } else {
                    //无软件
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, new int[]{1,1}));

        // Loading stays visible until handleMessage receives the what==1 message.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The scan runs off the main thread, and getActivity() is read from this worker
                // thread.
                ArrayList<AppFileModel> unusedApps = AppCacheScanner.getUnusedApps(getActivity());
                Message message = new Message();
                message.what = 1;
                message.obj = unusedApps;
                handler.sendMessage(message);
            }
        }).start();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_allapp;
    }

    /**
     * Returns false for a null or empty list, so an empty adapter never counts as all selected.
     * Example: flags [true, false] return false at the second item, while [true, true] return
     * true.
     */
    public final boolean isAllSelected() {
        List<AppFileModel> list = adapter.getFiles();
        if (list != null && list.size() > 0) {
            for (AppFileModel model : list) {
                if (!model.isSelect())
                    return false;
            }
            return true;
        }
        return false;
    }

    // 判断是否完全卸载（返回true，说明完全卸载；返回false，说明还没完全卸载完成）
    public final boolean isPackageNotInstalled(Context context, String packageName) {
        // getApplicationInfo throws NameNotFoundException for a missing package, which falls
        // through to return true. A found package returns false.
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.getApplicationInfo(packageName, 0) != null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到包名即视为已卸载
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair event) {
        // Code 1009 is a search event. The pair's first value is the page index and its second
        // value is the search text; only page 0 is handled.
        if (event.getCode() == 1009) {
            //搜索
            int showPage = (Integer) event.getPair().first;
            String searchText = (String) event.getPair().second;
            switch (showPage) {
                case 0:
                    filteredApps.clear();
                    // Case-sensitive prefix match against the full scan list: for example, text
                    // "Ca" keeps "Camera" but not "camera" or "Notes". If apps is empty, the list
                    // and the count are left unchanged.
                    if (apps != null && apps.size() > 0) {
                        for (int i = 0; i < apps.size(); i++) {
                            AppFileModel info = apps.get(i);
                            if (info.getName().startsWith(searchText)) {
                                filteredApps.add(info);
                            }
                        }

                        adapter.setFiles(filteredApps);
                        adapter.notifyDataSetChanged();
                        mRecyclerView.refresh();
                        mTotalApp.setText(filteredApps.size() + getString(R.string.app_manager_num));
                    }
                    break;
            }
        }
        //卸载成功
        if (event.getCode() == 1012) {
            // There is nothing to prune until uninstall has run with a non-empty list.
            if (uninstallList.size() == 0) return;

            int index = 0;
            // The index advances only when nothing is removed, because remove shifts later items
            // down. For example, with [A, B, C] where A is gone, A is removed and B is checked
            // next at index 0. Unselected items are kept.
            while (index < uninstallList.size()) {
                AppFileModel app = uninstallList.get(index);
                if (app.isSelect()) {
                    if (isPackageNotInstalled(getActivity(), app.getPkg())) {
                        uninstallList.remove(app);
                        apps.remove(app);
                        continue;
                    }
                }
                index++;
            }

            // Shows uninstallList, so a view that was filtered when uninstall ran stays filtered
            // after pruning.
            adapter.setFiles(uninstallList);
            adapter.notifyDataSetChanged();
            mRecyclerView.refresh();
            mTotalApp.setText(uninstallList.size() + getString(R.string.app_manager_num));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.rl_top)
    public void selectClick() {
        List<AppFileModel> list = adapter.getFiles();
        if (list != null && list.size() > 0) {
            // A single pass sets every row to the new flag, and refresh runs once per row inside
            // the loop.
            allSelected = !allSelected;
            mICheckBox.setImageResource(allSelected ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
            for (AppFileModel model : list) {
                model.setSelect(allSelected);
                mRecyclerView.refresh();
            }
        }
    }

    @OnClick(R.id.uninstall)
    public void uninstall() {
        // Records the click before any uninstall screen is launched.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Keeps a reference to the adapter's list for the later 1012 event.
        uninstallList = adapter.getFiles();
        if (uninstallList != null && uninstallList.size() > 0) {
            // Starts one activity per selected app. Any exception is swallowed, so the remaining
            // selected apps are still tried.
            for (AppFileModel model : uninstallList) {
                if (model.isSelect()) {
                    try {
                        Uri packageUri = Uri.fromParts(StringDecoder.decode(new byte[]{},
                                new byte[]{}), model.getPkg(), null);
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                                new byte[]{}), packageUri);
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }
}
