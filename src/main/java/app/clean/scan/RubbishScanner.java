/*
 * Walks external storage, sorts files into four static junk collections and turns them into four
 * UI models for a ScanCallback. scanStorage clears the shared state, then visits each top-level
 * entry: files go through processFile and classifyFile, and directories go through scanDirectory.
 * One directory whose path matches a decoded name is read as per-package folders and collected by
 * collectFiles. Every counted file adds to totalSize and posts a progress event until the
 * cancelled flag is set. After the walk, the collections are wrapped by createAppModel and
 * createFileModel, in a fixed order.
 */
package app.clean.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.core.util.Pair;
import com.cqsqx.ql.R;
import com.wellero.ql.model.RubbishFileModel;
import com.wellero.ql.model.RubbishUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;
import org.greenrobot.eventbus.EventBus;

public class RubbishScanner {

    /**
     * Gets either an empty list, when storage is missing or empty, or exactly four models in the
     * order app, other, temp, apk.
     */
    public interface ScanCallback {
        void onScanComplete(ArrayList<RubbishUiModel> result);
    }

    /**
     * A running byte total shared by all four categories and never split per category; the
     * progress events carry this total, not each file's own size.
     */
    public static long totalSize = 0;
    /**
     * Maps a child folder name under the special package directory to every file found beneath
     * that folder.
     */
    public static HashMap<String, List<File>> appFiles = new HashMap<>();
    public static ArrayList<File> otherFiles = new ArrayList<>();
    public static ArrayList<File> tempFiles = new ArrayList<>();
    public static ArrayList<File> apkFiles = new ArrayList<>();
    /**
     * Captured once when the class loads; the path tests in classifyFile, scanDirectory and
     * createAppModel build on it.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * When true, classifyFile and scanDirectory return early and postProgress posts nothing, so
     * setting it stops both the walk and the events.
     */
    public static boolean cancelled = false;

