/*
 * Picture cleanup page that reads all four file lists from the JunkScanner singleton instead of a
 * per-page scanner. initData checks cleanType and sets the header, clears selectedFiles, and hands
 * the lists to loadFiles, which runs filterAndRefresh on TaskRunner. cleanTypeIndex 0 takes
 * package and thumbnail files, 1 takes cache and residual files, and any other value takes none.
 * The rebuilt cleanUpModels feed a 4-column grid adapter, delete and save first check picture
 * access, and delete results go out on EventBus keyed by cleanTypeIndex.
 */
package com.wellero.ql.ui.fragment.cleanup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.clean.core.StringDecoder;
import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.wellero.ql.model.CleanUpUiModel;

import androidx.core.util.Pair;

import java.io.File;
import java.util.LinkedList;

import app.clean.adapter.CleanUpAdapter;
import app.cleaner.JunkScanner;
import app.clean.core.ui.decoration.GridSpacingItemDecoration;
import app.pair.TaggedPair;
import app.clean.core.util.permission.helper.PermissionHelper;
import app.clean.scan.TaskRunner;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片清理fragment
 */
public class PictureCleanFragment extends BaseCleanFragment {

    /**
     * 构造函数
     */
    public PictureCleanFragment(String cleanType, int cleanTypeIndex) {
        // Stores cleanType and cleanTypeIndex in the base class; cleanType sets only the header
        // text here, while cleanTypeIndex chooses the files.
        super(cleanType, cleanTypeIndex);
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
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
            adapter.setItems(cleanUpModels);
            hideLoading();
        }
    }

    /**
     * Same as calling the constructor with both arguments.
     */
    public static PictureCleanFragment newInstance(String cleanType, int cleanTypeIndex) {
        return new PictureCleanFragment(cleanType, cleanTypeIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 安全地过滤文件数据
     */
    private void filterAndRefresh(LinkedList<File> packageFiles,
                                 LinkedList<File> thumbnailFiles,
                                 LinkedList<File> cacheFiles,
                                 LinkedList<File> residualFiles) {
        // Files are appended without clearing first, so a caller must clear selectedFiles
        // beforehand, as initData does, or entries appear twice.
        if (cleanTypeIndex == 0) {
            selectedFiles.addAll(packageFiles);
            selectedFiles.addAll(thumbnailFiles);
        } else if (cleanTypeIndex == 1) {
            selectedFiles.addAll(cacheFiles);
            selectedFiles.addAll(residualFiles);
        }

        // 根据过滤后的文件重建列表数据，再到主线程刷新UI
        cleanUpModels.clear();
        // cleanUpModels follows the order of selectedFiles: package before thumbnail for index 0,
        // cache before residual for index 1.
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

        // View changes must run on the main thread, so the state switch is posted through
        // fileList.
        if (cleanUpModels.isEmpty()) {
            fileList.post(() -> showEmptyState());
        } else {
            fileList.post(() -> showContent());
        }
    }

    /**
     * 加载文件
     */
    public final void loadFiles(LinkedList<File> packageFiles,
                          LinkedList<File> thumbnailFiles,
                          LinkedList<File> cacheFiles,
                          LinkedList<File> residualFiles) {

        //在后台线程执行耗时操作
      TaskRunner.execute(() ->filterAndRefresh(packageFiles, thumbnailFiles, cacheFiles, residualFiles));
    }


    @Override
    public void initData() {
        // These branches set only the header text and the saveTo visibility; which files appear
        // depends on cleanTypeIndex, not on cleanType. An unrecognised cleanType throws
        // IllegalArgumentException before any loading starts.
        if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
            saveTo.setVisibility(View.GONE);
        } else if (cleanType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            deleteSuggest.setText(getString(R.string.cleaner_page_title, StringDecoder.decode(new byte[]{}, new byte[]{})));
            saveTo.setVisibility(View.GONE);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + cleanType);
        }

        // 从JunkScanner获取四种文件类型
        LinkedList<File> packageFiles = JunkScanner.getInstance().getPackageFiles();
        LinkedList<File> thumbnailFiles = JunkScanner.getInstance().getThumbnailFiles();
        LinkedList<File> cacheFiles = JunkScanner.getInstance().getCacheFiles();
        LinkedList<File> residualFiles = JunkScanner.getInstance().getResidualFiles();

        // 初始化selectedFiles
        selectedFiles.clear();

        // The background task is queued before the adapter exists; showContent updates items only
        // once adapter is set.
        loadFiles(packageFiles, thumbnailFiles, cacheFiles, residualFiles);

        // 配置RecyclerView
        fileList.setItemAnimator(null);
        // The grid is fixed at 4 columns for every cleanType.
        fileList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        fileList.addItemDecoration(new GridSpacingItemDecoration(4, requireContext().getResources().getDimensionPixelSize(R.dimen.picture_clean_comment_spacing), false));
        // The adapter gets a fixed type string instead of this page's cleanType.
        adapter = new CleanUpAdapter(cleanUpModels, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fileList.setAdapter(adapter);
    }

    @Override
    public void onDeleteStarted() {
        // Sends a click-tracking event when a delete begins.
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSaveStarted() {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDeleteCompleted() {
        // Without picture access, only the permission request runs and no files are deleted by
        // this call.
        if (PermissionHelper.needsPictureAccess(requireContext())) {
            PermissionHelper.requestPictureAccess(requireContext());
        } else {
            showLoading();
            deleteFilesInBackground();
        }
    }

    @Override
    public void onSaveRequested(String savePath) {
        // 保存操作
        if (PermissionHelper.needsPictureAccess(requireContext())) {
            PermissionHelper.requestPictureAccess(requireContext());
        } else {
            showLoading();
            saveFilesInBackground(savePath);
        }
    }

    @Override
    public void onDeleteResult(Pair<Integer, Long> data) {
        Long size = data.second;
        // 事件码取决于列表是否已清空
        if (cleanUpModels.isEmpty()) {
            // The payload's first value is the Integer cleanTypeIndex, whereas IMCleanFragment
            // sends its String cleanType under the same codes.
            EventBus.getDefault().post(new TaggedPair<>(4010, new Pair<>(cleanTypeIndex, size)));
        } else {
            EventBus.getDefault().post(new TaggedPair<>(4009, new Pair<>(cleanTypeIndex, size)));
        }

    }

}
