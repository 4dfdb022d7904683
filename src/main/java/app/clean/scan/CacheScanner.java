/*
 * Scans external storage for files to sort into three shared static lists (cache, residue, media),
 * keeping a running byte total and posting each visited file to EventBus as progress. startScan
 * resets the state and lists the top-level directory on the calling thread, then hands the walk to
 * TaskRunner, where scanDir and scanDirectory recurse and recordFile sorts each file by matching
 * its absolute path against patterns prefixed with storageRoot. When the walk ends the job sets
 * cancelled, which stops further recording and progress posts, and reports the total and per-list
 * sizes through SizeCallback. cleanCategory later deletes the entries of one list on another
 * TaskRunner job, and cancelScan clears everything.
 */
package app.clean.scan;

import android.os.Environment;

import androidx.core.util.Pair;
import java.io.File;
import java.util.ArrayList;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;
import org.greenrobot.eventbus.EventBus;

/**
 * 缓存扫描器
 */
public class CacheScanner {

    // ---------- 回调 ----------
    public interface SizeCallback {
        /**
         * Variable arity lets callers send different counts: startScan sends four values (total,
         * cache, residue, media), while deleteFiles sends a single 0 once deletion is done.
         */
        void onSizesReady(long... sizes);
    }

    // ---------- 分类结果 ----------
    public static ArrayList<File> cacheFiles = new ArrayList<>();
    /**
     * These lists, with cacheFiles above, are filled by recordFile and by scanDirectory's
     * empty-folder branch, and are cleared by startScan and cancelScan.
     */
    public static ArrayList<File> residueFiles = new ArrayList<>();
    public static ArrayList<File> mediaFiles = new ArrayList<>();

    /**
     * Sum of File.length for every entry added to any list, including empty directories;
     * recordFile and the empty-folder branch update it while holding the class lock.
     */
    public static long totalSize = 0;
    /**
     * Serves as both the cancel flag and the end-of-scan flag: startScan clears it, and the scan
     * job or cancelScan sets it. While it is true, recordFile, the empty-folder branch and
     * notifyProgress do nothing.
     */
    public static boolean cancelled = false;

    /**
     * Read once when the class loads; it is the prefix of every regex in recordFile.
     */
    public static String storageRoot =
            Environment.getExternalStorageDirectory().getAbsolutePath();

    // ---------- Getter ----------
    public static ArrayList getCacheFiles() { return cacheFiles; }
    public static ArrayList getResidueFiles() { return residueFiles; }
    public static ArrayList getMediaFiles() { return mediaFiles; }
    public static long getTotalSize() { return totalSize; }

    // ---------- 主入口 ----------
    public static synchronized void startScan(final SizeCallback callback) {
        // Runs under the class lock, which recordFile, cancelScan and scanDirectory's empty-folder
        // branch also take.
        cancelled = false;
        totalSize = 0;
        cacheFiles.clear();
        residueFiles.clear();
        mediaFiles.clear();

        // The scan root is the external storage directory plus a decoded suffix.
        final File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!root.exists()) {
            // If the root is missing, or (below) lists nothing or fails to list, the callback gets
            // four zeros directly on the calling thread instead of from the TaskRunner job.
            cancelScan();
            callback.onSizesReady(0, 0, 0, 0);
            return;
        }

        // File.listFiles returns null when the path is not a directory or cannot be read.
        final File[] rootFiles = root.listFiles();
        if (rootFiles == null || rootFiles.length == 0) {
            cancelScan();
            callback.onSizesReady(0, 0, 0, 0);
            return;
        }

