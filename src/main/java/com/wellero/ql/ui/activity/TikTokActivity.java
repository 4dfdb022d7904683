/*
 * Shows a three-row list of cleanable items, starts a cache scan and updates the screen as the
 * scan reports progress and then final sizes. Progress arrives as EventBus TaggedPair events while
 * the activity is started. Final sizes arrive through the CacheScanner callback, which rebuilds
 * the rows, saves the total and posts a message that the main-thread handler turns into
 * showResult. The clear button's visibility serves as the "scan done" flag: back and up show a
 * persuade dialog while it is hidden, and onDestroy cancels the scan only then.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.function.FunctionEventModel;
import com.wellero.ql.model.TikTokUIModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.clean.core.StringDecoder;
import app.clean.adapter.FileListAdapter;
import app.scan.BaseActivity;
import app.clean.core.helper.view.ViewUtils;
import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import app.pair.TaggedPair;
import app.clean.scan.CacheScanner;
import app.clean.scan.SizeFormatter;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TikTokActivity extends BaseActivity {

    /**
     * Starts with the placeholder rows from buildItemModels; the scan callback clears and refills
     * this same list.
     */
    public ArrayList<TikTokUIModel> models = new ArrayList<>();
    public FileListAdapter adapter;

    /**
     * Per-row byte counts, where index i matches cleanItemNames[i]; filled from sizeValues[1..3],
     * so sizeValues[0] is not used here.
     */
    public long sizes[] = new long[3];
    public String[] cleanItemNames;
    /**
     * The what code the handler reacts to; the scan callback sends exactly this value, and
     * messages with any other code are ignored.
     */
    public int resultMessageId = 1102;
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

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so showResult updates views there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == resultMessageId) {
                showResult(msg);
            }
        }
    };

    /**
     * If FeatureGate reports the video clean as done, the completion page opens instead of this
     * screen; NEW_TASK lets a non-activity context start it.
     */
    public static void start(Context context) {
        if (FeatureGate.isVideoCleanDone(context)) {
            CompleteActivity.startPageWithFlag(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        } else {
            Intent starter = new Intent(context, TikTokActivity.class);
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(starter);
        }

    }

    /**
     * Placeholder rows with status 0 and no size, shown until the scan callback replaces them with
     * status-1 rows.
     */
    public final void buildItemModels() {
        for (int i = 0; i < cleanItemNames.length; i++) {
            TikTokUIModel model = new TikTokUIModel();
            model.setText(cleanItemNames[i]);
            model.setMb(StringDecoder.decode(new byte[]{}, new byte[]{}));
            model.setStatus(0);
            models.add(model);
        }
    }

    /**
     * Finishing here means back from the animation screen does not return to this list.
     */
    public final void openAnimationActivity() {
        startActivity(new Intent(this, TikTokAnimationActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair pair) {
        if (pair.getCode() == 1010) {
            if (CacheScanner.cancelled) {
                return;
            }
            Pair fileSizePair = pair.getPair();
            String fileSize = SizeFormatter.formatSize((Long) (fileSizePair.second));
            mTotalSize.setText(fileSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
            mTotalUnit.setText(fileSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
            File file = (File) fileSizePair.first;
            mUIFile.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getName());
        }
    }

    /**
     * msg.obj is the formatted total from the scan callback. The clear button, dialog dismissal
     * and refresh end happen only when rows exist; after a scan the callback always adds three.
     */
    public final void showResult(Message msg) {
        String resultSize = (String) (msg.obj);
        mTotalSize.setText(resultSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
        mTotalUnit.setText(resultSize.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
        mUIFile.setVisibility(View.INVISIBLE);
        if (models != null && models.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            dismissDialog();
            mRecyclerView.finishRefresh();
        }
    }

    @OnClick(R.id.btn_clear)
    public void clearClick() {
        openAnimationActivity();
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.tiktok_title));
        // Reassigns the field to the same view id that view binding already sets.
        mRecyclerView = findViewById(R.id.lrv_linear);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addDivider(new DividerItemDecoration(this, 1, new int[]{1, 1}));
        adapter = new FileListAdapter(this);
        // The length of this array, 3, fixes the row count and matches the length of sizes.
        cleanItemNames = new String[]{getResources().getString(R.string.tiktok_clean_cache), getResources().getString(R.string.tiktok_clean_short_video_cache), getResources().getString(R.string.tiktok_clean_short_video_file)};
        buildItemModels();
        adapter.setItems(models);
        mRecyclerView.setAdapter(adapter);
        mUIFile.setVisibility(View.VISIBLE);

        CacheScanner.startScan(new CacheScanner.SizeCallback() {
            @Override
            public void onSizesReady(long... sizeValues) {
                // Removes the placeholders so the list holds only the three measured rows.
                models.clear();
                sizes[0] = sizeValues[1];
                sizes[1] = sizeValues[2];
                sizes[2] = sizeValues[3];
                for (int i = 0; i < cleanItemNames.length; i++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(cleanItemNames[i]);
                    // Replaces the separator with a space for the row label, whereas the header
                    // splits on it instead.
                    model.setMb(SizeFormatter.formatSize(sizes[i]).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
                    model.setStatus(1);
                    models.add(model);
                }
                // Example: sizes 1000, 2000 and 3000 give a total of 6000 bytes formatted once for
                // the header.
                String resultSize = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]);
                // Records 1 when any bytes were found and 0 when the total is zero.
                FunctionEventModel.track(TikTokActivity.this, sizes[0] + sizes[1] + sizes[2] > 0 ? 1 : 0);
                // Stores the raw total that TikTokFinishActivity reads back for its big title.
                ActivityTracker.save(TikTokActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), (sizes[0] + sizes[1] + sizes[2]));
                // Hands the formatted total to the handler so the views update through
                // handleMessage.
                Message msg = new Message();
                msg.what = resultMessageId;
                msg.obj = resultSize;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_tiktok;
    }

    @Override
    public void onBackPressed() {
        if (!ViewUtils.isVisible(mClearButton)) {
            showPersuadeDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // a scan left unfinished stops here; a home trip keeps it running
        if (!ViewUtils.isVisible(mClearButton)) CacheScanner.cancelScan();
        super.onDestroy();
    }

    @Override
    public void onNavigateBack() {
        if (!ViewUtils.isVisible(mClearButton)) {
            showPersuadeDialog();
            return;
        }
        super.onNavigateBack();
    }
}
