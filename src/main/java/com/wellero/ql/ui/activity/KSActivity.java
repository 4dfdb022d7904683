/*
 * Shows three rows of cache sizes, fills in the sizes when a storage scan reports them, and moves
 * to KsAnimationActivity when the user taps clear. initData builds placeholder rows and starts
 * FileCleaner.scanStorage. The scan callback replaces the rows with sized ones and posts the
 * formatted total to handler, and updateSizeText then shows that total and reveals the clear
 * button. While scanning, TaggedPair events with code 1016 update the running size and file name;
 * these arrive only between onStart and onStop. Whether the clear button is visible serves as the
 * scan-done check for back navigation and for resetting the scanner in onDestroy.
 */
package com.wellero.ql.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cqsqx.ql.R;
import com.wellero.ql.base.FullBaseActivity;
import com.wellero.ql.bi.track.function.FunctionEventModel;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.TikTokUIModel;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.clean.core.StringDecoder;
import app.clean.adapter.FileListAdapter;
import app.clean.core.helper.view.ViewUtils;
import app.clean.ActivityTracker;
import app.clean.scan.FileCleaner;
import app.clean.scan.SizeFormatter;
import app.pair.TaggedPair;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KSActivity extends FullBaseActivity {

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
     * Row models shared with the adapter by reference. onResult clears and refills this same list,
     * so the adapter shows the new rows after notifyDataChanged.
     */
    public ArrayList<TikTokUIModel> items = new ArrayList<>();

    /**
     * Row titles; index i pairs with sizes[i].
     */
    public String[] labels;

    /**
     * Byte size for each row, filled from the scan results in onResult.
     */
    public long[] sizes = new long[3];

    /**
     * Message code shared by handler and the post in onResult.
     */
    public int messageWhat = 0x44f;

    /**
     * Created while the activity is constructed on the main thread, so updateSizeText runs there
     * whatever thread onResult uses.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat) {
                updateSizeText(msg);
            }
        }
    };


    /**
     * 生成list
     */
    public final void buildItems() {
        // One row per label, with status 0 and placeholder size text; onResult later builds the
        // same rows with status 1.
        for (int i = 0; i < labels.length; i++) {
            TikTokUIModel model = new TikTokUIModel();
            model.setText(labels[i]);
            model.setMb(StringDecoder.decode(new byte[]{}, new byte[]{}));
            model.setStatus(0);
            items.add(model);
        }
    }


    /**
     * finish() removes this screen, so going back from the animation does not return here.
     */
    public final void openAnimation() {
        Intent intent = new Intent(KSActivity.this, KsAnimationActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * update ui
     *
     * @param msg 消息
     */
    public final void updateSizeText(Message msg) {
        String text = (String) msg.obj;
        // The text must split into at least two parts, number first and unit second; without the
        // separator, index 1 throws ArrayIndexOutOfBoundsException.
        mTotalSize.setText(text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
        mTotalUnit.setText(text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
        mUIFile.setVisibility(View.INVISIBLE);

        // The button is revealed only when rows exist, and the list is redrawn with the sized
        // rows.
        if (items != null && items.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            dismissDialog();
            mRecyclerView.notifyDataChanged();
        }

    }


    @OnClick
    public void clearClick() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        openAnimation();
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.ks_title));
        mRecyclerView = findViewById(R.id.lrv_linear);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addDivider(new DividerItemDecoration(this, 1, new int[]{1, 1}));
        adapter = new FileListAdapter(this);
        // Three labels, matching the length of sizes and results indexes 1 to 3.
        labels = new String[]{getResources().getString(R.string.tiktok_clean_cache),
                getResources().getString(R.string.tiktok_clean_short_video_cache),
                getResources().getString(R.string.tiktok_clean_short_video_file)};
        buildItems();
        adapter.setItems(items);
        mRecyclerView.setAdapter(adapter);
        mUIFile.setVisibility(View.VISIBLE);

        FileCleaner.scanStorage(new FileCleaner.ScanCallback() {
            @Override
            public void onResult(long... results) {
                items.clear();
                // results[0] is not used, so the callback must supply at least four values.
                sizes[0] = results[1];
                sizes[1] = results[2];
                sizes[2] = results[3];
                for (int i = 0; i < labels.length; i++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(labels[i]);
                    // Row size text with one separator swapped for a space.
                    model.setMb(SizeFormatter.formatSize(sizes[i]).replace(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
                    model.setStatus(1);
                    items.add(model);
                }
                // Sum of the three categories, for example 2 MB + 3 MB + 0 formats as 5 MB; the
                // tracked flag is 1 only when the sum is above zero.
                String mb = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]);
                FunctionEventModel.track(KSActivity.this, sizes[0] + sizes[1] + sizes[2] > 0 ? 1 : 0);
                long scanTotal = sizes[0] + sizes[1] + sizes[2];
                // Stores the raw byte total, not the formatted text.
                ActivityTracker.put(KSActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}), scanTotal);

                Message message = new Message();
                message.what = messageWhat;
                message.obj = mb;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ks;
    }

    @Override
    public void onBackPressed() {
        // An invisible clear button means the scan has not finished, so back shows the persuade
        // dialog instead of leaving.
        if (!ViewUtils.isVisible(mClearButton)) {
            showPersuadeDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaggedPair taggedPair) {
        // Code 1016 events carry a file and a running size; they are ignored once
        // FileCleaner.stopped is set.
        if (taggedPair.getCode() == 1016) {
            if (FileCleaner.stopped) {
                return;
            }
            Pair<File, Long> info = taggedPair.getPair();
            String text = SizeFormatter.formatSize(info.second);
            mTotalSize.setText(text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
            mTotalUnit.setText(text.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
            File file = info.first;
            mUIFile.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events reach only a started activity.
        EventBus.getDefault().register(KSActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(KSActivity.this);
    }

    @Override
    public void onDestroy() {
        // a scan left unfinished stops here; a home trip keeps it running
        if (!ViewUtils.isVisible(mClearButton)) FileCleaner.reset();
        super.onDestroy();
    }

    @Override
    public void onNavigateBack() {
        // Same rule as onBackPressed for the toolbar back action.
        if (!ViewUtils.isVisible(mClearButton)) {
            showPersuadeDialog();
        } else {
            super.onNavigateBack();
        }
    }
}
