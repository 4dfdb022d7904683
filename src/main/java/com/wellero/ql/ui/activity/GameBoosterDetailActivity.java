/*
 * Lists recently used apps so the user can pick which ones the game booster should handle, and
 * keeps those picks saved as one string. initData loads the saved package list from
 * ActivityTracker, then loads the apps on a background thread. loadApps posts them to a
 * main-thread Handler with what 1, which marks the saved packages as selected, installs the
 * adapter and sets the click listener. Each click goes through toggleSelection, which flips the
 * item's flag, adds or removes its package in selectedPackages, and writes the whole list back
 * under GameBoosterActivity.selectedGamesKey.
 */
package com.wellero.ql.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.AppFileModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.adapter.AppFileAdapter;
import app.scan.BaseActivity;
import app.clean.ActivityTracker;
import app.clean.AppCacheScanner;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

/**
 * 选择加速游戏
 */
public class GameBoosterDetailActivity extends BaseActivity {

    public static final String TAG = GameBoosterDetailActivity.class.getCanonicalName();
    @BindView(R.id.rv_game_list)
    public LRecyclerView rvGameList;

    /**
     * Package names of the chosen apps. It is created in initData before the loader thread starts,
     * and restoreSelection and toggleSelection both use it from the main thread.
     */
    public List<String> selectedPackages;
    public AppFileAdapter adapter;

    /**
     * Runs on the worker thread started in initData and touches no view; it only hands the list to
     * the handler, and what 1 is the only code that handler acts on.
     */
    private void loadApps(Handler handler) {
        final List<AppFileModel> apps = AppCacheScanner.getRecentApps(GameBoosterDetailActivity.this);
        Message message = new Message();
        message.what = 1;
        message.obj = apps;
        handler.sendMessage(message);
    }

    /**
     * position indexes items, which is the adapter's list; a null or empty list leaves the flags,
     * selectedPackages and the stored value unchanged.
     */
    public final void toggleSelection(List<AppFileModel> items, int position) {
        if (items != null && items.size() > 0) {
            if (items.get(position).isSelect()) {
                items.get(position).setSelect(false);
                if (selectedPackages.size() != 0) {
                    // Walks backwards so that remove(i) does not shift entries not yet checked,
                    // and removes every copy of the package, not just the first.
                    for (int i = selectedPackages.size() - 1; i >= 0; i--) {
                        String pk = items.get(position).getPkg();
                        if (selectedPackages.get(i).equals(pk)) {
                            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + selectedPackages.get(i));
                            selectedPackages.remove(i);
                        }
                    }
                }
            } else {
                items.get(position).setSelect(true);
                String pk = items.get(position).getPkg();
                Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + items.get(position)
                        .getName());

                // No duplicate check is made here; a package is appended each time its item goes
                // from unselected to selected.
                selectedPackages.add(pk);
            }
           // Saves the List.toString() form, for example "[a, b]". initData parses this string
           // back into the list, so the format written here and the parsing there must stay in
           // step.
           ActivityTracker.put(this, GameBoosterActivity.selectedGamesKey, selectedPackages.toString());
           // Redraws the rows so the changed select flag shows.
           rvGameList.notifyDataChanged();
        }
    }

    /**
     * Marks each item whose package appears in selectedPackages, checking every item against every
     * saved package. It returns early when nothing is saved, leaving all flags as loaded.
     */
    public final void restoreSelection(List<AppFileModel> items) {
        if (selectedPackages.size() == 0) {
            return;
        }
        Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPackages.toString());

        for (int i = 0; i < items.size(); i++) {
            for (String pkg : selectedPackages) {
                if (pkg.equals(items.get(i).getPkg())) {
                    items.get(i).setSelect(true);
                }
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_game_select_detail;
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.game_speed_up));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvGameList.setLayoutManager(linearLayoutManager);
        rvGameList.addDivider(new DividerItemDecoration(GameBoosterDetailActivity.this, 1, new int[]{1, 1}));
        showLoading();
        // Must exist before the handler or any click uses it.
        selectedPackages = new ArrayList<>();
        String pkgs = (String) ActivityTracker.get(GameBoosterDetailActivity.this,
                GameBoosterActivity.selectedGamesKey, "");
        // A missing or empty saved value leaves the list empty.
        if (!TextUtils.isEmpty(pkgs)) {
            // These replace calls and the split below turn the string written by toggleSelection
            // back into separate names; spaces are removed so entries compare equal to getPkg().
            pkgs = pkgs.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            pkgs = pkgs.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            pkgs = pkgs.replace(" ", "");
            // Arrays.asList returns a fixed-size list, so its entries are copied into the
            // ArrayList, which toggleSelection later grows and shrinks.
            List<String> list = Arrays.asList(pkgs.split(StringDecoder.decode(new byte[]{}, new byte[]{})));

            selectedPackages.addAll(list);
        }

        // Built in initData on the main thread, so handleMessage runs there and may touch the
        // views.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    hideLoading();
                    List<AppFileModel> appFileModels = (List<AppFileModel>) msg.obj;
                    // When the list is null or empty, loading is hidden but no adapter is set, so
                    // the list stays blank.
                    if (appFileModels != null && appFileModels.size() > 0) {
                        // Flags are applied before setFiles so the first draw already shows the
                        // saved picks.
                        restoreSelection(appFileModels);
                        adapter = new AppFileAdapter();
                        adapter.setFiles(appFileModels);
                        rvGameList.setAdapter(adapter);
                        rvGameList.setOnItemClickListener((view, position) -> {
                            // Reads the adapter's list at click time so the toggle changes the
                            // same objects that are shown.
                            List<AppFileModel> items = GameBoosterDetailActivity.this.adapter.getFiles();
                            toggleSelection(items, position);
                        });
                    }
                }
            }
        };


        // The scan runs off the main thread; its result returns only through the handler.
        new Thread(() -> loadApps(handler)).start();

    }
}
