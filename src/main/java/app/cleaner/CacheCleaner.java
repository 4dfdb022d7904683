/*
 * Scans external storage for junk files on a background task, keeping a running byte total and
 * posting progress and per-category results on the default EventBus as TaggedPair messages. scan()
 * runs reset, then the cache-directory walk, then the category walks, in that order, because the
 * final category message subtracts the size of the scanResult list the first walk fills. clean()
 * deletes only the files in scanResult and subtracts their size from the running total, so it acts
 * on what the last scan stored. One shared instance is reached through the nested Holder.
 */
package app.cleaner;

import android.os.Environment;

import com.wellero.ql.model.ToolUIModel;

import androidx.core.util.Pair;

import java.io.File;
import java.text.MessageFormat;

import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;

import app.clean.core.StringDecoder;

import app.clean.FileUtils;

import app.clean.scan.TaskRunner;

public class CacheCleaner extends BaseScanner {

    public CacheCleaner() {
    }

    /**
     * Holds the single shared instance, which is created when Holder is first initialized, on the
     * first access to INSTANCE or getInstance.
     */
    public static final class Holder {
        public static final CacheCleaner INSTANCE = new CacheCleaner();

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }

    public static CacheCleaner getInstance() {
        return CacheCleaner.Holder.getInstance();
    }

    /**
     * Callback for the cache-directory walk: each reported size is added to the running total, and
     * the new total is posted as both values of the pair under tag 4008.
     */
    private void addScannedSize(final Long size) {
        totalSize += size;
        EventBus.getDefault().post(new TaggedPair(4008, new Pair<>(totalSize, totalSize)));
    }

    /**
     * The scan result is sized before deletion so that amount can be subtracted afterwards; for
     * example, a total of 500 with 300 in scanResult leaves 200. The delete callback ignores its
     * argument, and the 6001 pair's first value is the size of the list just cleared.
     */
    private void performClean() {
        final long selected = FileUtils.totalSize(scanResult);
        FileUtils.deleteFiles(getScanResult(), v -> {});
        totalSize -= selected;
        scanResult.clear();
        EventBus.getDefault().post(new TaggedPair(6001, new Pair<>(FileUtils.totalSize(scanResult), totalSize)));
        EventBus.getDefault().post(new TaggedPair(9002, new Pair<>(ToolUIModel.ClickType.WECHAT, 0)));
    }

    /**
     * Order matters: scanExternalFiles ends by subtracting the size of the scanResult list that
     * scanCacheFiles assigns.
     */
    private void scanAll() {
        this.reset();
        this.scanCacheFiles();
        this.scanExternalFiles();
    }

    /**
     * Unlike addScannedSize, this posts the single file's size next to the running total, under
     * tag 4007.
     */
    public final void onFileFound(final Long size) {
        totalSize += size;
        EventBus.getDefault().post(new TaggedPair(4007, new Pair<>(size, totalSize)));
    }

    @Override
    public void clean() {
        TaskRunner.execute(() -> {
            performClean();
        });
    }

    @Override
    public void scan() {
        TaskRunner.execute(() -> {
            scanAll();
        });
    }

    public final void scanCacheFiles() {
        // The path comes from formatting the decoded pattern with the external storage root, and
        // scanResult is replaced by the files found there.
        final String cachePath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        scanResult = FileUtils.findJunkFiles(cachePath, l -> addScannedSize(l));
    }

    public final void scanExternalFiles() {
        final String basePath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        // keeps the last sub-directory whose name is longer than 16 characters
        String subDirName = null;
        for (String dirName : FileUtils.listSubDirNames(basePath)) {
            // With no match, subDirName stays null, and MessageFormat writes the text null
            // wherever it is substituted in the paths below.
            if (dirName.length() > 16) {
                subDirName = dirName;
            }
        }

        // each category posts its total size and its first file, or null when empty
        CacheCleaner.this.packageFiles.addAll(FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l)));
        // packageFiles is appended to rather than reassigned, so this total covers whatever the
        // list already held plus this walk.
        Long packageSize = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.packageFiles));
        File firstPackageFile;
        if (CacheCleaner.this.packageFiles.isEmpty()) {
            firstPackageFile = null;
        } else {
            firstPackageFile = CacheCleaner.this.packageFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4002, new Pair<>(packageSize, firstPackageFile)));
        // The later categories replace their list with a fresh walk result; every walk also feeds
        // onFileFound, so the running total grows across all categories.
        CacheCleaner.this.thumbnailFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l));
        Long thumbnailSize = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.thumbnailFiles));
        File firstThumbnailFile;
        if (CacheCleaner.this.thumbnailFiles.isEmpty()) {
            firstThumbnailFile = null;
        } else {
            firstThumbnailFile = CacheCleaner.this.thumbnailFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4003, new Pair<>(thumbnailSize, firstThumbnailFile)));
        CacheCleaner.this.cacheFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath), l -> CacheCleaner.this.onFileFound(l));
        Long cacheSize = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.cacheFiles));
        File firstCacheFile;
        if (CacheCleaner.this.cacheFiles.isEmpty()) {
            firstCacheFile = null;
        } else {
            firstCacheFile = CacheCleaner.this.cacheFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4004, new Pair<>(cacheSize, firstCacheFile)));
        CacheCleaner.this.residualFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l));
        Long residualSize = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.residualFiles));
        File firstResidualFile;
        if (CacheCleaner.this.residualFiles.isEmpty()) {
            firstResidualFile = null;
        } else {
            firstResidualFile = CacheCleaner.this.residualFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4005, new Pair<>(residualSize, firstResidualFile)));
        // This path is built by concatenation rather than MessageFormat, so basePath and
        // subDirName are inserted verbatim between the two decoded pieces.
        String logPath = basePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + subDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
        CacheCleaner.this.logFiles = FileUtils.findJunkFiles(logPath, l -> CacheCleaner.this.onFileFound(l));
        Long logSize = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.logFiles));
        File firstLogFile;
        if (CacheCleaner.this.logFiles.isEmpty()) {
            firstLogFile = null;
        } else {
            firstLogFile = CacheCleaner.this.logFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4006, new Pair<>(logSize, firstLogFile)));
        // Posts the running total minus the scanResult size, with an empty string as the second
        // value; for example, a total of 900 with 400 in scanResult posts 500.
        EventBus.getDefault().post(new TaggedPair(4011, new Pair<>(totalSize - FileUtils.totalSize(scanResult), "")));
    }

}
