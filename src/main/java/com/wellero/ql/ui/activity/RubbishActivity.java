/*
 * Shows four junk groups, one per string resource junk_cache, junk_null, junk_log and junk_apk,
 * under a header that splits the total size into number and unit. initData first fills zero-sized
 * placeholder groups. It then either copies the groups MainFragment already holds, or starts a
 * RubbishScanner2 scan whose callback posts the formatted total through the handler to the main
 * thread. The static cacheValid flag is false while that scan runs, and 1010 events update the
 * header only then; 1017 events recompute the total from the adapter's groups. Clearing records
 * the total through ActivityTracker, cleans the selected groups, opens the animation page and
 * finishes.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.base.FullBaseActivity;
import com.wellero.ql.model.RubbishFileModel;
import com.wellero.ql.model.RubbishUiModel;
import com.wellero.ql.ui.fragment.MainFragment;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;

import app.clean.core.StringDecoder;
import app.clean.adapter.RubbishGroupAdapter;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import app.pair.TaggedPair;
import app.clean.scan.RubbishScanner2;
import app.clean.scan.SizeFormatter;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RubbishActivity extends FullBaseActivity {

    /**
     * False from the start of a scan in initData until its callback runs, and 1010 events are
     * shown only while it is false. Being static, it is shared by every instance.
     */
    public static boolean cacheValid = true;

    /**
     * Message code the handler accepts for a finished scan.
     */
    public static int updateWhat = 10102;


    /**
     * When FeatureGate reports the clean as done, the completion page opens instead.
     * FLAG_ACTIVITY_NEW_TASK lets the start come from a context that is not an activity.
     */
    public static void launch(Context context) {
        if (FeatureGate.isRubbishCleanDone(context)) {
            CompleteActivity.startPageWithFlag(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } else {
            Intent intent = new Intent(context, RubbishActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * Returns the value it stored.
     */
    public static boolean setCacheValid(boolean cacheValid) {
        RubbishActivity.cacheValid = cacheValid;
        return cacheValid;
    }


    public static int getUpdateWhat() {
        return updateWhat;
    }

    /**
     * Static accessors used by the handler and the scan callback.
     */
    public static ArrayList getDataList(RubbishActivity self) {
        return self.dataList;
    }

    public static RubbishGroupAdapter getAdapter(RubbishActivity self) {
        return self.adapter;
    }

    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * thread's looper and handleMessage runs there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RubbishActivity.getUpdateWhat()) {
                // msg.obj holds the formatted size; parts 0 and 1 of the split go to the number
                // and unit views, so the split must give at least two parts.
                String totalSize = (String) msg.obj;
                totalSizeView.setText(totalSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
                totalUnitView.setText(totalSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
                // Then the groups the scan callback put into dataList go to the adapter, and the
                // list's refresh state ends.
                getAdapter(RubbishActivity.this).setGroups(getDataList(RubbishActivity.this));
                mRecyclerView.finishRefresh();

            }
        }
    };


    @BindView(R.id.lrv_linear)
    public LRecyclerView mRecyclerView;

    @BindView(R.id.btn_rubbish_clear)
    public Button mClearButton;

    public RubbishGroupAdapter adapter;
    public TextView totalSizeView, totalUnitView;

    public String[] junkNames;
    public ArrayList<RubbishUiModel> dataList = new ArrayList<>();

    /**
     * Sum of the four groups' sizes set in initData; recordCleanResult adds it to the stored
     * running total.
     */
    public long totalBytes = 0;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_rubbish_clean;
    }

    /**
     * Reads the stored total with a default of 0, adds totalBytes and writes the sum back, stores
     * the current time, then posts events 1011 and 1014. For example, a stored 500 plus 200 is
     * saved as 700. Any exception skips the remaining steps silently.
     */
    public final void recordCleanResult() {
        try {
            long storedTotal = (long) ActivityTracker.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long totalClean = storedTotal + totalBytes;
            ActivityTracker.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), totalClean);
            ActivityTracker.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            EventBus.getDefault().post(new TaggedPair(1011, null));
            EventBus.getDefault().post(new TaggedPair(1014, null));
        } catch (Exception ignored) {
        }
    }

    @OnClick
    public void clearClick() {
        // Records the result first, then cleans the adapter's group copy when the adapter and copy
        // exist, then leaves for the animation page.
        recordCleanResult();
        if (null != adapter && null != adapter.getGroupsCopy()) {
            RubbishScanner2.cleanSelected(adapter.getGroupsCopy());
        }
        RubbishAnimationActivity.start(this);
        finish();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        setTitle(getString(R.string.cache_title));

        // Replaces the ButterKnife-bound field with a direct lookup of the same id.
        mRecyclerView = this.findViewById(R.id.lrv_linear);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addDecoration(new DividerItemDecoration(this, 1, new int[]{1, 1}));

        adapter = new RubbishGroupAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // The header is inflated without a parent; its two text views show the total.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_rubbish_header, null);
        totalSizeView = headerView.findViewById(R.id.total_size);
        totalUnitView = headerView.findViewById(R.id.total_unit);
        mRecyclerView.addHeaderView(headerView);

        // Placeholder groups give the list four rows before any data arrives; the adapter must
        // already exist here.
        initJunkItems();

        // Groups that MainFragment already holds are used as they are, and no scan starts.
        ArrayList<RubbishUiModel> data = MainFragment.rubbishList;
        if (data != null && data.size() > 0) {
            dataList.clear();
            dataList.addAll(data);

            adapter.setGroups(dataList);
            // Reads indexes 0 to 3 directly, so the list needs at least four groups, or get
            // throws.
            totalBytes = dataList.get(0).getMb() + dataList.get(1).getMb() + dataList.get(2).getMb() + dataList.get(3).getMb();
            String totalSize = SizeFormatter.formatSize(totalBytes);
            totalSizeView.setText(totalSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
            totalUnitView.setText(totalSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
        } else {
            // 缓存检测开始
            RubbishActivity.setCacheValid(false);
            RubbishScanner2.startScan(RubbishActivity.this, new RubbishScanner2.ScanCallback() {
                @Override
                public void onScanFinished(ArrayList<RubbishUiModel> list) {
                    // 缓存检测结束
                    RubbishActivity.setCacheValid(true);

                    // dataList is cleared first. On a null or empty result the callback returns
                    // here, leaving dataList empty and the header unchanged.
                    getDataList(RubbishActivity.this).clear();
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    getDataList(RubbishActivity.this).addAll(list);
                    // Same rule as the cached path: the result needs at least four groups.
                    totalBytes = list.get(0).getMb()
                            + list.get(1).getMb()
                            + list.get(2).getMb()
                            + list.get(3).getMb();
                    String totalSize = SizeFormatter.formatSize(totalBytes);
                    // Hand the result to the main thread through the handler.
                    Message msg = new Message();
                    msg.what = RubbishActivity.getUpdateWhat();
                    msg.obj = totalSize;
                    handler.sendMessage(msg);
                }
            });
        }

    }

    /**
     * Recomputes the header from the groups. Type 1 groups add their own size, type 2 groups add
     * the sizes of their child files whose status is set, and other types add nothing. Example: a
     * type 1 group of 100 and a type 2 group with files of 30 (set) and 20 (unset) give 130.
     */
    public final void updateTotalSize(ArrayList<RubbishUiModel> list) {
        long totalSize = 0;
        for (RubbishUiModel model : list) {
            if (model.getType() == 1) {
                totalSize += model.getMb();
            }
            if (model.getType() == 2) {
                ArrayList<RubbishFileModel> itemList = model.getList();
                if (model.getList() != null && model.getList().size() > 0) {
                    for (RubbishFileModel item : itemList) {
                        if (item.isStatus()) {
                            totalSize += item.getSize();
                        }
                    }
                }
            }
        }
        String total = SizeFormatter.formatSize(totalSize);
        totalSizeView.setText(total.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
        totalUnitView.setText(total.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
    }

    /**
     * Builds one unchecked group of size 0 per name, in the order cache, null, log, apk, and hands
     * them to the adapter.
     */
    public final void initJunkItems() {
        junkNames = new String[]{getResources().getString(R.string.junk_cache), getResources().getString(R.string.junk_null), getResources().getString(R.string.junk_log), getResources().getString(R.string.junk_apk)};
        dataList.clear();
        for (int i = 0; i < junkNames.length; i++) {
            RubbishUiModel group = new RubbishUiModel();
            group.setText(junkNames[i]);
            group.setMb(0);
            group.setStatus(false);
            dataList.add(group);
        }
        adapter.setGroups(dataList);
    }

    /**
     * Both back paths only finish the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onNavigateBack() {
        finish();
    }

    /**
     * Cancels any running scan and unregisters from EventBus, matching the register in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RubbishScanner2.cancelScan();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the header views can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair event) {
        // 1017 recomputes the total from the adapter's current groups through updateTotalSize.
        if (event.getCode() == 1017) {
            if (null == adapter) {
                return;
            }
            if (null != adapter.getGroupsCopy()) {
                updateTotalSize(adapter.getGroupsCopy());
            }
        }

        // 1010 carries a Long total in pair.second. It is ignored once cacheValid is true, that
        // is, when no scan started by initData is still running.
        if (event.getCode() == 1010) {
            if (cacheValid) {
                return;
            }
            Long totalSize = (Long) event.getPair().second;
            String total = SizeFormatter.formatSize(totalSize);
            totalSizeView.setText(total.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
            totalUnitView.setText(total.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
        }
    }
}
