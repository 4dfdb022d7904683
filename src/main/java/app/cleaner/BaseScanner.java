/*
 * Adds result lists to BaseCleaner and leaves scan and clean to subclasses. scanResult starts null
 * and is set only by a subclass. The five category lists exist from construction and are emptied
 * in place by reset.
 */
package app.cleaner;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.clean.scan.TaskRunner;

/**
 * 基础扫描逻辑
 */
public abstract class BaseScanner extends BaseCleaner {

    // 扫描结果
    public LinkedList<File> scanResult;
    /**
     * Declared as a List backed by an ArrayList, unlike the LinkedList categories, so
     * getPackageFiles returns a plain List.
     */
    public List<File> packageFiles = new ArrayList<>();
    public LinkedList<File> cacheFiles = new LinkedList<>();
    public LinkedList<File> logFiles = new LinkedList<>();
    public LinkedList<File> thumbnailFiles = new LinkedList<>();
    public LinkedList<File> residualFiles = new LinkedList<>();

    public LinkedList<File> getScanResult() {
        return scanResult;
    }

    public LinkedList<File> getCacheFiles() {
        return cacheFiles;
    }

    public LinkedList<File> getLogFiles() {
        return logFiles;
    }

    public List<File> getPackageFiles() {
        return packageFiles;
    }

    public LinkedList<File> getThumbnailFiles() {
        return thumbnailFiles;
    }

    public LinkedList<File> getResidualFiles() {
        return residualFiles;
    }

    /**
     * 扫描所有文件
     */
    public abstract void scan();

    /**
     * 清空扫描到的文件
     */
    public abstract void clean();

    public void release() {
        TaskRunner.cancelAll();
    }

    /**
     * 重置扫描内容
     */
    public void reset() {
        // The same list objects are kept, so references handed out earlier by the getters now see
        // empty lists; scanResult is left untouched.
        totalSize = 0;
        packageFiles.clear();
        thumbnailFiles.clear();
        logFiles.clear();
        cacheFiles.clear();
        residualFiles.clear();
    }
}
