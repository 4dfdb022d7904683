/*
 * Searches external storage for one large result plus five file groups, kept in packageFiles,
 * thumbnailFiles, cacheFiles, residualFiles and logFiles. It can delete the large result on
 * request and reports each step as TaggedPair events on the default EventBus. scan hands scanAll
 * to TaskRunner, which resets state, fills scanResult from the storage root, then fills the
 * inherited group lists; clean hands clearAll to TaskRunner. totalSize is shared by both phases:
 * the root search raises it through addSize, the group searches raise it through updateProgress,
 * and clearAll lowers it. A single instance is created lazily through the nested holder class.
 */
package app.cleaner;

import android.os.Environment;

import com.wellero.ql.model.ToolUIModel;

import androidx.core.util.Pair;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.FileUtils;
import app.clean.scan.TaskRunner;
import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;

public class MediaScanner extends BaseScanner {
    // 单例逻辑
    private MediaScanner() {
    }

    public static MediaScanner getInstance() {
        return MediaScannerHolder.getInstance();
    }

    /**
     * Progress callback for the root search; the payload carries the running totalSize in both
     * slots.
     */
    private void addSize(Long size) {
        totalSize += size;
        EventBus.getDefault().post(new TaggedPair<>(4008, new Pair<>(totalSize, totalSize)));
    }

    private void clearAll() {
        // 删除扫描结果中的文件
        long selected = FileUtils.totalSize(scanResult);
        FileUtils.deleteFiles(getScanResult(), (size) -> {});
        totalSize -= selected;
        scanResult.clear();
        // Posted after the list is cleared, so the first value is the size of the now-empty list.
        // It is followed by event 9002 carrying a ClickType constant and 0.
        EventBus.getDefault().post(new TaggedPair<>(6001, new Pair<>(FileUtils.totalSize(scanResult), totalSize)));
        EventBus.getDefault().post(new TaggedPair<>(9002, new Pair<>(ToolUIModel.ClickType.QQ, 0)));
    }

    @Override
    public void clean() {
        TaskRunner.execute(this::clearAll);
    }

    private void scanAll() {
        // Order matters: reset empties the group lists that scanCategories appends to, so skipping
        // it would duplicate entries from an earlier scan. scanResult is not cleared but is
        // reassigned by scanStorageRoot.
        reset();
        scanStorageRoot();
        scanCategories();
    }

    @Override
    public void scan() {
        // Returns at once; results arrive only as events.
        TaskRunner.execute(this::scanAll);
    }

