/*
 * Scans the entries of a directory whose path is the external storage root plus a decoded suffix,
 * on a background task, and sorts each file into one of three lists by matching its absolute path
 * against regex patterns. A running byte total is kept alongside. While not stopped, every visited
 * file posts a TaggedPair with code 1016, carrying the file and the current total, on the default
 * EventBus. All results live in static fields shared across calls, so scanStorage clears them
 * first, and reset() clears them and halts further classification. After a scan, cleanCategory
 * deletes one list's files on the same task pool and reports through ScanCallback.
 */
package app.clean.scan;

import android.os.Environment;

import androidx.core.util.Pair;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;

public class FileCleaner {

    /**
     * Sum of length() over files added to any list plus empty directories. It is written only
     * under the class lock, by classifyFile, the empty-directory branch, scanStorage and reset.
     */
    public static long totalSize =
        0L;

    /**
     * Filled by classifyFile according to which path pattern matches first; this list also
     * receives empty or unlistable directories.
     */
    public static ArrayList<File> cacheFiles =
        new ArrayList<File>();
    public static ArrayList<File> videoCacheFiles =
        new ArrayList<File>();
    public static ArrayList<File> videoFiles =
        new ArrayList<File>();

    /**
     * When true, classifyFile, the empty-directory branch and postProgress do nothing. scanStorage
     * clears it at start and its background task sets it once the walk ends, so work still running
     * after reset() adds and posts nothing.
     */
    public static boolean stopped =
        false;

    /**
     * Read once at class load and used as the prefix of the regular expressions passed to
     * String.matches in classifyFile.
     */
    public static String storageRoot =
        Environment.getExternalStorageDirectory().getAbsolutePath();

    // ---------------------------------------------------------------------

    public interface ScanCallback {
        /**
         * scanStorage passes total, cache, video-cache and video sizes, or four zeros when there
         * is nothing to scan; deleteFilesAsync passes a single 0.
         */
        public void onResult(long... sizes);
    }

    // ---------------------------------------------------------------------

    public static void scanFile(File fileOrNull) {
        // Null and non-regular entries are ignored, which makes classifyFile's non-null
        // expectation hold.
        if(fileOrNull == null)
            return;
        if(!fileOrNull.isFile())
            return;
        classifyFile(fileOrNull);
    }

