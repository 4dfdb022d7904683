/*
 * Shows installed apps in a selectable list and lets the user select some or all of them and open
 * an uninstall screen for each selected one. initViews starts a background thread that asks
 * AppCacheScanner for the apps and posts them with what 1 to handler, which on the main thread
 * fills the adapter, wires item clicks and shows either the list or the empty text. While the
 * fragment is started it receives TaggedPair events: code 1009 filters the list by name prefix
 * when it targets page 2, and code 1012 drops selected apps whose package is no longer installed.
 * selectedList is only filled by uninstall, so a 1012 event before that finds it empty and
 * returns.
 */
package com.wellero.ql.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseFragment;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.AppFileModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.adapter.FileAdapter;
import app.clean.AppCacheScanner;
import app.pair.TaggedPair;
import app.clean.core.widget.recycler.ItemClickListener;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllAppFragment extends BaseFragment {
    @BindView(R.id.ll_layout)
    public LinearLayout mLayout;
    @BindView(R.id.tv_no)
    public TextView mNoApp;
    @BindView(R.id.tv_total)
    public TextView mTotalApp;
    @BindView(R.id.lrv_app)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.iv_all)
    public ImageView mICheckBox;

    public FileAdapter adapter;
    /**
     * appList holds the full scan result and is what searches filter against; filteredList is
     * cleared and refilled on each search; selectedList is replaced by the adapter's list in
     * uninstall.
     */
    public List<AppFileModel> appList = new ArrayList<>();
    public List<AppFileModel> filteredList = new ArrayList<>();
    public List<AppFileModel> selectedList = new ArrayList<>();
    /**
     * Toggled only by selectClick; single item clicks update the header icon through
     * isAllSelected() but leave this flag as it is.
     */
    public boolean allSelected = false;

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addDecoration(new DividerItemDecoration(getActivity(), 1, new int[]{1, 1}));
        // The loading indicator shown here is hidden by handler once the scan result arrives.
        showLoading();
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        
                        // The scan runs off the main thread, and its result, which may be null or
                        // empty, travels in msg.obj; handler checks both cases.
                        ArrayList<AppFileModel> appFileModels = AppCacheScanner.getRecentApps(getActivity());
                        
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = appFileModels;
                        handler.sendMessage(msg);
                    }
                }
        ).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allapp;
    }

    // 后台加载完成后在主线程展示应用列表
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // what 1 is the only message code this handler reacts to, matching the code the
            // loading thread sends.
            if (msg.what == 1) {
                hideLoading();
                List<AppFileModel> appFiles = (List<AppFileModel>) msg.obj;

                if (appFiles != null && appFiles.size() > 0) {
                    // Keeping the full result in appList lets later searches filter the whole set
                    // rather than a previous filter.
                    appList = appFiles;
                    adapter = new FileAdapter();
                    adapter.setFiles(appFiles);
                    mRecyclerView.setAdapter(adapter);

                    mRecyclerView.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            List<AppFileModel> appFiles = adapter.getFiles();
                            if (appFiles != null && appFiles.size() > 0) {
                                // A tap flips the item's select flag, redraws the list, then
                                // recomputes the header icon from all items; for example with 3
                                // apps and 2 selected, selecting the third switches to the
                                // selected icon.
                                boolean isSelect = appFiles.get(position).isSelect();

                                appFiles.get(position).setSelect(!isSelect);

                                mRecyclerView.refresh();

                                mICheckBox.setImageResource(isAllSelected() ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);
                            }

                        }
                    });

                    // getString needs the fragment to be attached, hence the activity check before
                    // the count text is set.
                    if (getActivity() != null) {
                        mTotalApp.setText(appFiles.size() + getString(R.string.app_manager_num));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    }

                } else {
                    // Reached for a null or empty result: the list layout is hidden and the no-app
                    // text shown instead.
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }

            }
        }
    };
    /**
     * Walks the adapter's current list, which may be a search result, and returns true only when
     * it is non-empty and every item is selected; a null or empty list gives false.
     */
    public final boolean isAllSelected() {

        List<AppFileModel> appFiles = adapter.getFiles();

        if (appFiles != null && appFiles.size() > 0) {
            for (AppFileModel fileModel : appFiles) {
                if (!fileModel.isSelect())
                    return false;
            }
            return true;
        }

        return false;
    }

    /**
     * Asks PackageManager for the package's info; NameNotFoundException or a null result both fall
     * through to true, so any failure to find the package counts as missing.
     */
    public final boolean isPackageMissing(Context context, String packageName) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair event) {
        // Search event: pair.first is the target page and pair.second the query, and this fragment
        // handles page 2 only. Matching is a case-sensitive prefix test, so query "Ca" keeps
        // "Camera" but not "camera" or "My Car".
        if (event.getCode() == 1009) {
            Pair searchPair = event.getPair();
            int showPage = (int) searchPair.first;
            String searchText = (String) searchPair.second;

            if (showPage != 2)
                return;

            filteredList.clear();
            // With an empty appList, filteredList is cleared but the adapter and count text are
            // left as they were.
            if (appList != null && appList.size() > 0) {
                for (int i = 0; i < appList.size(); i++) {
                    AppFileModel fileModel = appList.get(i);
                    if (fileModel.getName().startsWith(searchText)) {
                        filteredList.add(fileModel);
                    }
                }

                adapter.setFiles(filteredList);
                adapter.notifyDataSetChanged();

                mRecyclerView.refresh();

                mTotalApp.setText(filteredList.size() + getString(R.string.app_manager_num));
            }
        }

        // 移除已卸载的应用
        if (event.getCode() == 1012) {
            // Works on the list captured by the last uninstall; only items still selected whose
            // package is gone are removed, from both selectedList and appList.
            if (selectedList.size() == 0)
                return;
            for (int i = 0; i < selectedList.size(); i++) {
                AppFileModel fileModel = selectedList.get(i);
                if (fileModel.isSelect()) {
                    if (isPackageMissing(getActivity(), fileModel.getPkg())) {
                        selectedList.remove(fileModel);
                        appList.remove(fileModel);
                        // 删除后下标回退，避免跳过下一项
                        i--;
                    }
                }
            }
            // The adapter then shows the pruned selectedList and the count uses its size; for
            // example 5 listed apps with 2 selected and removed leaves a count of 3.
            adapter.setFiles(selectedList);
            adapter.notifyDataSetChanged();

            mRecyclerView.refresh();
            mTotalApp.setText(selectedList.size() + getString(R.string.app_manager_num));

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop confines event delivery to the time
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Flips allSelected and applies it to every item in the adapter's list, so the header selects
     * or clears all at once; with a null or empty list nothing changes, the flag included.
     */
    @OnClick
    public void selectClick() {
        List<AppFileModel> appFiles = adapter.getFiles();
        if (appFiles != null && appFiles.size() > 0) {
            allSelected = !allSelected;
            mICheckBox.setImageResource(allSelected ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox);

            for (AppFileModel fileModel : appFiles) {
                fileModel.setSelect(allSelected);
                mRecyclerView.refresh();
            }
        }
    }

    /**
     * 卸载
     */
    @OnClick
    public void uninstall() {
        // A click event is recorded through PageTrackUtils before any uninstall screen is opened.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // selectedList is replaced by the adapter's current list here, and a later 1012 event
        // prunes that list.
        selectedList = adapter.getFiles();

        if (selectedList != null && selectedList.size() > 0) {
            // Each selected item opens its own activity from an intent whose action and Uri scheme
            // are decoded strings and whose Uri carries the package name; a failing start is
            // swallowed so the remaining items still get their screen.
            for (AppFileModel fileModel : selectedList) {
                if (fileModel.isSelect()) {
                    try {
                        Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), fileModel.getPkg(), null);
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                        startActivity(intent);

                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