    // 扫描外置存储器
    public final void scanStorageRoot() {
        // Assigns scanResult from the search result; every size the search reports goes through
        // addSize into totalSize and event 4008.
        scanResult = FileUtils.findJunkFiles(Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}), this::addSize);
    }

    /**
     * Progress callback for every group search. The payload is the single reported size and the
     * running total; for example, 40 reported on a total of 960 posts (40, 1000).
     */
    public final void updateProgress(Long size) {
        totalSize += size;
        EventBus.getDefault().post(new TaggedPair<>(4007, new Pair<>(size, totalSize)));
    }

    // 扫描其他分类
    public final void scanCategories() {
        // Every group below ends with an event, tagged 4002 to 4006 in that order. Its payload is
        // the group's total size and its first file, or null when the group is empty. After all
        // five, event 4011 carries totalSize minus the size of scanResult.
        String basePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Environment.getExternalStorageDirectory()
        );

        // 扫描安装包
        String firstPackagePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        // The filters run after each search, so sizes already added through updateProgress stay in
        // totalSize even for files that are dropped here.
        List<File> firstPackageFiles = FileUtils.findJunkFiles(firstPackagePath, this::updateProgress);
        for (File file : firstPackageFiles) {
            // This first search needs both a name suffix and a non-empty file; the other four
            // package searches keep any non-empty file.
            if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && file.length() > 0) {
                packageFiles.add(file);
            }
        }

        String secondPackagePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> secondPackageFiles = FileUtils.findJunkFiles(secondPackagePath, this::updateProgress);
        for (File file : secondPackageFiles) {
            if (file.length() > 0) {
                packageFiles.add(file);
            }
        }

        String thirdPackagePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> thirdPackageFiles = FileUtils.findJunkFiles(thirdPackagePath, this::updateProgress);
        for (File file : thirdPackageFiles) {
            if (file.length() > 0) {
                packageFiles.add(file);
            }
        }

        String fourthPackagePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> fourthPackageFiles = FileUtils.findJunkFiles(fourthPackagePath, this::updateProgress);
        for (File file : fourthPackageFiles) {
            if (file.length() > 0) {
                packageFiles.add(file);
            }
        }

        String fifthPackagePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> fifthPackageFiles = FileUtils.findJunkFiles(fifthPackagePath, this::updateProgress);
        for (File file : fifthPackageFiles) {
            if (file.length() > 0) {
                packageFiles.add(file);
            }
        }
        //  更新安装包大小
        EventBus.getDefault().post(
                new TaggedPair<>(
                        4002,
                        new Pair<>(
                                FileUtils.totalSize(packageFiles),
                                packageFiles.isEmpty() ? null : packageFiles.get(0)
                        )
                )
        );


        // 扫描缩略图
        String firstThumbnailPath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> firstThumbnailFiles = FileUtils.findJunkFiles(firstThumbnailPath, this::updateProgress);
        for (File file : firstThumbnailFiles) {
            if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && file.length() > 0) {
                thumbnailFiles.add(file);
            }
        }
        String secondThumbnailPath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> secondThumbnailFiles = FileUtils.findJunkFiles(secondThumbnailPath, this::updateProgress);
        for (File file : secondThumbnailFiles) {
            if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && file.length() > 0) {
                thumbnailFiles.add(file);
            }
        }
        // 更新缩略图大小
        EventBus.getDefault().post(
                new TaggedPair<>(
                        4003,
                        new Pair<>(
                                FileUtils.totalSize(thumbnailFiles),
                                thumbnailFiles.isEmpty() ? null : thumbnailFiles.get(0)
                        )
                )
        );


        // 扫描缓存
        String cacheDirPath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> cacheDirFiles = FileUtils.findJunkFiles(cacheDirPath, this::updateProgress);
        for (File file : cacheDirFiles) {
            // 只有有内容才加入
            if (file.length() > 0) {
                cacheFiles.add(file);
            }
        }
        // 更新缓存大小
        EventBus.getDefault().post(
                new TaggedPair<>(
                        4004,
                        new Pair<>(
                                FileUtils.totalSize(cacheFiles),
                                cacheFiles.isEmpty() ? null : cacheFiles.get(0)
                        )
                )
        );


        // 扫描残留文件
        String residualBasePath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );

        // 仅保留名称匹配正则的文件夹
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        List<String> residualFolders = new ArrayList<>();
        List<String> allFolders = FileUtils.listSubDirNames(residualBasePath);
        for (String folderName : allFolders) {
            // String.matches requires the whole folder name to fit the pattern, not just a part of
            // it.
            if (folderName.matches(regex)) {
                residualFolders.add(folderName);
            }
        }

        // 如果找到了符合条件的文件夹，则遍历扫描每个文件夹下的冗余文件
        if (!residualFolders.isEmpty()) {
            for (String folderName : residualFolders) {
                // This format takes two arguments: the base path and the matching folder name.
                String fullPath = MessageFormat.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        basePath, folderName
                );
                List<File> junkFiles = FileUtils.findJunkFiles(fullPath, this::updateProgress);
                for (File file : junkFiles) {
                    // 只保留指定后缀的文件
                    if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Residual files are filtered only by suffix, so empty files are kept
                        // here, unlike in every other group.
                        residualFiles.add(file);
                    }
                }
            }
        }
        // 更新残留文件大小
        EventBus.getDefault().post(
                new TaggedPair<>(
                        4005,
                        new Pair<>(
                                FileUtils.totalSize(residualFiles),
                                residualFiles.isEmpty() ? null : residualFiles.get(0)
                        )
                )
        );


        // 扫描日志
        String firstLogPath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        // The first two log searches require the suffix and a non-empty file; the third requires
        // only a non-empty file.
        List<File> firstLogFiles = FileUtils.findJunkFiles(firstLogPath, this::updateProgress);
        for (File file : firstLogFiles) {
            if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && file.length() > 0) {
                logFiles.add(file);
            }
        }


        String secondLogPath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> secondLogFiles = FileUtils.findJunkFiles(secondLogPath, this::updateProgress);
        for (File file : secondLogFiles) {
            if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && file.length() > 0) {
                logFiles.add(file);
            }
        }


        String thirdLogPath = MessageFormat.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                basePath
        );
        List<File> thirdLogFiles = FileUtils.findJunkFiles(thirdLogPath, this::updateProgress);
        for (File file : thirdLogFiles) {
            if (file.length() > 0) {
                logFiles.add(file);
            }
        }

        // 更新日志大小
        EventBus.getDefault().post(
                new TaggedPair<>(
                        4006,
                        new Pair<>(
                                FileUtils.totalSize(logFiles),
                                logFiles.isEmpty() ? null : logFiles.get(0)
                        )
                )
        );

        // 分类扫描完成后发送事件
        EventBus.getDefault().post(new TaggedPair<>(4011, new Pair<>(totalSize - FileUtils.totalSize(scanResult), "")));
    }

    //---------------------------------- 单例内部类 ----------------------------------

    public static final class MediaScannerHolder {
        /**
         * Created once, when getInstance first initializes the holder class.
         */
        public static final MediaScanner INSTANCE = new MediaScanner();

        public static MediaScanner getInstance() {
            return INSTANCE;
        }
    }
}