    /**
     * True when the directory name equals one of three decoded names; such directories are skipped
     * by the recursive walk and at scanStorage's top level.
     */
    public static boolean isNameIgnored(File file) {
        return (
            file.getName().equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
            file.getName().equals(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
            file.getName().equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
        );
    }

    /**
     * These getters return the live static lists, so callers see later additions and clears.
     */
    public static ArrayList getCacheFiles() {
        return cacheFiles;
    }

    public static ArrayList getVideoCacheFiles() {
        return videoCacheFiles;
    }

    public static ArrayList getVideoFiles() {
        return videoFiles;
    }

    public static long getTotalSize() {
        return totalSize;
    }

    /**
     * Adds length() of each entry; length() is 0 for files that no longer exist. Example: files of
     * 100 and 250 bytes give 350.
     */
    public static long computeSize(ArrayList<File> files) {
        if(files == null || files.size() == 0) {
            return 0L;
        }
        long size = 0L;
        for(int i = 0; i < files.size(); i++) {
           size += files.get(i).length();
        }
        return size;
    }

    /**
     * Patterns are tested in order and only the first match counts, so a path matching several
     * lands in one list. The class lock keeps list and total updates from interleaving between
     * threads.
     */
    public static synchronized void classifyFile(File fileOrNull) {
        if(stopped) {
            return;
        }

        String path = fileOrNull.getAbsolutePath();
        boolean isTrackable = false;

        if(path.matches(storageRoot + StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            cacheFiles.add(fileOrNull);
            isTrackable = true;
        } else if(path.matches(storageRoot + StringDecoder.decode(new byte[] {}, new byte[] {}))){
            videoCacheFiles.add(fileOrNull);
            isTrackable = true;
        } else if(path.matches(storageRoot + StringDecoder.decode(new byte[] {}, new byte[] {}))){
            videoFiles.add(fileOrNull);
            isTrackable = true;
        }

        // Untracked files still post progress with the unchanged total, so listeners see every
        // visited file.
        if(isTrackable) {
            totalSize += fileOrNull.length();
            postProgress(fileOrNull, totalSize);
        } else {
            postProgress(fileOrNull, totalSize);
        }
    }

    /**
     * Depth-first walk: files go through scanFile, subdirectories recurse unless their name is
     * ignored, and a directory whose listFiles() is null (unreadable) or empty is recorded as
     * cache.
     */
    public static void scanDirectoryRecursive(File fileOrNull) {

        if(fileOrNull == null) {
            return;
        }

        if(!fileOrNull.isDirectory()) {
            return;
        }

        File[] children = fileOrNull.listFiles();

        if(children != null && children.length > 0) {

            for(File f : children) {

                if(f.isFile()) {
                    scanFile(f);
                } else if (f.isDirectory()) {
                    if(!isNameIgnored(f)) {
                        scanDirectoryRecursive(f);
                    }
                }
            }

        } else {
            // Takes the same lock as classifyFile because it changes the shared list and total
            // directly.
            synchronized (FileCleaner.class) {

                if (stopped) {
                    return;
                }

                // empty directories are counted as cache
                cacheFiles.add(fileOrNull);

                totalSize += fileOrNull.length();
                postProgress(fileOrNull, totalSize);

            }
        }
    }

    public static void scanDirectory(File fileOrNull) {
        scanDirectoryRecursive(fileOrNull);
    }

    public static void addFile(File fileOrNull) {
        scanFile(fileOrNull);
    }

    /**
     * Visits children first, deleting files whose lastModified is before pointInTime and recursing
     * into subdirectories, then attempts to delete fileToDelete itself whatever its age. For a
     * directory that last delete only takes effect if it is empty by then.
     */
    public static void deleteOlderThan(File fileToDelete, long pointInTime) {

        if(fileToDelete == null) {
            return;
        }

        if(!fileToDelete.exists()) {
            return;
        }

        fileToDelete.setWritable(true);

        if(fileToDelete.isDirectory() && fileToDelete.listFiles() != null) {
            for(File currentFile : fileToDelete.listFiles()) {
                if(currentFile.isDirectory()) {
                    deleteOlderThan(currentFile, pointInTime);
                } else {
                    if(
                        currentFile.isFile() &&
                        currentFile.lastModified() < pointInTime
                    ) {
                        currentFile.delete();
                    }
                }
            }
        }

        fileToDelete.delete();
    }

    /**
     * Runs on TaskRunner's pool and uses the current time as the cutoff, so files modified before
     * now are removed. The callback fires with 0 even for a null or empty list, and the list
     * itself is left unchanged.
     */
    public static void deleteFilesAsync(final ArrayList<File> filesToDelete, final ScanCallback callback) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if(filesToDelete != null && filesToDelete.size() > 0) {
                    for(int i = 0; i < filesToDelete.size(); i++) {

                        deleteOlderThan(new File(filesToDelete.get(i).getAbsolutePath()),
                                System.currentTimeMillis());
                    }
                }
                callback.onResult(0L);
            }
        });
    }

    /**
     * Subscribers recognise scan progress by code 1016 and read the file and running total from
     * the pair.
     */
    public static void postProgress(File fileOrNull, long totalSize) {
        if(stopped) {
            return;
        }
        EventBus.getDefault().post(
            new TaggedPair(
                1016, new Pair(fileOrNull, totalSize)
            )
        );
    }

    /**
     * Queued tasks are removed through cancelAll. A task already running continues, but with
     * stopped set, its classification and progress posts do nothing.
     */
    public static synchronized void reset() {
        try {
            stopped = true;
            totalSize = 0L;
            cacheFiles.clear();
            videoCacheFiles.clear();
            videoFiles.clear();
            TaskRunner.cancelAll();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------

    public static synchronized void scanStorage(final ScanCallback callback) {

        // A fresh scan starts by clearing the flag, total and lists under the class lock, before
        // anything is scheduled.
        stopped = false;
        totalSize = 0L;

        cacheFiles.clear();
        videoCacheFiles.clear();
        videoFiles.clear();

        final File[] children;

        File file = new File(
            Environment.getExternalStorageDirectory().getAbsolutePath() +
            StringDecoder.decode(new byte[] {}, new byte[] {})
        );

        // When the root is missing, or lists as null or empty, reset() runs and the callback gets
        // four zeros synchronously on the caller's thread.
        if(!file.exists()) {
            reset();
            callback.onResult(0l, 0l, 0l, 0l);
            return;
        }

        children = file.listFiles();

        if(children == null || children.length == 0) {
            reset();
            callback.onResult(0l, 0l, 0l, 0l);
            return;
        }

        if(children != null && children.length > 0) {

            // The walk runs on the pool, so scanStorage returns at once and releases the class
            // lock; the task takes that lock again per file through classifyFile.
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {

                    for(int i = 0; i < children.length; i++) {
                        File c = children[i];
                        if (c.isFile()) {
                            addFile(c);
                        } else if(c.isDirectory()) {
                            if(!isFileIgnored(c)) {
                                scanDirectory(c);
                            }
                        }
                    }

                    // Set before summing so no further classification or progress posts happen
                    // once results are reported.
                    stopped = true;

                    // Sizes are recomputed with fresh length() calls, so they can differ from
                    // totalSize if files changed meanwhile.
                    long cacheSize = sumSizes(getCacheFiles());
                    long videoCacheSize = sumSizes(getVideoCacheFiles());
                    long videoSize = sumSizes(getVideoFiles());

                    callback.onResult(
                        getTotalSize(),
                        cacheSize, videoCacheSize, videoSize
                    );
                }
            });

        }
    }

    public static boolean isFileIgnored(File fileOrNull) {
        return isNameIgnored(fileOrNull);
    }

    public static long sumSizes(ArrayList files) {
        return computeSize(files);
    }

    /**
     * Maps 3001, 3002 and 3003 to the cache, video-cache and video lists; any other id does
     * nothing and the callback is never called.
     */
    public static void cleanCategory(int categoryId, ScanCallback callback) {

        switch(categoryId) {
            case 3001:
                deleteFilesAsync(getCacheFiles(), callback);
                break;
            case 3002:
                deleteFilesAsync(getVideoCacheFiles(), callback);
                break;
            case 3003:
                deleteFilesAsync(getVideoFiles(), callback);
                break;
        }

    }

    // ---------------------------------------------------------------------
}
