/*
 * Shared base for the chat-app cleanup pages. A subclass supplies the scanner through
 * initCleanService and a label through getPageTitle. initData calls initCleanService first, then
 * picks a file list, a grid or linear layout and the header text from cleanType. The chosen list
 * goes to a TaskRunner task that keeps files whose age falls in the bucket picked by
 * cleanTypeIndex, rebuilds cleanUpModels and posts the empty or content view through fileList. The
 * adapter is built on that same cleanUpModels list, and delete results are broadcast over EventBus
 * with cleanType and the freed size.
 */
package com.wellero.ql.ui.fragment.cleanup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.core.StringDecoder;
import com.cqsqx.ql.R;
import com.wellero.ql.model.CleanUpUiModel;

import androidx.core.util.Pair;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clean.adapter.CleanUpAdapter;
import app.cleaner.BaseScanner;
import app.clean.core.ui.decoration.GridSpacingItemDecoration;
import app.clean.CategoryRegistry;
import app.pair.TaggedPair;
import app.clean.scan.TaskRunner;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信/QQ清理模式Fragment，封装了双页面的通用方法
 */
public abstract class IMCleanFragment extends BaseCleanFragment {
    /**
     * Source of every file list in initData; it stays null until initCleanService runs, and
     * initData does nothing further if a subclass leaves it null.
     */
    public BaseScanner cleanService;

    /**
     * cleanType selects the file source and layout in initData, while cleanTypeIndex selects the
     * age bucket in applyAgeFilter.
     */
    public IMCleanFragment(String cleanType, int cleanTypeIndex) {
        super(cleanType, cleanTypeIndex);
    }

    /**
     * 子类必须返回界面标题文本
     */
    public abstract String getPageTitle();

    /**
     * 子类必须初始化cleanService的值
     */
    public abstract void initCleanService();

    /**
     * 过滤属于本页签的文件，并安全地刷新UI
     */
    private void filterAndRefresh(List<File> files) {
        // Runs on the task queued in initData; filtering here is by age alone.
        applyAgeFilter(files);
    }

    /**
     * 应用时间过滤规则并更新UI
     */
    public final void applyAgeFilter(List<File> allFiles) {
        // The day-to-minute products fit in int, and toMillis returns long, which the 90-day
        // window needs: 129600 minutes is 7,776,000,000 ms, above the int range.
        long sevenDays = TimeUnit.MINUTES.toMillis(7 * 24 * 60); // 10080分钟
        long thirtyDays = TimeUnit.MINUTES.toMillis(30 * 24 * 60); // 43200分钟
        long ninetyDays = TimeUnit.MINUTES.toMillis(90 * 24 * 60); // 129600分钟

        // 清空之前的选中列表
        selectedFiles.clear();

        // Buckets are contiguous and don't overlap, because each boundary belongs to the younger
        // side: a file modified exactly 7 days ago gives now == lastModified + sevenDays, so case
        // 0 takes it and case 1 rejects it. An index outside 0 to 3 leaves selectedFiles empty, so
        // the empty state is shown.
        switch (cleanTypeIndex) {
            case 0:
                // 最近7天的文件：文件最后修改时间在7天内
                for (File file : allFiles) {
                    long lastModified = file.lastModified();
                    // The clock is read for each file, and a file with a modification time in the
                    // future counts as recent.
                    if (System.currentTimeMillis() <= lastModified + sevenDays) {
                        selectedFiles.add(file);
                    }
                }
                break;
            case 1:
                // 7到30天内的文件：文件最后修改时间>7天且<=30天
                for (File file : allFiles) {
                    long lastModified = file.lastModified();
                    if (System.currentTimeMillis() > lastModified + sevenDays &&
                            System.currentTimeMillis() <= lastModified + thirtyDays) {
                        selectedFiles.add(file);
                    }
                }
                break;
            case 2:
                // 30到90天内的文件：文件最后修改时间>30天且<=90天
                for (File file : allFiles) {
                    long lastModified = file.lastModified();
                    if (System.currentTimeMillis() > lastModified + thirtyDays &&
                            System.currentTimeMillis() <= lastModified + ninetyDays) {
                        selectedFiles.add(file);
                    }
                }
                break;
            case 3:
                // 3个月前的文件：文件最后修改时间>90天
                for (File file : allFiles) {
                    long lastModified = file.lastModified();
                    // No upper bound; File.lastModified returns 0 for a missing or unreadable
                    // file, so such files land in this bucket.
                    if (System.currentTimeMillis() > lastModified + ninetyDays) {
                        selectedFiles.add(file);
                    }
                }
                break;
        }

        // 根据过滤后的文件重建列表数据，再到主线程刷新UI
        cleanUpModels.clear();
        // cleanUpModels is rebuilt in the same order as selectedFiles; name, path, size and time
        // are read from disk here, off the main thread.
        for (File file : selectedFiles) {
            CleanUpUiModel model = new CleanUpUiModel(
                    file.getName(),
                    file.getAbsolutePath(),
                    file.length(),
                    file.lastModified(),
                    false
            );
            cleanUpModels.add(model);
        }

        // View changes must run on the main thread, so the state switch is posted through fileList
        // instead of being applied from the background task.
        if (cleanUpModels.isEmpty()) {
            fileList.post(() -> showEmptyState());
        } else {
            fileList.post(() -> showContent());
        }
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // The action bar is hidden along with the list, so no delete or save can start on an empty
        // page.
        fileList.setVisibility(View.GONE);
        bottomActionContainer.setVisibility(View.GONE);
        noContentContainer.setVisibility(View.VISIBLE);
        hideLoading();
    }

