/*
 * Keeps a running byte total and offers two file operations over CleanUpUiModel lists: copying the
 * selected entries into a directory under external storage, and deleting the selected entries.
 * Each operation is handed to TaskRunner.execute and returns nothing. The outcome is posted as a
 * TaggedPair on the default EventBus, so callers must subscribe to learn it. Subclasses add to
 * totalSize while they scan.
 */
package app.cleaner;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.wellero.ql.model.CleanUpUiModel;

import androidx.core.util.Pair;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.FileUtils;
import app.clean.scan.TaskRunner;
import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础清理类
 */
public abstract class BaseCleaner {

    // 总文件大小
    public long totalSize;

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * 复制选中文件到指定目录
     *
     * @param context 上下文
     * @param files   待复制文件列表
     * @param subDir  目标子目录
     */
    public void copySelectedFiles(Context context, List<CleanUpUiModel> files, String subDir) {
        TaskRunner.execute(() -> {
            String targetPath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory(),subDir);
            File targetDir = new File(targetPath);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            int copiedCount = 0;
            for (CleanUpUiModel file : files) {
                if (file.isSelected()) {
                    File source = new File(file.getFilePath());
                    File target = new File(targetPath + file.getFileName());
                    if (FileUtils.copyFile(source, target)) {
                        copiedCount++;
                    }
                    // A media scan is requested for every selected entry, even when its copy
                    // failed.
                    MediaScannerConnection.scanFile(context, new String[]{targetPath + file.getFileName()}, new String[]{}, null);
                }
            }
            // The payload is the target directory path and the number of successful copies; with
            // nothing selected the count is 0.
            EventBus.getDefault().post(new TaggedPair<>(7001, new Pair<>(targetPath, copiedCount)));
        });
    }

    /**
     * 删除选中文件
     *
     * @param files 待删除文件列表
     */
    public void deleteSelectedFiles(List<CleanUpUiModel> files) {
        TaskRunner.execute(() -> {
            int deletedCount = 0;
            long deletedSize = 0;
            for (CleanUpUiModel file : files) {
                if (file.isSelected()) {
                    File target = new File(file.getFilePath());
                    // An entry is counted only if the file exists and the delete succeeds. The
                    // size added is the model's getFileSize, not a fresh length read from disk.
                    // For example, with three selected entries and one file already gone, the
                    // count is 2 and the size is the sum of the other two.
                    if (target.exists() && target.delete()) {
                        deletedCount++;
                        deletedSize += file.getFileSize();
                    }
                }
            }
            EventBus.getDefault().post(new TaggedPair<>(7002, new Pair<>(deletedCount, deletedSize)));
        });
    }
}
