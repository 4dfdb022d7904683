/*
 * Scans for cleanable files in three categories, lists each category's size and lets the user
 * start cleanup. start() sends the user to the complete page instead when the feature gate reports
 * cleanup already done. initData shows placeholder rows; the startScan callback rebuilds them with
 * real sizes and posts the formatted total to the handler, which fills the labels and reveals the
 * clear button. While scanning, EventBus events with code 1018 update the running size and the
 * current file name. The clear button's visibility serves as the scan-done flag for back handling
 * and onDestroy.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.function.FunctionEventModel;
import com.wellero.ql.model.TikTokUIModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.clean.adapter.FileListAdapter;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import app.pair.TaggedPair;
import app.clean.scan.WaterMelonFileCleaner;
import app.clean.scan.SizeFormatter;
import app.scan.BaseActivity;

import androidx.core.util.Pair;

import app.clean.core.StringDecoder;
import app.clean.core.helper.view.ViewUtils;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaterMelonVideoActivity extends BaseActivity {

    @BindView(R.id.lrv_linear)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.ui_tiktok_file)
    public TextView mUIFile;
    @BindView(R.id.total_size)
    public TextView mTotalSize;
    @BindView(R.id.total_unit)
    public TextView mTotalUnit;
    @BindView(R.id.btn_clear)
    public Button mClearButton;
    public FileListAdapter adapter;
    /**
     * The same list is handed to the adapter, so clearing and refilling it changes what the
     * recycler shows after refreshData.
     */
    public ArrayList< TikTokUIModel > fileItems = new ArrayList<>();
    /**
     * Per-category byte totals, taken from results[1..3] of the scan callback; index order matches
     * fileNames.
     */
    public long[] sizes = new long[3];
    public String[] fileNames;
    public int messageCode = 1103;
    /**
     * A no-argument Handler uses the creating thread's looper, here the main thread, so
     * updateTotalSize touches views there whichever thread the scan callback runs on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageCode) {
                updateTotalSize(msg);
            }
        }
    };

    public static void start(Context context) {
        // When cleanup is already done, the scan is skipped; FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start the screen.
        if (FeatureGate.isWatermelonCleanDone(context)) {
            CompleteActivity.startPageWithFlag(context , StringDecoder.decode(new byte[]{} , new byte[]{}) , false);
        } else {
            Intent intent = new Intent(context , WaterMelonVideoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Placeholder rows with status 0, shown until the scan reports real sizes.
     */
    public final void buildFileModels() {
        for (int i = 0; i < fileNames.length; i++) {
            TikTokUIModel model = new TikTokUIModel();
            model.setText(fileNames[i]);
            model.setMb(StringDecoder.decode(new byte[]{} , new byte[]{}));
            model.setStatus(0);
            fileItems.add(model);
        }
    }


    public final void goToAnimation() {
        ActivityTracker.track(this , StringDecoder.decode(new byte[]{} , new byte[]{}) , System.currentTimeMillis());
        Intent intent = new Intent(this , WaterMelonAnimationActivity.class);
        // Passes the combined total, e.g. 100 + 200 + 300 = 600 bytes, and finishes so back does
        // not return to the scan.
        intent.putExtra(StringDecoder.decode(new byte[]{} , new byte[]{}) , sizes[0] + sizes[1] + sizes[2]);
        startActivity(intent);
        finish();
    }

    public final void updateTotalSize(Message msg) {
        String size = (String) msg.obj;
        // The total text is split into number and unit; index 1 exists only if the separator is
        // present.
        mTotalSize.setText(size.split(StringDecoder.decode(new byte[]{} , new byte[]{}))[0]);
        mTotalUnit.setText(size.split(StringDecoder.decode(new byte[]{} , new byte[]{}))[1]);
        mUIFile.setVisibility(View.INVISIBLE);
        // The scan callback always adds three rows, so once it has run the button is shown and the
        // dialog closed.
        if (fileItems != null && fileItems.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            dismissDialog();
            mRecyclerView.refreshData();
        }
    }

    @OnClick
    public void clearClick() {
        goToAnimation();
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.water_melon_title));
        mRecyclerView = findViewById(R.id.lrv_linear);
        LinearLayoutManager llm = new LinearLayoutManager(this , LinearLayoutManager.VERTICAL , false);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this , 1 , new int[]{1, 1}));
        adapter = new FileListAdapter(this);

        fileNames = new String[]{
            getResources().getString(R.string.water_melon_cache),
            getResources().getString(R.string.water_melon_video_cache),
            getResources().getString(R.string.water_melon_other)
        };

        buildFileModels();

        adapter.setItems(fileItems);
        mRecyclerView.setAdapter(adapter);
        mUIFile.setVisibility(View.VISIBLE);

        WaterMelonFileCleaner.startScan(new WaterMelonFileCleaner.CleanCallback() {
            @Override
            public void onResult(long... results) {
                // Drops the placeholders so rows are rebuilt with status 1 and real sizes rather
                // than added after them.
                fileItems.clear();
                // results[0] is not used; indices 1 to 3 feed the three categories in fileNames
                // order.
                sizes[0] = results[1];
                sizes[1] = results[2];
                sizes[2] = results[3];
                for (int i = 0; i < fileNames.length; i++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(fileNames[i]);
                    String size = SizeFormatter.formatSize(sizes[i]).replace(StringDecoder.decode(new byte[]{} , new byte[]{}) , " ");
                    model.setMb(size);
                    model.setStatus(1);
                    fileItems.add(model);
                }
                String totalSizes = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]);
                // Reports 1 when anything was found, 0 for an empty scan.
                FunctionEventModel.track(WaterMelonVideoActivity.this , (sizes[0] + sizes[1] + sizes[2]) > 0 ? 1 : 0);
                long totalSize = sizes[0] + sizes[1] + sizes[2];
                ActivityTracker.track(WaterMelonVideoActivity.this , StringDecoder.decode(new byte[]{} , new byte[]{}) , totalSize);
                // Views are not updated here; the total goes through the handler to the main
                // thread.
                Message message = new Message();
                message.what = messageCode;
                message.obj = totalSizes;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_watermelon;
    }

    @Override
    public void onBackPressed() {
        // The clear button stays hidden until the scan completes, so back before then shows the
        // persuade dialog.
        if (!ViewUtils.isVisible(mClearButton)) {
            showPersuadeDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNavigateBack() {
        if (!ViewUtils.isVisible(mClearButton)) {
            showPersuadeDialog();
            return;
        }
        super.onNavigateBack();
    }

    @Override
    public void onDestroy() {
        // Only an unfinished scan is reset; after completion the cleaner state is left as it is.
        if (!ViewUtils.isVisible(mClearButton)) WaterMelonFileCleaner.reset();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair pair) {
        // Code 1018 carries a (File, Long) pair for the file being scanned; the casts below depend
        // on that order, and events after cancellation are ignored.
        if (pair.getCode() == 1018) {
            if (WaterMelonFileCleaner.cancelled) return;
            Pair fileSizePair = pair.getPair();
            String size = SizeFormatter.formatSize((Long) fileSizePair.second);
            mTotalSize.setText(size.split(StringDecoder.decode(new byte[]{} , new byte[]{}))[0]);
            mTotalUnit.setText(size.split(StringDecoder.decode(new byte[]{} , new byte[]{}))[1]);
            File file = (File) fileSizePair.first;
            mUIFile.setText(StringDecoder.decode(new byte[]{} , new byte[]{}) + file.getName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so progress events sent while the screen is
        // stopped are missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