    /**
     * Clears the shared state before it checks storage, so results from an earlier scan never mix
     * in. When the root is missing or lists nothing, resetState runs and the callback fires at
     * once on the calling thread; otherwise the walk and the callback run inside the Runnable
     * given to TaskRunner.
     */
    public static void scanStorage(final Context ctx, final ScanCallback callBack) {
        cancelled = false;
        totalSize = 0;
        appFiles.clear();
        otherFiles.clear();
        tempFiles.clear();
        apkFiles.clear();
        File storageRoot = Environment.getExternalStorageDirectory();
        if (null != storageRoot && storageRoot.exists()) {
            final File[] rootFiles = storageRoot.listFiles();
            // listFiles returns null when the directory cannot be read, and that is handled the
            // same as an empty root.
            if (null == rootFiles || rootFiles.length == 0) {
                resetState();
                callBack.onScanComplete(new ArrayList<RubbishUiModel>());
            } else if (null != rootFiles && rootFiles.length > 0) {
                TaskRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < rootFiles.length; i++) {
                            File f = rootFiles[i];
                            if (f.isFile()) {
                                RubbishScanner.visitFile(f);
                            } else if (f.isDirectory() && !RubbishScanner.isExcludedDir(f)) {
                                RubbishScanner.visitDirectory(f);
                            }
                        }
                        // Setting the flag before the models are built stops any further progress
                        // events once the walk is over.
                        RubbishScanner.setCancelled(true);
                        ArrayList<RubbishUiModel> models = new ArrayList<>();
                        // Each decoded string becomes the title of its model; the add calls below
                        // fix the order the callback sees.
                        RubbishUiModel appModel = RubbishScanner.buildAppModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), RubbishScanner.getAppFiles());
                        RubbishUiModel otherModel = RubbishScanner.buildFileModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), RubbishScanner.getOtherFiles());
                        RubbishUiModel tempModel = RubbishScanner.buildFileModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), RubbishScanner.getTempFiles());
                        RubbishUiModel apkModel = RubbishScanner.buildFileModel(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}), RubbishScanner.getApkFiles());
                        models.add(appModel);
                        models.add(otherModel);
                        models.add(tempModel);
                        models.add(apkModel);
                        callBack.onScanComplete(models);
                    }
                });
            }
        } else {
            resetState();
            callBack.onScanComplete(new ArrayList<RubbishUiModel>());
        }
    }

    public static void resetState() {
        try {
            cancelled = true;
            totalSize = 0;
            appFiles.clear();
            otherFiles.clear();
            tempFiles.clear();
            apkFiles.clear();
            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Posts the file and the running total as event 1008.
    public static void postProgress(File file, long scannedSize) {
        if (!cancelled) {
            EventBus.getDefault().post(new TaggedPair<>(1008, new Pair<>(file, scannedSize)));
        }
    }

    public static void visitFile(File file) {
        processFile(file);
    }

    /**
     * Files go into the first category that matches, and the others are not checked. For example,
     * a two-year-old file whose name would match the apk suffix still lands in otherFiles, because
     * the age test runs first.
     */
    public static void classifyFile(File f) {
        if (cancelled)
            return;
        long currentSize = 0;
        String fileName = f.getAbsolutePath();
        long lastModifiedTime = f.lastModified();
        long currentTime = System.currentTimeMillis();
        long difference = currentTime - lastModifiedTime;
        // 365L * 24 * 60 * 60 * 1000 is 31,536,000,000 ms, so any file last modified more than
        // about a year ago counts, as does any empty file. The temp test that follows uses
        // String.matches, so rootPath plus the decoded text is read as a regular expression and
        // not as a literal path.
        if (f.length() == 0 || difference > 365L * 24 * 60 * 60 * 1000) {
            otherFiles.add(f);
            totalSize += f.length();
            currentSize = totalSize;
        } else if (fileName.matches(rootPath + StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tempFiles.add(f);
            totalSize += f.length();
            currentSize = totalSize;
        } else if (fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            apkFiles.add(f);
            totalSize += f.length();
            currentSize = totalSize;
        } else {
            // A file in no category still posts an event with the unchanged total, so progress
            // moves for every file visited.
            currentSize = totalSize;
        }
        postProgress(f, currentSize);
    }

    public static void visitDirectory(File dir) {
        scanDirectory(dir);
    }

    /**
     * Recurses depth-first. Only one directory, the one equal ignoring case to rootPath plus a
     * decoded suffix, is handed to collectFiles child by child; every other directory has its
     * files classified and its subdirectories scanned, unless their names are excluded.
     */
    public static void scanDirectory(File dir) {
        if (cancelled)
            return;
        if (null == dir)
            return;

        if (!dir.isDirectory())
            return;
        String name = dir.getAbsolutePath();
        if (name.equalsIgnoreCase(rootPath + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File[] files = dir.listFiles();
            if (null != files && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File file = files[i];
                    // This local list shadows the static field of the same name, which is why the
                    // put on the next line is qualified with the class name.
                    List<File> appFiles = RubbishScanner.collectFiles(
                            name +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    file.getName() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Keyed by the child folder's bare name; createAppModel later looks up that
                    // key as a package name.
                    RubbishScanner.appFiles.put(file.getName(), appFiles);
                }
                return;
            } else if (cancelled) {
                return;
            }
        } else {
            File[] files = dir.listFiles();
            if (null != files && files.length > 0) {
                int len = files.length;
                for (int i = 0; i < len; i++) {
                    File file = files[i];
                    if (file.isFile()) {
                        processFile(file);
                    } else if (file.isDirectory()) {
                        if (!RubbishScanner.matchesExcludedName(file)) {
                            scanDirectory(file);
                        }
                    }
                }
                return;
            } else if (cancelled) {
                return;
            }
        }
        // Reached only when a directory lists as null or empty and no cancel is seen, so
        // unreadable or empty folders, the special one included, are counted as other rubbish.
        otherFiles.add(dir);
        totalSize += dir.length();
        postProgress(dir, totalSize);
    }

    public static boolean isExcludedDir(File f) {
        return matchesExcludedName(f);
    }

    /**
     * Walks breadth-first: the top-level files come first, then each queued folder's files in the
     * order the folders were found. Folders themselves are never added to the result. A path that
     * does not exist gives an empty list and adds nothing to totalSize.
     */
    public static List<File> collectFiles(String path) {
        List<File> result = new ArrayList<File>();
        File f = new File(path);
        if (f.exists()) {
            LinkedList<File> folderList = new LinkedList<File>();
            File[] children = f.listFiles();
            if (children != null) {
                for (File file : children) {
                    if (file.isDirectory()) {
                        folderList.add(file);
                    } else {
                        result.add(file);
                        totalSize = totalSize + file.length();
                        postProgress(file, totalSize);
                    }
                }
            }
            // Unreadable folders give null from listFiles and are skipped instead of ending the
            // walk.
            while (!folderList.isEmpty()) {
                File child = folderList.removeFirst();
                File[] grandChildren = child.listFiles();
                if (grandChildren == null) {
                    continue;
                }
                for (File file : grandChildren) {
                    if (file.isDirectory()) {
                        folderList.add(file);
                    } else {
                        result.add(file);
                        totalSize = totalSize + file.length();
                        postProgress(file, totalSize);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a model with status false, so it is not preselected, while each entry is marked true.
     * When the list is null or empty, no list or size is set on the model.
     */
    public static RubbishUiModel createFileModel(Context c, String title, final ArrayList<File> files) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(title);
        model.setStatus(false);
        model.setType(1);
        if (null != files && files.size() != 0) {
            ArrayList<RubbishFileModel> list = new ArrayList<>();
            long all = 0;
            for (int i = 0; i < files.size(); i++) {
                RubbishFileModel data = new RubbishFileModel();
                data.setName(files.get(i).getName());
                long size = files.get(i).length();
                all += size;
                data.setSize(size);
                data.setStatus(true);
                data.setPath(files.get(i).getAbsolutePath());
                // Directories are tested first, so a folder whose name ends with the decoded
                // suffix still gets the folder icon.
                if (files.get(i).isDirectory()) {
                    data.setIcon(c.getResources().getDrawable(R.drawable.ic_folder));
                } else if (files.get(i).getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    data.setIcon(c.getResources().getDrawable(R.drawable.ic_apk));
                } else {
                    data.setIcon(c.getResources().getDrawable(R.drawable.ic_file));
                }
                list.add(data);
            }
            model.setList(list);
            if (all > 0) {
                model.setMb(all);
            } else {
                model.setMb(0);
            }
        }
        return model;
    }

    /**
     * Builds one entry per package key, with its installed label and icon and the summed size of
     * its files. Keys with no installed package make getPackageInfo throw NameNotFoundException,
     * and the empty catch drops that entry, as it does for any other failure.
     */
    public static RubbishUiModel createAppModel(Context c, String title, HashMap<String, List<File>> filesByPackage) {
        RubbishUiModel model = new RubbishUiModel();
        model.setText(title);
        model.setStatus(true);
        model.setType(1);

        if (null == filesByPackage || filesByPackage.size() == 0) {
            return model;
        }
        ArrayList<File> allFileList = new ArrayList<>();
        allFileList.clear();
        ArrayList<RubbishFileModel> list = new ArrayList<RubbishFileModel>();
        PackageManager manager = c.getPackageManager();
        long all = 0;
        for (Map.Entry<String, List<File>> entry : filesByPackage.entrySet()) {
            try {
                allFileList.addAll(entry.getValue());
                String packageName = entry.getKey();
                PackageInfo packInfo = manager.getPackageInfo(packageName, 0);
                if (packInfo != null) {
                    RubbishFileModel data = new RubbishFileModel();
                    Drawable appIcon = packInfo.applicationInfo.loadIcon(manager);
                    String appName = packInfo.applicationInfo.loadLabel(manager).toString();
                    data.setIcon(appIcon);
                    data.setName(appName);
                    data.setStatus(true);
                    data.setPath(rootPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The cast holds because collectFiles returns an ArrayList.
                    ArrayList<File> files = (ArrayList<File>) entry.getValue();
                    long size = 0;
                    if (null != files && files.size() > 0) {
                        for (int i = 0; i < files.size(); i++) {
                            size = size + files.get(i).length();
                        }
                        all = all + size;
                        data.setSize(size);
                    }
                    // Entries whose files total zero bytes, or that have no files, are left out of
                    // the list.
                    if (data.getSize() > 0)
                        list.add(data);
                }
            } catch (Exception e) {
            }
        }
        model.setList(list);
        if (all > 0) {
            model.setMb(all);
        } else {
            model.setMb(0);
        }
        return model;
    }

    /**
     * Checks four decoded names: the first ignoring case, two exactly and one as a prefix. It is
     * used both for top-level directories and inside the recursion.
     */
    public static boolean matchesExcludedName(File f) {
        return f.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || f.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || f.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || f.getName().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Non-files, such as directories or paths that no longer exist, are ignored here, so
     * classifyFile only ever sees regular files.
     */
    public static void processFile(File file) {
        if (null == file)
            return;
        if (!file.isFile())
            return;
        classifyFile(file);
    }

    public static boolean setCancelled(boolean flag) {
        cancelled = flag;
        return cancelled;
    }

    /**
     * These getters return the live static collections as raw types, so a later scan's clear calls
     * empty whatever a caller is holding.
     */
    public static HashMap getAppFiles() {
        return appFiles;
    }

    public static RubbishUiModel buildAppModel(Context context, String title, HashMap filesByPackage) {
        return createAppModel(context, title, filesByPackage);
    }

    public static ArrayList getOtherFiles() {
        return otherFiles;
    }

    public static RubbishUiModel buildFileModel(Context context, String title, ArrayList files) {
        return createFileModel(context, title, files);
    }

    public static ArrayList getTempFiles() {
        return tempFiles;
    }

    public static ArrayList getApkFiles() {
        return apkFiles;
    }
}
