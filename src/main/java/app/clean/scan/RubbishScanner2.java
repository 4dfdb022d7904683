/*
 * Walks external storage on a TaskRunner job and groups what it finds into per-package file lists
 * taken from one specific directory, plus residue, media and temporary lists, while keeping a
 * running byte total and posting progress to EventBus. startScan resets the static state, and the
 * job recurses through scanDirectory, collectFiles and recordFile. Afterwards the job sets
 * cancelled, builds RubbishUiModel groups through packageModel and buildListModel, and passes them
 * in a fixed order to ScanCallback. cleanSelected later deletes the paths of every selected file
 * model inside those groups.
 */
package app.clean.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.util.Pair;
import com.cqsqx.ql.R;
import com.wellero.ql.model.RubbishFileModel;
import com.wellero.ql.model.RubbishUiModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;
import org.greenrobot.eventbus.EventBus;

/**
 * 垃圾文件扫描器
 */
public class RubbishScanner2 {

    // ---------- 回调接口 ----------
    public interface ScanCallback {
        /**
         * Receives either an empty list (root missing or empty) or four groups in the order
         * package, residue, media, temp.
         */
        void onScanFinished(ArrayList<RubbishUiModel> results);
    }

    // ---------- 分类静态变量 ----------
    public static HashMap<String, List<File>> packageFiles = new HashMap<>();
    /**
     * Together with packageFiles above, which maps each subdirectory name of the special directory
     * to every file beneath it, these lists hold the scan result. startScan and cancelScan clear
     * all four.
     */
    public static ArrayList<File> residueFiles = new ArrayList<>();
    public static ArrayList<File> mediaFiles   = new ArrayList<>();
    public static ArrayList<File> tempFiles    = new ArrayList<>();
    /**
     * Grows for each list entry and for every file that collectFiles gathers into packageFiles.
     */
    public static long   totalSize = 0;
    /**
     * Same dual role as in CacheScanner: it is set when the walk ends or is cancelled, and while
     * it is true, scanDirectory, recordFile and notifyProgress return early.
     */
    public static boolean cancelled = false;

    public static String storageRoot =
            Environment.getExternalStorageDirectory().getAbsolutePath();

    // ---------- Getter ----------
    public static HashMap getPackageFiles() { return packageFiles; }
    /**
     * The getters return the live collections as raw types.
     */
    public static ArrayList getResidueFiles() { return residueFiles; }
    public static ArrayList getMediaFiles() { return mediaFiles; }
    public static ArrayList getTempFiles() { return tempFiles; }

    // ---------- 删除文件 / 文件夹 ----------
    public static void deleteOlder(File file, long currentTime) {
        // Deletes child files only if they were modified before currentTime and recurses into
        // subdirectories. It then deletes the argument itself, which succeeds for a directory only
        // if it has become empty.
        if (file == null || !file.exists()) return;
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
        file.delete();
    }

    // ---------- 主入口 ----------
    public static void startScan(Context context, ScanCallback callback) {
        // Resets the shared state. Unlike CacheScanner, this method takes no lock.
        cancelled = false;
        totalSize = 0;
        packageFiles.clear();
        residueFiles.clear();
        mediaFiles.clear();
        tempFiles.clear();

        // The scan starts directly at the external storage directory, with no extra suffix.
        final File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.exists()) {
            // On a missing root or an empty or failed listing, the callback gets an empty list on
            // the calling thread.
            cancelScan();
            callback.onScanFinished(new ArrayList<>());
            return;
        }

        final File[] rootFiles = root.listFiles();
        if (rootFiles == null || rootFiles.length == 0) {
            cancelScan();
            callback.onScanFinished(new ArrayList<>());
            return;
        }

