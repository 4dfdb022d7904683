/*
 * Drives one scan-and-clean screen. initData registers on the EventBus, initCleaner lets the
 * subclass pick a BaseScanner, and startCleanAnimation starts its scan before the list adapter is
 * attached. Scan progress then arrives as TaggedPair events on the main thread: onScan routes them
 * by code into list rows, total-size text and the finished state, while onFileDeleted and
 * onItemClick handle deletions and row taps. The animation view's visibility doubles as the
 * scanning flag, so back navigation opens a persuade dialog while it shows.
 */
package com.wellero.ql.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;
import com.wellero.ql.model.DeepCleanUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.adapter.ImScanningAdapter;
import app.scan.FullFrameActivity;
import app.cleaner.BaseScanner;
import app.pair.TaggedPair;
import app.clean.scan.SizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class IMScanActivity extends FullFrameActivity {

    @BindView(R.id.cache_size_text)
    public TextView                           cacheSizeText;
    @BindView(R.id.btn_clear)
    public Button                             btnClear;
    @BindView(R.id.clean_animation_view)
    public LottieAnimationView                cleanAnimationView;
    @BindView(R.id.clean_animation_text)
    public TextView                           cleanAnimationText;
    @BindView(R.id.deep_clean_title)
    public TextView                           deepCleanTitle;
    @BindView(R.id.total_unit)
    public TextView                           totalUnit;
    @BindView(R.id.total_size)
    public TextView                           totalSize;
    @BindView(R.id.scanning_text)
    public TextView                           scanningText;
    @BindView(R.id.deep_clean_list)
    public RecyclerView                       deepCleanList;
    @BindView(R.id.top_layout)
    public RelativeLayout                     topLayout;
    /**
     * Created in init after the scan has started. This works because rows are inserted through
     * posted callbacks, which run on a later main-loop pass after init has set this field.
     */
    public ImScanningAdapter                  adapter;
    /**
     * Backing list shared with ImScanningAdapter; this class only appends to it, through
     * addItemLater.
     */
    public List<DeepCleanUiModel>             deepCleanItems  = new ArrayList<>();
    /**
     * Set by initCleaner. Every scan, clean, size read and release goes through it, so it must be
     * assigned before startCleanAnimation calls scan.
     */
    public BaseScanner cleaner;

    /**
     * Refreshes the header from the scanner's running total, appends the row, then notifies only
     * the new last position. A null file gives a null path in the model.
     */
    private void addDeepCleanItem(File file, String name, long size) {
        refreshTotalSize();
        deepCleanItems.add(new DeepCleanUiModel(file == null ? null : file.getAbsolutePath(), name, size));
        adapter.notifyItemInserted(deepCleanItems.size() - 1);
    }

    /**
     * Must assign cleaner; init calls it first.
     */
    public abstract void initCleaner();

    /**
     * Hides the clear button and shows the repeating animation, whose visibility onBackPressed and
     * onNavigateBack read as "scan running", then starts the scan.
     */
    public final void startCleanAnimation() {
        btnClear.setVisibility(View.GONE);
        cleanAnimationText.setVisibility(View.VISIBLE);
        cleanAnimationView.setVisibility(View.VISIBLE);
        cleanAnimationView.setRepeatCount(Integer.MAX_VALUE);
        cleaner.scan();
    }

    public final void refreshTotalSize() {
        showTotalSize(cleaner.getTotalSize());
    }

    /**
     * Splits the SizeFormatter text on a separator from StringDecoder: part 0 goes to totalSize
     * and part 1 to totalUnit. The formatted text must contain that separator, or reading part 1
     * throws.
     */
    public final void showTotalSize(Long totalSize) {
        String totalSizeAndUnit = SizeFormatter.formatSize(totalSize);
        this.totalSize.setText(totalSizeAndUnit.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
        this.totalUnit.setText(totalSizeAndUnit.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
    }

    /**
     * Posts the insert to deepCleanList's message queue, so the list and adapter change on the UI
     * thread after any work already queued.
     */
    public final void addItemLater(long size, File file, String name) {
        deepCleanList.post(() -> {
            addDeepCleanItem(file, name, size);
        });
    }

    /**
     * Order matters: cleaner must exist before scan is called, and the adapter can be attached
     * afterwards because rows arrive through posted callbacks.
     */
    public final void init() {
        initCleaner();
        startCleanAnimation();
        deepCleanList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ImScanningAdapter(this, deepCleanItems);
        deepCleanList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Registering before init means events sent while the scan starts reach this activity;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        showBackButton();
        init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_im_scan;
    }

    @Override
    public void onBackPressed() {
        // A visible animation means the scan is treated as still running, so back shows the
        // persuade dialog instead of finishing.
        if (cleanAnimationView.getVisibility() == View.VISIBLE) {
            showPersuadeDialog();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Wired to btn_clear by IMScanActivity_ViewBinding. It shows loading, records the tap through
     * the subclass, then asks the scanner to clean; a later 6001 event hides the loading.
     */
    @OnClick
    public void onDeleteClick(View view) {
        showLoading();
        trackDelete();
        cleaner.clean();
    }

    /**
     * Called on each clear tap, just before cleaner.clean.
     */
    public abstract void trackDelete();

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onFileDeleted(TaggedPair<String, Long> taggedPair) {
        // Codes 4009 and 4010 carry the deleted byte count in pair.second. The shown total is the
        // scanner total minus that count: for example, a 500 MB total with 120 MB deleted shows
        // 380 MB. The scanner total itself is not changed here.
        if (taggedPair.getCode() == 4009 || taggedPair.getCode() == 4010) {
            long deletedSize = taggedPair.getPair().second;
            long newSize = cleaner.getTotalSize() - deletedSize;
            totalSize.setText(SizeFormatter.formatSize(newSize).split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
            totalUnit.setText(SizeFormatter.formatSize(newSize).split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemClick(TaggedPair<Integer, String> taggedPair) {
        Pair<Integer, String> pair = taggedPair.getPair();
        // Only code 3001 is treated as a row tap. pair.second is the group name, which becomes
        // initialSelectGroupName on the clean screen.
        if (taggedPair.getCode() == 3001) {
            String groupName = pair.second;
            trackItemClick();
            openCleanActivity(groupName);
        }
    }

    public abstract void trackItemClick();

    /**
     * Receives the group name from a 3001 event.
     */
    public abstract void openCleanActivity(String groupName);

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onScan(TaggedPair taggedPair) {
        int code = taggedPair.getCode();
        switch (code) {
            // Codes 4002 to 4006 each carry a size in first and a file in second. Each adds one
            // row, labelled with its own StringDecoder string.
            case 4002:
                Pair<Long, File> packagePair = taggedPair.getPair();

                addItemLater(packagePair.first, packagePair.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4003:
                Pair<Long, File> thumbnailPair = taggedPair.getPair();

                addItemLater(thumbnailPair.first, thumbnailPair.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4004:
                Pair<Long, File> cachePair = taggedPair.getPair();

                addItemLater(cachePair.first, cachePair.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4005:
                Pair<Long, File> residualPair = taggedPair.getPair();

                addItemLater(residualPair.first, residualPair.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4006:
                Pair<Long, File> logPair = taggedPair.getPair();

                addItemLater(logPair.first, logPair.second, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 4007:
                // Code 4007 shows second as the total.
                showTotalSize((long) taggedPair.getPair().second);
                break;
            // Scan finished. When first is 0 the deep-clean heading is hidden. The clear button
            // returns and the animation is hidden and stopped, which also lets back navigation
            // leave normally.
            case 4011:
                long cleanedSize = (long) taggedPair.getPair().first;
                if (cleanedSize == 0) {
                    deepCleanTitle.setVisibility(View.GONE);
                }
                scanningText.setText(getString(R.string.scan_done_wechat_text));
                btnClear.setVisibility(View.VISIBLE);
                cleanAnimationText.setVisibility(View.GONE);
                cleanAnimationView.setVisibility(View.GONE);
                if (cleanAnimationView != null) {
                    cleanAnimationView.cancelAnimation();
                }
                dismissDialog();
                break;
            case 4008:
                // Code 4008 carries a size in first. It is shown as the total and, with the
                // decoded separator replaced by a space, in cacheSizeText.
                Pair<Long, Integer> filePair = taggedPair.getPair();
                showTotalSize(filePair.first);
                cacheSizeText.setText(SizeFormatter.formatSize(filePair.first).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
                break;
            // Clean finished: hides loading and the clear button, shows second in the total fields
            // and first in cacheSizeText.
            case 6001:
                hideLoading();
                btnClear.setVisibility(View.GONE);
                Pair<Long, Long> fileSizePairs = taggedPair.getPair();
                showTotalSize(fileSizePairs.second);
                cacheSizeText.setText(SizeFormatter.formatSize(fileSizePairs.first).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
                break;
        }
    }

    @Override
    public void onNavigateBack() {
        // Same guard as onBackPressed, applied to the toolbar back action.
        if (cleanAnimationView.getVisibility() == View.VISIBLE) {
            showPersuadeDialog();
            return;
        }
        super.onNavigateBack();
    }

}
