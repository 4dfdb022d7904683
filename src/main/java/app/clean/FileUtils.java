/*
 * File helpers for a cleaning flow: copying one file, summing and deleting lists of files, listing
 * a directory's subdirectory names, and searching a tree for non-empty files whose names end with
 * one of three suffixes from StringDecoder.decode. findJunkFiles and deleteFiles share a
 * ResultCallback<Long> convention of reporting one byte count per file, so a caller can keep a
 * running total while scanning or deleting.
 */
package app.clean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.device.check.callback.ResultCallback;

public class FileUtils {

    static {
        // Runs two StringDecoder.decode calls once, when the class is first loaded, and discards
        // their results.
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns true only when transferFrom finishes without an IOException. Both channels are
     * closed in finally either way, and a failure on close is printed but does not change the
     * result.
     */
    public static boolean copyFile(File source, File dest) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        boolean copied = false;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            // FileOutputStream creates dest or truncates it, so an existing file at that path is
            // overwritten.
            outputChannel = new FileOutputStream(dest).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
            copied = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputChannel != null) {
                try {
                    inputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return copied;
    }

    /**
     * The callback fires once per file, and only for files that existed and were actually deleted.
     * A file that fails to delete is skipped with no report, and a null cb still deletes.
     */
    public static void deleteFiles(List<File> fileList, ResultCallback<Long> cb) {
        for (final File f : fileList) {
            if (f.exists()) {
                // 删除前记录大小，删除后 length() 为 0
                long size = f.length();
                if (f.delete() && cb != null) {
                    cb.invoke(size);
                }
            }
        }
    }

    /**
     * Adds File.length for each entry; a file that does not exist adds 0.
     */
    public static long totalSize(List<File> fileList) {
        long result = 0;
        for (final File f : fileList) {
            result += f.length();
        }
        return result;
    }

    /**
     * Returns an immutable empty list when listFiles returns null, for example when path is not a
     * readable directory. Otherwise it returns a new list of the names of direct child directories
     * only, without recursion, in listFiles order.
     */
    public static List<String> listSubDirNames(String path) {
        File f = new File(path);
        File[] files = f.listFiles();

        if (files == null) {
            return Collections.emptyList();
        }

        List<String> pkgs = new ArrayList<>();

        for (File e : files) {
            if (e.isDirectory()) {
                pkgs.add(e.getName());
            }
        }
        return pkgs;
    }

    /**
     * Scans breadth-first: the direct children of path are checked first, then each subdirectory
     * is taken from the front of the dirs queue and its children are appended to the back, so
     * there is no recursion. A file matches when its length is non-zero and its name ends with any
     * of the three suffixes, so every reported size is positive. Each match is added to the result
     * and its size is passed to cb as soon as it is found. Directories whose listFiles returns
     * null are skipped.
     */
    public static LinkedList<File> findJunkFiles(String path, ResultCallback<Long> cb) {
        LinkedList<File> dirs = new LinkedList<>();
        LinkedList<File> files = new LinkedList<>();
        File root = new File(path);
        File[] tmps = root.listFiles();
        if (tmps != null) {
            for (File tmp : tmps) {
                if (tmp.isDirectory()) {
                    dirs.add(tmp);
                } else if (tmp.length() != 0L
                        && (tmp.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || tmp.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || tmp.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    files.add(tmp);
                    long size = tmp.length();
                    if (cb != null) {
                        cb.invoke(size);
                    }
                }
            }
        }
        /**
         * 遍历所有子目录
         */
        while (!dirs.isEmpty()) {
            File item = dirs.removeFirst();

            if (item.isDirectory()) {
                File[] children = item.listFiles();

                if (children == null) {
                    continue;
                }
                for (File tmp : children) {
                    if (tmp.isDirectory()) {
                        dirs.add(tmp);
                    } else if (tmp.length() != 0
                            && (tmp.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            || tmp.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            || tmp.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                        files.add(tmp);
                        long size = tmp.length();
                        if (cb != null) {
                            cb.invoke(size);
                        }
                    }
                }
            } else {
                // dirs only receives entries that were directories when they were queued, so this
                // branch runs only if an entry stopped being a directory before it was dequeued.
                if (item.length() != 0L
                        && (item.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || item.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || item.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    files.add(item);
                    long size = item.length();
                    if (cb != null) {
                        cb.invoke(size);
                    }
                }
            }
        }
        return files;
    }
}
