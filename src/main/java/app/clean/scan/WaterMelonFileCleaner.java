/*
 * Walks a directory under external storage on a background task. Each file is sorted into one of
 * three static lists (cache, apk, log) by matching its absolute path against patterns built from
 * the storage root, and matched lengths add to a running total. Each visited file posts an
 * EventBus event while not cancelled. The callback then receives the total and the three sizes.
 * cleanCategory later deletes one list's files on another task. All state is static and shared:
 * startScan and reset clear it, and cancelled stops classification and events.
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
 * 文件扫描
 *
 */
public class WaterMelonFileCleaner {

    /**
     * Category codes for cleanCategory; any other value makes it return without calling the
     * callback.
     */
    public static final int TYPE_CACHE = 3001;
    public static final int TYPE_APK = 3002;
    public static final int TYPE_LOG = 3003;
    /**
     * Shared by all callers and filled from the scan task; additions happen under the class lock
     * in classifyFile and in the empty-directory branch.
     */
    public static ArrayList<File> cacheFiles = new ArrayList<>();
    public static ArrayList<File> apkFiles = new ArrayList<>();
    public static ArrayList<File> logFiles = new ArrayList<>();
    public static long totalSize = 0L;
    /**
     * Computed once when the class loads; every path pattern in classifyFile starts with it.
     */
    public static String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Set false when a scan starts and true when a scan finishes or reset runs; while true,
     * classifyFile and postFileFound do nothing.
     */
    public static boolean cancelled = false;

    public interface CleanCallback {
        /**
         * startScan passes four sizes (total, cache, apk, log); deleteFiles passes a single 0.
         */
        void onResult(long... values);
    }

