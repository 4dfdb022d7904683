/*
 * Lists installed apps and, when one is tapped, shows a confirm dialog with its data size, cache
 * size, last use and first install time; confirming opens an activity for that app's package.
 * Loading works as in the app list screen: a background thread gets the apps from AppCacheScanner
 * and posts them with what 1 to handler, which binds the adapter or shows the empty text. While
 * the fragment is started, TaggedPair events with code 1009 aimed at page 1 filter the list by
 * name prefix.
 */
package com.wellero.ql.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.wellero.ql.base.BaseFragment;
import com.wellero.ql.model.AppFileModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.adapter.FileAdapter;
import app.dialog.DialogHelper;
import app.clean.AppCacheScanner;
import app.pair.TaggedPair;
import app.clean.scan.SizeFormatter;
import app.clean.core.widget.recycler.ItemClickListener;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;
import shared.widget.dialog.builder.DialogContent;
import shared.widget.dialog.builder.options.DialogAction;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppResetFragment extends BaseFragment {
    @BindView(R.id.ll_layout)
    public LinearLayout mLayout;
    @BindView(R.id.tv_no)
    public TextView mNoApp;
    @BindView(R.id.tv_total)
    public TextView mTotalApp;
    @BindView(R.id.lrv_app)
    public LRecyclerView mRecyclerView;

    public FileAdapter adapter;
    /**
     * appList keeps the full scan result for searching, while filteredList is cleared and refilled
     * on each search.
     */
    public List<AppFileModel> appList = new ArrayList<>();
    public List<AppFileModel> filteredList = new ArrayList<>();

    public static final String TAG = AppResetFragment.class.getSimpleName();

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addDecoration(new DividerItemDecoration(getActivity(), 1, new int[]{1, 1}));
        showLoading();

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Scanning runs off the main thread; the possibly null or empty result is
                        // handed to handler in msg.obj.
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
        return R.layout.fragment_reset;
    }

    // 后台加载完成后在主线程展示应用列表
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                hideLoading();
                List<AppFileModel> appFiles = (List<AppFileModel>) msg.obj;

                if (appFiles != null && appFiles.size() > 0) {
                    // Storing the full result lets later searches filter the whole set rather than
                    // an earlier filter.
                    appList = appFiles;
                    adapter = new FileAdapter();
                    adapter.setFiles(appFiles);
                    mRecyclerView.setAdapter(adapter);

                    mRecyclerView.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The position is looked up in the adapter's current list, so after a
                            // search it indexes the filtered apps, not appList.
                            List<AppFileModel> appFiles = adapter.getFiles();
                            if (appFiles != null && appFiles.size() > 0) {

                                showResetDialog(appFiles.get(position));
                            }

                        }
                    });
                    // getString needs an attached fragment, so the count text and layout switch
                    // wait for an activity.
                    if (getActivity() != null) {
                        mTotalApp.setText(appFiles.size() + getString(R.string.app_manager_num));
                        mLayout.setVisibility(View.VISIBLE);
                        mNoApp.setVisibility(View.GONE);
                    }

                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }

            }
        }
    };

    /**
     * Builds the dialog text by joining decoded text pieces with the two formatted sizes (each
     * with a decoded substring removed) and the two timestamps, which new Date reads as epoch
     * milliseconds and which are formatted with a pattern from a decoded string. The app name
     * becomes the dialog title.
     */
    public final void showResetDialog(AppFileModel app) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // requireActivity throws if the fragment is detached, so the dialog is only built while it
        // is attached.
        FragmentActivity activity = requireActivity();
        String name = app.getName();
        DialogContent message = DialogContent.create();
        message.setText(StringDecoder.decode(new byte[]{}, new byte[]{})
                + SizeFormatter.formatSize(app.getData()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + SizeFormatter.formatSize(app.getCache()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + format.format(new Date(app.getRecentUse()))
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + format.format(new Date(app.getFirstInstall()))
                + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // The callback lambda captures app, so the answer applies to the tapped item even if the
        // list changes meanwhile; the decoded string is the fragment manager tag.
        DialogHelper.showConfirmDialog(activity,
                name,
                message,
                action -> handleDialogResult(app, action)
        ).show(getParentFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only POSITIVE acts, opening an activity from an intent with a decoded action and a Uri of a
     * decoded scheme plus the package name; other actions do nothing, and a failed start is logged
     * under TAG with an empty message.
     */
    private void handleDialogResult(AppFileModel app, DialogAction action) {
        switch (action) {
            case POSITIVE:
                try {
                    Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), app.getPkg(), null);
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                    startActivity(intent);

                } catch (Exception e) {
                    Log.e(TAG, "");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair event) {
        // Handles only searches aimed at page 1, with a case-sensitive prefix match on the app
        // name; an empty appList clears filteredList but leaves the adapter and count untouched.
        if (event.getCode() == 1009) {
            Pair searchPair = event.getPair();
            int showPage = (int) searchPair.first;
            String searchText = (String) searchPair.second;

            if (showPage != 1)
                return;

            filteredList.clear();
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
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