        if (rootFiles != null && rootFiles.length > 0) {
            // startScan returns once the job is submitted, so its lock does not cover the walk
            // itself.
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // 遍历根目录并分类
                    for (File f : rootFiles) {
                        // Top-level files go to recordFile through scanFile. Directories whose
                        // names isExcluded matches are never descended.
                        if (f.isFile()) {
                            scanFile(f);
                        } else if (f.isDirectory() && !isExcluded(f)) {
                            scanDir(f);
                        }
                    }

                    // Marks the end of the walk, so any later recordFile or notifyProgress call is
                    // ignored.
                    cancelled = true;

                    // Each entry's length is read again at this point rather than reused from
                    // totalSize.
                    long cacheSize = sizeOf(getCacheFiles());
                    long residueSize = sizeOf(getResidueFiles());
                    long mediaSize = sizeOf(getMediaFiles());

                    callback.onSizesReady(
                            getTotalSize(),
                            cacheSize,
                            residueSize,
                            mediaSize
                    );
                }
            });
        }
    }

    // ---------- 文件分发 ----------
    public static void scanFile(File file) { addFile(file); }

    // ---------- 深度递归 + 分类 ----------
    public static void scanDir(File dir) { scanDirectory(dir); }

    // ---------- 按类型删除对应分类的文件 ----------
    public static void cleanCategory(int type, SizeCallback callback) {
        // 3001 selects cacheFiles, 3002 residueFiles and 3003 mediaFiles. Any other value deletes
        // nothing and never calls the callback.
        ArrayList<File> files;
        switch (type) {
            case 3001:
                files = cacheFiles;
                deleteFiles(files, callback);
                break;
            case 3002:
                files = residueFiles;
                deleteFiles(files, callback);
                break;
            case 3003:
                files = mediaFiles;
                deleteFiles(files, callback);
                break;
        }
    }

    // ---------- 删除文件 / 文件夹 ----------
    public static void deleteOlder(File file, long currentTime) {
        // Recurses into subdirectories but deletes a child file only if it was last modified
        // before currentTime. Callers pass System.currentTimeMillis(), so files changed before the
        // call qualify.
        if (file == null || !file.exists()) return;
        // Each node is made writable before any delete is attempted.
        file.setWritable(true);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteOlder(child, currentTime);
                    } else if (child.isFile() && child.lastModified() < currentTime) {
                        child.delete();
                    }
                }
            }
        }
        // The top-level file is deleted with no time check. A directory is removed only if it
        // ended up empty, and File.delete reports failure only through its unused return value.
        file.delete();
    }

    /**
     * Each entry is rebuilt from its absolute path and passed to deleteOlder with the time at that
     * moment. The list itself is not cleared, so the getters still return the deleted entries.
     */
    public static void deleteFiles(final ArrayList<File> files, final SizeCallback callback) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (files != null && files.size() > 0) {
                    for (int i = 0; i < files.size(); i++) {
                        deleteOlder(new File(files.get(i).getAbsolutePath()), System.currentTimeMillis());
                    }
                }
                // Called even when the list is null or empty.
                callback.onSizesReady(0);
            }
        });
    }

    // ---------- 内部：分发文件到对应分类 ----------
    public static void addFile(File file) {
        // Null and non-file arguments are filtered out before the synchronized recordFile is
        // called.
        if (file == null) return;
        if (!file.isFile()) return;
        recordFile(file);
    }

    // ---------- 内部：递归遍历 ----------
    public static void scanDirectory(File dir) {
        // Files go to addFile, subdirectories not matched by isSkippedDir recurse, and a directory
        // whose listing is null or empty is itself counted as cache.
        if (dir == null) return;
        if (!dir.isDirectory()) return;

        File[] children = dir.listFiles();
        if (children != null && children.length > 0) {
            for (File child : children) {
                if (child.isFile()) {
                    addFile(child);
                } else if (child.isDirectory() && !isSkippedDir(child)) {
                    scanDirectory(child);
                }
            }
        } else {
            // Takes the same class lock as recordFile, so the list addition and the total update
            // happen together.
            synchronized (CacheScanner.class) {
                // 空文件夹计入 cacheFiles
                if (cancelled) return;
                cacheFiles.add(dir);
                // For a directory, File.length returns a value that depends on the filesystem, not
                // the size of its contents.
                totalSize += dir.length();
                notifyProgress(dir, totalSize);
            }
        }
    }

    // ---------- 内部：汇总大小 ----------
    public static long sizeOf(ArrayList list) {
        return sumSize(list);
    }

    /**
     * Null or empty input gives 0, and an entry that no longer exists adds 0 because File.length
     * returns 0 for it. For example, a 1000-byte file plus a deleted file sums to 1000.
     */
    public static long sumSize(ArrayList<File> files) {
        long total = 0;
        if (files != null && files.size() != 0) {
            for (int i = 0; i < files.size(); i++) {
                total += files.get(i).length();
            }
        }
        return total;
    }

    // ---------- 内部：记录文件 ----------
    public static synchronized void recordFile(File file) {
        // The first matching branch wins. String.matches requires the regex storageRoot plus
        // decoded pattern to match the whole absolute path.
        if (cancelled) return;
        String path = file.getAbsolutePath();

        if (path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            cacheFiles.add(file);
            totalSize += file.length();
            notifyProgress(file, totalSize);
        } else if (path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))
                || file.getAbsolutePath().matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            residueFiles.add(file);
            totalSize += file.length();
            notifyProgress(file, totalSize);
        } else if (path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))
                || path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))
                || path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mediaFiles.add(file);
            totalSize += file.length();
            notifyProgress(file, totalSize);
        } else {
            // Files that match no pattern are still posted so progress covers every visited file,
            // but the total is unchanged.
            notifyProgress(file, totalSize);
        }
    }

    // ---------- 内部：路径过滤 ----------
    public static boolean isExcluded(File dir) {
        return isSkippedDir(dir);
    }

    /**
     * Compares only the directory's own name, with exact equality, against three decoded names. It
     * is applied at the top level through isExcluded and at every level of recursion.
     */
    public static boolean isSkippedDir(File dir) {
        String name = dir.getName();
        return name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ---------- 取消 ----------
    public static synchronized void cancelScan() {
        // Clears the shared state under the class lock and then calls TaskRunner.cancelAll. Any
        // exception is printed and swallowed.
        try {
            cancelled = true;
            totalSize = 0;
            cacheFiles.clear();
            residueFiles.clear();
            mediaFiles.clear();
            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------- 实时进度 ----------
    public static void notifyProgress(File file, long scannedSize) {
        // Posts a TaggedPair tagged 1010 holding the file and the running total to the default
        // EventBus. RubbishScanner2 posts under the same tag.
        if (cancelled) return;
        EventBus.getDefault().post(new TaggedPair<>(1010, new Pair<>(file, scannedSize)));
    }
}