    /**
     * 显示内容
     */
    private void showContent() {
        fileList.setVisibility(View.VISIBLE);
        bottomActionContainer.setVisibility(View.VISIBLE);
        noContentContainer.setVisibility(View.GONE);

        // 只有当adapter已初始化时才更新数据
        if (adapter != null) {
            // The adapter was built in initData over this same cleanUpModels instance, so items
            // added before it existed are still the ones it shows.
            adapter.setItems(cleanUpModels);
            hideLoading();
        }
    }
    @Override
    public void onDeleteResult(Pair<Integer, Long> data) {
        // Only the freed size is forwarded; data.first is not used here.
        Long size = data.second;
        // 事件码取决于列表是否已清空
        if (cleanUpModels.isEmpty()) {
            // Code 4010 is sent once the list is empty and 4009 while items remain; both carry
            // cleanType, so receivers can tell the pages apart.
            EventBus.getDefault().post(new TaggedPair<>(4010, new Pair<>(cleanType, size)));
        } else {
            EventBus.getDefault().post(new TaggedPair<>(4009, new Pair<>(cleanType, size)));
        }
    }

    @Override
    public void initData() {
        // Must come before the null check so that the subclass's scanner is in place.
        initCleanService();

        if (cleanService != null) {
            int spanCount;
            List<File> files;
            // Five cleanType values are recognised. Each chooses a scanner getter, a column count,
            // header text and the saveTo state, and any other value throws
            // IllegalArgumentException before the task or the adapter is set up.
            if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                spanCount = 4;
                files = cleanService.getPackageFiles();
                deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                spanCount = 4;
                // Only thumbnails whose path CategoryRegistry reports as video are kept, copied
                // into a new list so the scanner's list is left as it is.
                LinkedList<File> thumbnailFiles = cleanService.getThumbnailFiles();
                files = new LinkedList<>();
                for (File f : thumbnailFiles) {
                    if (CategoryRegistry.isVideo(f.getAbsolutePath())) {
                        files.add(f);
                    }
                }
                deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                spanCount = 4;
                files = cleanService.getLogFiles();
                deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
                saveTo.setVisibility(View.GONE);
            } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                spanCount = 1;
                files = cleanService.getResidualFiles();
                // Only this branch takes its header label from the subclass's getPageTitle.
                deleteSuggest.setText(getString(R.string.cleaner_page_title, getPageTitle()));
                saveTo.setVisibility(View.GONE);
            } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                spanCount = 1;
                files = cleanService.getCacheFiles();
                deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The cache branch keeps saveTo visible and gives it the save-to-local text.
                saveTo.setText(requireContext().getString(R.string.text_save_to_local));
            } else {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + cleanType);
            }
            RecyclerView.LayoutManager layoutManager;
            // A span of 1 means a plain vertical list; any other value gives a grid, with 4
            // columns in every branch above.
            if(spanCount!=1) {
                layoutManager = new GridLayoutManager(requireContext(), spanCount);
            } else {
                layoutManager = new LinearLayoutManager(requireContext());
            }
            // Queued before the layout manager and adapter are attached; results reach the view
            // only through the posted runnables.
            TaskRunner.execute(() ->filterAndRefresh(files));
            // Removing the animator means list updates are redrawn without item animations.
            fileList.setItemAnimator(null);
            fileList.setLayoutManager(layoutManager);
            // 网格布局的类型才需要间距
            if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The spacing decoration is added only for three of the cleanType values, with
                // spanCount as the column count it spaces for.
                fileList.addItemDecoration(new GridSpacingItemDecoration(spanCount, requireContext().getResources().getDimensionPixelSize(R.dimen.picture_clean_comment_spacing), false));
            }
            // The adapter receives the shared cleanUpModels list and cleanType.
            adapter = new CleanUpAdapter(cleanUpModels, cleanType);
            fileList.setAdapter(adapter);

        }
    }
}
