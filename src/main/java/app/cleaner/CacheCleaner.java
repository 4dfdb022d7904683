package app.cleaner;

import android.os.Environment;

import com.wellero.ql.model.ToolUIModel;

import androidx.core.util.Pair;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;

import app.clean.core.StringDecoder;

import app.clean.FileUtils;

import app.clean.scan.TaskRunner;

public class CacheCleaner extends BaseScanner {

    public CacheCleaner() {
    }

    public static final class Holder {
        public static final CacheCleaner INSTANCE = new CacheCleaner();

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }

    public static CacheCleaner getInstance() {
        return CacheCleaner.Holder.getInstance();
    }

    private void addScannedSize(final Long v) {
        totalSize += v;
        EventBus.getDefault().post(new TaggedPair(4008, new Pair<>(totalSize, totalSize)));
    }

    private void performClean() {
        final long selected = FileUtils.totalSize(scanResult);
        FileUtils.deleteFiles(getScanResult(), v -> {});
        totalSize -= selected;
        scanResult.clear();
        EventBus.getDefault().post(new TaggedPair(6001, new Pair<>(FileUtils.totalSize(scanResult), totalSize)));
        EventBus.getDefault().post(new TaggedPair(9002, new Pair<>(ToolUIModel.ClickType.WECHAT, 0)));
    }

    private void scanAll() {
        this.reset();
        this.scanCacheFiles();
        this.scanExternalFiles();
    }

    public final void onFileFound(final Long v) {
        totalSize += v;
        Long valueOf = Long.valueOf(totalSize);
        EventBus.getDefault().post(new TaggedPair(4007, new Pair<>(v, valueOf)));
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
        final String format = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        scanResult = FileUtils.findJunkFiles(format, l -> addScannedSize(l));
    }

    public final void scanExternalFiles() {
        final String basePath = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        // keeps the last sub-directory whose name is longer than 16 characters
        String subDirName = null;
        for (String dirName : FileUtils.listSubDirNames(basePath)) {
            if (dirName.length() > 16) {
                subDirName = dirName;
            }
        }

        // each category posts its total size and its first file, or null when empty
        CacheCleaner.this.packageFiles.addAll(FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l)));
        Long valueOf = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.packageFiles));
        List dataList = CacheCleaner.this.packageFiles;
        File firstData;
        if (dataList.isEmpty()) {
            firstData = null;
        } else {
            firstData = (File) CacheCleaner.this.packageFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4002, new Pair<>(valueOf, firstData)));
        CacheCleaner.this.thumbnailFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l));
        Long valueOf2 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.thumbnailFiles));
        List tempList = CacheCleaner.this.thumbnailFiles;
        File firstTemp;
        if (tempList.isEmpty()) {
            firstTemp = null;
        } else {
            firstTemp = (File) CacheCleaner.this.thumbnailFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4003, new Pair<>(valueOf2, firstTemp)));
        CacheCleaner.this.cacheFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath), l -> CacheCleaner.this.onFileFound(l));
        Long valueOf3 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.cacheFiles));
        List thumbList = CacheCleaner.this.cacheFiles;
        File firstThumb;
        if (thumbList.isEmpty()) {
            firstThumb = null;
        } else {
            firstThumb = (File) CacheCleaner.this.cacheFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4004, new Pair<>(valueOf3, firstThumb)));
        CacheCleaner.this.residualFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l));
        Long valueOf4 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.residualFiles));
        List logList = CacheCleaner.this.residualFiles;
        File firstLog;
        if (logList.isEmpty()) {
            firstLog = null;
        } else {
            firstLog = (File) CacheCleaner.this.residualFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4005, new Pair<>(valueOf4, firstLog)));
        String apkPath = basePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + subDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
        CacheCleaner.this.logFiles = FileUtils.findJunkFiles(apkPath, l -> CacheCleaner.this.onFileFound(l));
        Long valueOf5 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.logFiles));
        List apkList = CacheCleaner.this.logFiles;
        File firstApk;
        if (apkList.isEmpty()) {
            firstApk = null;
        } else {
            firstApk = (File) CacheCleaner.this.logFiles.get(0);
        }
        EventBus.getDefault().post(new TaggedPair(4006, new Pair<>(valueOf5, firstApk)));
        EventBus.getDefault().post(new TaggedPair(4011, new Pair<>(totalSize - FileUtils.totalSize(scanResult), "")));
    }

}