        if (rootFiles != null && rootFiles.length > 0) {
            // The walk and the model building run inside the TaskRunner job. startScan returns as
            // soon as the job is submitted.
            TaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    // 遍历根目录并分类
                    for (File f : rootFiles) {
                        // Top-level files go straight to recordFile. Directories matched by
                        // isExcluded are skipped.
                        if (f.isFile()) {
                            scanFile(f);
                        } else if (f.isDirectory() && !isExcluded(f)) {
                            scanDir(f);
                        }
                    }

                    // Marks the end of the walk, so recording and progress stop before the models
                    // are built.
                    setCancelled(true);

                    // 组装结果
                    ArrayList<RubbishUiModel> list = new ArrayList<>();
                    // Group titles are decoded strings. The order in which the groups are added
                    // below is the order ScanCallback receives.
                    RubbishUiModel packageModel = createPackageModel(context,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), getPackageFiles());
                    RubbishUiModel residueModel = listModel(context,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), getResidueFiles());
                    RubbishUiModel mediaModel   = listModel(context,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaFiles());
                    RubbishUiModel tempModel    = listModel(context,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), getTempFiles());
                    list.add(packageModel);
                    list.add(residueModel);
                    list.add(mediaModel);
                    list.add(tempModel);

                    callback.onScanFinished(list);
                }
            });
        }
    }

    // ---------- 文件分发 ----------
    public static void scanFile(File file) { addFile(file); }

    // ---------- 深度递归 + 分类 ----------
    public static void scanDir(File dir) { scanDirectory(dir); }

    // ---------- 内部：分发文件到对应分类 ----------
    public static void addFile(File file) {
        if (file == null) return;
        if (!file.isFile()) return;
        recordFile(file);
    }

    // ---------- 内部：递归遍历 ----------
    public static void scanDirectory(File dir) {
        // Checked on every entry, so a cancel stops further descent, although a listing already
        // being iterated continues its loop.
        if (cancelled) return;
        if (dir == null) return;
        if (!dir.isDirectory()) return;
        String path = dir.getAbsolutePath();

        // 特定目录单独处理：按子目录名归组其下所有文件
        if (path.equalsIgnoreCase(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File[] packageDirs = dir.listFiles();
            if (packageDirs != null && packageDirs.length > 0) {
                for (File f : packageDirs) {
                    String packagePath = path + StringDecoder.decode(new byte[]{}, new byte[]{}) + f.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // collectFiles returns an empty list for a path that does not exist, so such a
                    // child still gets a key with an empty list.
                    List<File> packageFileList = collectFiles(packagePath);
                    packageFiles.put(f.getName(), packageFileList); // 包文件夹
                }
            } else {
                // If the special directory is empty or cannot be listed, it is counted as residue
                // instead.
                if (cancelled) return;
                residueFiles.add(dir); // 空文件夹算残留
                totalSize += dir.length();
                notifyProgress(dir, totalSize);
            }
            // The special directory is never recursed further, so its files bypass recordFile and
            // are never classified as residue, media or temp.
            return;
        }

        // Regular recursion: files go to addFile, non-skipped subdirectories recurse, and an empty
        // or unreadable directory is added to residueFiles.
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
            if (cancelled) return;
            residueFiles.add(dir); // 空文件夹算残留
            totalSize += dir.length();
            notifyProgress(dir, totalSize);
        }
    }

    // ---------- 内部：记录文件 ----------
    public static void recordFile(File file) {
        // The order of the tests decides the category. Age and emptiness are checked before any
        // path pattern.
        if (cancelled) return;
        String path = file.getAbsolutePath();
        long len   = file.length();
        long modMs = file.lastModified();
        long now   = System.currentTimeMillis();

        // A file counts as residue if it is empty or older than 31,536,000,000 ms (365 days). The
        // 365L forces long arithmetic, because in int the product would exceed 2,147,483,647. For
        // example, a 5 KB file modified 400 days ago becomes residue even if its path matches a
        // media pattern. File.lastModified returns 0 when the time cannot be read, which also
        // lands a file here.
        if (len == 0 || (now - modMs) > 365L * 24 * 60 * 60 * 1000) {
            residueFiles.add(file);
            totalSize += len;
            notifyProgress(file, totalSize);
        } else if (path.matches(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}))
                || path.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || path.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Media is a full-path regex match, a decoded suffix, or a decoded substring.
            mediaFiles.add(file);
            totalSize += len;
            notifyProgress(file, totalSize);
        } else if (path.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tempFiles.add(file);
            totalSize += len;
            notifyProgress(file, totalSize);
        } else {
            // Unmatched files only post progress, and the total is unchanged.
            notifyProgress(file, totalSize);
        }
    }

    // ---------- 内部：路径过滤 ----------
    public static boolean isSkippedDir(File dir) {
        // Tests only the directory's name: one case-insensitive equality, two exact equalities and
        // one prefix test, all against decoded strings.
        String name = dir.getName();
        return name.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ---------- 路径过滤 ----------
    public static boolean isExcluded(File dir) {
        return isSkippedDir(dir);
    }

    // ---------- 收集文件夹下所有文件（BFS） ----------
    public static List<File> collectFiles(String path) {
        // Breadth-first walk. Subdirectories are queued FIFO and every non-directory is added,
        // counted into totalSize and posted as progress. It checks neither cancelled nor
        // isSkippedDir, so it enters every subdirectory, and a directory whose listing is null is
        // skipped.
        List<File> result = new ArrayList<>();
        File root = new File(path);
        if (!root.exists()) return result;
        LinkedList<File> queue = new LinkedList<>();
        File[] top = root.listFiles();
        if (top != null) {
            for (File f : top) {
                if (f.isDirectory()) {
                    queue.add(f);
                } else {
                    result.add(f);
                    totalSize += f.length();
                    notifyProgress(f, totalSize);
                }
            }
        }
        while (!queue.isEmpty()) {
            File dir = queue.removeFirst();
            File[] sub = dir.listFiles();
            if (sub == null) continue;
            for (File c : sub) {
                if (c.isDirectory()) {
                    queue.add(c);
                } else {
                    result.add(c);
                    totalSize += c.length();
                    notifyProgress(c, totalSize);
                }
            }
        }
        return result;
    }

    // ---------- 构建 UI 模型 ----------
    public static RubbishUiModel createPackageModel(Context context, String title, HashMap map) {
        // These two methods pass raw-typed arguments to the typed builders below.
        return packageModel(context, title, map);
    }

    public static RubbishUiModel listModel(Context context, String title, ArrayList files) {
        return buildListModel(context, title, files);
    }

    public static RubbishUiModel packageModel(Context context, String title,
                                              HashMap<String, List<File>> map) {
        // The package group is created with status true and type 1. For an empty map the method
        // returns before setList and setMb are ever called.
        RubbishUiModel group = new RubbishUiModel();
        group.setText(title);
        group.setStatus(true);
        group.setType(1);

        if (map == null || map.size() == 0) return group;

        List<File> allFiles = new ArrayList<>();
        allFiles.clear();
        ArrayList<RubbishFileModel> fileModels = new ArrayList<>();
        long total = 0;
        // For each entry, the key is looked up as an installed package.
        // PackageManager.getPackageInfo throws NameNotFoundException for unknown names, and the
        // catch below skips that entry.
        PackageManager pm = context.getPackageManager();

        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            try {
                HashMap.Entry entry = (HashMap.Entry) iter.next();
                allFiles.addAll((List<File>) entry.getValue());
                String packageName = (String) entry.getKey();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    RubbishFileModel model = new RubbishFileModel();
                    Drawable icon = packageInfo.applicationInfo.loadIcon(pm);
                    String appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                    model.setIcon(icon);
                    model.setName(appName);
                    model.setStatus(true);
                    // The model's path points at the package's directory built from storageRoot
                    // and decoded pieces, so cleanSelected deletes that whole tree through
                    // deleteOlder.
                    model.setPath(storageRoot + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The values come from collectFiles, which builds ArrayLists, so this cast
                    // holds for entries produced by the scan.
                    ArrayList<File> list = (ArrayList<File>) entry.getValue();
                    if (list != null && list.size() > 0) {
                        long size = 0;
                        // The model size is the sum of its file lengths. For example, files of 300
                        // B and 700 B give 1000, which is also added to the group total.
                        for (int i = 0; i < list.size(); i++) {
                            size += list.get(i).length();
                        }
                        total += size;
                        model.setSize(size);
                    }
                    // Packages with no bytes to show are left out of the group.
                    if (model.getSize() > 0) {
                        fileModels.add(model);
                    }
                }
            } catch (Exception e) {
                // 包已卸载或不可读，跳过
            }
        }
        group.setList(fileModels);
        if (total > 0) {
            group.setMb(total);
        } else {
            group.setMb(0);
        }
        return group;
    }

    public static RubbishUiModel buildListModel(Context context, String title, ArrayList<File> files) {
        // List groups start unselected (status false). Each entry becomes a model with status
        // true, its own length and its absolute path, and zero-length entries are kept as well.
        RubbishUiModel group = new RubbishUiModel();
        group.setText(title);
        group.setStatus(false);
        group.setType(1);
        if (files == null || files.size() == 0) return group;

        ArrayList<RubbishFileModel> fileModels = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < files.size(); i++) {
            RubbishFileModel model = new RubbishFileModel();
            model.setName(files.get(i).getName());
            long len = files.get(i).length();
            total += len;
            model.setSize(len);
            model.setStatus(true);
            model.setPath(files.get(i).getAbsolutePath());
            // The icon is a folder for directories, the apk icon for names ending in a decoded
            // suffix, and a generic file icon otherwise.
            if (files.get(i).isDirectory()) {
                model.setIcon(context.getResources().getDrawable(R.drawable.ic_folder));
            } else if (files.get(i).getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                model.setIcon(context.getResources().getDrawable(R.drawable.ic_apk));
            } else {
                model.setIcon(context.getResources().getDrawable(R.drawable.ic_file));
            }
            fileModels.add(model);
        }
        group.setList(fileModels);
        if (total > 0) {
            group.setMb(total);
        } else {
            group.setMb(0);
        }
        return group;
    }

    // ---------- 删除选中文件 ----------
    public static void cleanSelected(final ArrayList<RubbishUiModel> models) {
        // Null or empty input returns before any job is submitted. No callback reports completion.
        if (models == null || models.size() == 0) return;
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        ArrayList<RubbishFileModel> list = models.get(i).getList();
                        if (list != null && list.size() > 0) {
                            for (RubbishFileModel m : list) {
                                // Only file models with a non-empty path and status true are
                                // deleted. The group's own status is not consulted.
                                if (!TextUtils.isEmpty(m.getPath()) && m.isStatus()) {
                                    deleteOlder(new File(m.getPath()), System.currentTimeMillis());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    // ---------- 实时进度 ----------
    public static void notifyProgress(File file, long scannedSize) {
        // Posts under tag 1010, the same tag CacheScanner uses, carrying the file and the running
        // total. Posts are dropped once cancelled is set.
        if (cancelled) return;
        EventBus.getDefault().post(new TaggedPair<>(1010, new Pair<>(file, scannedSize)));
    }

    // ---------- 取消 ----------
    public static boolean setCancelled(boolean cancelled) {
        // The parameter shadows the field, so the class-qualified name is needed. The method
        // returns the value it was given.
        RubbishScanner2.cancelled = cancelled;
        return cancelled;
    }

    public static void cancelScan() {
        // Clears all collections and calls TaskRunner.cancelAll without taking any lock. Any
        // exception is printed and swallowed.
        try {
            cancelled = true;
            totalSize = 0;
            packageFiles.clear();
            residueFiles.clear();
            mediaFiles.clear();
            tempFiles.clear();
            TaskRunner.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
