package app.cleaner;

import android.os.Environment;

import com.wellero.ql.model.ToolUIModel;

import j.j.i.d;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import app.pair.TaggedPair;

import u.b.a.c;

import app.main.core.StringDecoder;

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
        totalBytes += v;
        c.c().k(new TaggedPair(4008, new d<>(totalBytes, totalBytes)));
    }

    private void performClean() {
        final long selected = FileUtils.totalSize(cacheFiles2);
        FileUtils.deleteFiles(getScanResult(), v -> {});
        totalBytes -= selected;
        cacheFiles2.clear();
        c.c().k(new TaggedPair(6001, new d<>(FileUtils.totalSize(cacheFiles2), totalBytes)));
        c.c().k(new TaggedPair(9002, new d<>(ToolUIModel.ClickType.WECHAT, 0)));
    }

    private void scanAll() {
        this.reset();
        this.scanCacheFiles();
        this.scanExternalFiles();
    }

    public final void onFileFound(final Long v) {
        totalBytes += v;
        Long valueOf = Long.valueOf(totalBytes);
        c.c().k(new TaggedPair(4007, new d<>(v, valueOf)));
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
        cacheFiles2 = FileUtils.findJunkFiles(format, l -> addScannedSize(l));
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
        CacheCleaner.this.dataFiles.addAll(FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l)));
        Long valueOf = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.dataFiles));
        List dataList = CacheCleaner.this.dataFiles;
        File firstData;
        if (dataList.isEmpty()) {
            firstData = null;
        } else {
            firstData = (File) CacheCleaner.this.dataFiles.get(0);
        }
        c.c().k(new TaggedPair(4002, new d<>(valueOf, firstData)));
        CacheCleaner.this.tempFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l));
        Long valueOf2 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.tempFiles));
        List tempList = CacheCleaner.this.tempFiles;
        File firstTemp;
        if (tempList.isEmpty()) {
            firstTemp = null;
        } else {
            firstTemp = (File) CacheCleaner.this.tempFiles.get(0);
        }
        c.c().k(new TaggedPair(4003, new d<>(valueOf2, firstTemp)));
        CacheCleaner.this.thumbFiles = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath), l -> CacheCleaner.this.onFileFound(l));
        Long valueOf3 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.thumbFiles));
        List thumbList = CacheCleaner.this.thumbFiles;
        File firstThumb;
        if (thumbList.isEmpty()) {
            firstThumb = null;
        } else {
            firstThumb = (File) CacheCleaner.this.thumbFiles.get(0);
        }
        c.c().k(new TaggedPair(4004, new d<>(valueOf3, firstThumb)));
        CacheCleaner.this.logFiles2 = FileUtils.findJunkFiles(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), basePath, subDirName), l -> CacheCleaner.this.onFileFound(l));
        Long valueOf4 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.logFiles2));
        List logList = CacheCleaner.this.logFiles2;
        File firstLog;
        if (logList.isEmpty()) {
            firstLog = null;
        } else {
            firstLog = (File) CacheCleaner.this.logFiles2.get(0);
        }
        c.c().k(new TaggedPair(4005, new d<>(valueOf4, firstLog)));
        String apkPath = basePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + subDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
        CacheCleaner.this.apkFiles = FileUtils.findJunkFiles(apkPath, l -> CacheCleaner.this.onFileFound(l));
        Long valueOf5 = Long.valueOf(FileUtils.totalSize(CacheCleaner.this.apkFiles));
        List apkList = CacheCleaner.this.apkFiles;
        File firstApk;
        if (apkList.isEmpty()) {
            firstApk = null;
        } else {
            firstApk = (File) CacheCleaner.this.apkFiles.get(0);
        }
        c.c().k(new TaggedPair(4006, new d<>(valueOf5, firstApk)));
        c.c().k(new TaggedPair(4011, new d<>(totalBytes - cacheFiles2.size(), "")));
    }

}