    /**
     * The lock covers only setup and submitting the task; the walk runs later inside the Runnable,
     * outside this lock.
     */
    public static synchronized void startScan(final CleanCallback callback) {
        cancelled = false;
        totalSize = 0L;
        cacheFiles.clear();
        apkFiles.clear();
        logFiles.clear();
        // The scan root is the storage directory followed by a suffix from StringDecoder.
        String androidDataRoot = new StringBuilder()
                .append(Environment.getExternalStorageDirectory().getAbsolutePath())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();

        final File scanRoot = new File(androidDataRoot);
        if (!scanRoot.exists()) {
            // reset also clears the lists and marks the scan cancelled; the callback then gets
            // four zeros at once, on the caller's thread.
            reset();
            callback.onResult(0L, 0L, 0L, 0L);
            return;
        }

        final File[] rootFiles = scanRoot.listFiles();

        if (rootFiles == null || rootFiles.length == 0) {
            reset();
            callback.onResult(0L, 0L, 0L, 0L);
        } else {
            if (rootFiles != null && rootFiles.length > 0) {

                // Top-level files are classified directly; top-level directories are walked unless
                // their name is excluded.
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < rootFiles.length; i++) {
                            File entry = rootFiles[i];
                            if (entry.isFile()) {
                                processFile(entry);
                            } else if (entry.isDirectory() && !isIgnored(entry)) {
                                processDirectory(entry);
                            }
                        }

                        // Marks the scan as finished, so later classifyFile and postFileFound
                        // calls return at once until the next startScan.
                        cancelled = true;
                        // These sizes are read from disk again, so they can differ from totalSize
                        // if files changed during the walk.
                        long cacheSize = totalSizeOf(getCacheFiles());
                        long apkSize = totalSizeOf(getApkFiles());
                        long logSize = totalSizeOf(getLogFiles());
                        callback.onResult(
                                getTotalSize(),
                                cacheSize,
                                apkSize,
                                logSize);
                    }
                });
            }
        }
    }

    public static void processFile(File file) {

        scanFile(file);
    }

    public static void processDirectory(File dir) {

        scanDirectory(dir);

    }

    /**
     * Used for top-level entries; scanDirectory calls isExcludedName directly at deeper levels.
     */
    public static boolean isIgnored(File dir) {
        return isExcludedName(dir);
    }

    /**
     * Returns the live static list, not a copy; cleanCategory deletes from these same lists.
     */
    public static ArrayList<File> getCacheFiles() {
        return cacheFiles;
    }

    public static ArrayList<File> getApkFiles() {
        return apkFiles;
    }

    public static ArrayList<File> getLogFiles() {
        return logFiles;
    }

    public static long getTotalSize() {
        return totalSize;
    }

    /**
     * Also cancels TaskRunner work; any Exception is printed and swallowed rather than passed to
     * the caller.
     */
    public static synchronized void reset() {
        try {
            cancelled = true;
            totalSize = 0L;
            cacheFiles.clear();
            apkFiles.clear();
            logFiles.clear();
            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scanFile(File fileToProcess) {
        if (fileToProcess == null) {
            return;
        }

        // 如果不是文件，直接返回，不删除
        if (!fileToProcess.isFile()) {
            return;
        }
        classifyFile(fileToProcess);
    }

    /**
     * The three patterns are tried in order and the first match wins, so a path counts once.
     * String.matches needs the whole absolute path to fit the pattern.
     */
    public static synchronized void classifyFile(File file) {
        if (cancelled) {
            return;
        }

        String path = file.getAbsolutePath();

        if (path.matches(
                new StringBuilder().append(externalStorageRoot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString())) {
            cacheFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(new StringBuilder().append(externalStorageRoot).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString())) {
            apkFiles.add(file);
            totalSize += file.length();
        } else if (path.matches(new StringBuilder().append(externalStorageRoot).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString())) {
            logFiles.add(file);
            totalSize += file.length();
        }

        // Posted for every file that reaches this point, matched or not; an unmatched file carries
        // the unchanged total.
        postFileFound(file, totalSize);
    }

    public static long totalSizeOf(ArrayList<File> filesToScan) {
        return sumFileSizes(filesToScan);
    }

    /**
     * Recursively scans a directory and its subdirectories.
     *
     * @param dirToScan File object for the directory to scan
     */
    public static void scanDirectory(File dirToScan) {
        if (dirToScan == null) return;
        // 如果不是文件夹，直接返回，不删除
        if (!dirToScan.isDirectory()) {
            return;
        }
        File[] files = dirToScan.listFiles();

        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                // Excluded names are skipped at every depth, not only at the top level.
                if (file.isDirectory() && !isExcludedName(file)) {
                    scanDirectory(file);
                } else if (file.isFile()) {
                    scanFile(file);
                }
            }
        } else {
            // A directory whose listing is empty, or fails, is itself added to cacheFiles; the
            // lock is needed because the list and total are shared.
            synchronized (WaterMelonFileCleaner.class) {
                //空文件夹
                if (cancelled) {
                    return;
                }
                cacheFiles.add(dirToScan);
                // Java leaves File.length unspecified for directories, so this adds whatever the
                // platform reports.
                totalSize += dirToScan.length();
                postFileFound(dirToScan, totalSize);
            }
        }
    }

    /**
     * Reads each length from disk again; a file that no longer exists counts 0.
     */
    public static long sumFileSizes(ArrayList<File> files) {
        if (files == null || files.size() == 0) {
            return 0;
        }
        long sum = 0L;
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            sum += f.length();
        }
        return sum;
    }

    /**
     * Exact, case-sensitive comparison with three names from StringDecoder.
     */
    public static boolean isExcludedName(File file) {
        return file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || file.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void postFileFound(File file, long size) {
        if (cancelled) {
            return;
        }
        // Subscribers get a TaggedPair tagged 1018 holding a Pair of the file and the running
        // total.
        EventBus.getDefault().post(
                new TaggedPair<>(
                        1018,
                        new Pair<>(file, size)));
    }

    /**
     * Deletes from the live list for the category; the list itself is not cleared afterwards.
     */
    public static void cleanCategory(int category, final CleanCallback callback) {
        ArrayList<File> files = null;
        switch (category) {

            case TYPE_CACHE:
                files = cacheFiles;
                break;

            case TYPE_APK:
                files = apkFiles;
                break;

            case TYPE_LOG:
                files = logFiles;
                break;
            default:
                return;
        }

        deleteFiles(files, callback);
    }

    public static void deleteFiles(final ArrayList<File> files, final CleanCallback callback) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (files != null && files.size() > 0) {
                    for (int i = 0; i < files.size(); i++) {
                        File f = files.get(i);
                        // Passes the current time as the cutoff, so any file last modified before
                        // this moment is removed.
                        File file = new File(f.getAbsolutePath());
                        deleteOldFiles(file, System.currentTimeMillis());
                    }
                }
                // Called once after all deletions, on the background task, with a single 0
                // whatever was deleted.
                callback.onResult(0L);
            }
        });

    }

    // Removes files older than cutoffTime, then tries to remove the entry itself
    public static void deleteOldFiles(File file, long cutoffTime) {
        if (file == null || !file.exists()) {
            return;
        }

        // The results of setWritable and delete are not checked, so failures pass without notice.
        file.setWritable(true);

        // Subdirectories recurse with the same cutoff; only regular files older than cutoffTime
        // are deleted at this level.
        if (file.isDirectory() && file.listFiles() != null) {
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    deleteOldFiles(child, cutoffTime);
                } else if (child.isFile() && child.lastModified() < cutoffTime) {
                    child.delete();
                }
            }
        }

        // Deleting a directory fails while it still holds entries, e.g. a file newer than the
        // cutoff, so such directories remain.
        file.delete();
    }

}
