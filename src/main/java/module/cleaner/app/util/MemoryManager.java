package module.cleaner.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

import app.clean.AppCacheScanner;

/**
 * Memory figures and the memory release (needs the KILL_BACKGROUND_PROCESSES permission).
 */
public final class MemoryManager {

    private MemoryManager() {
    }

    /** Memory in use: total minus available, in bytes. */
    public static long getUsedBytes(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.totalMem - info.availMem;
    }

    /** Kills the background processes of the other installed (non-system) apps. */
    public static void release(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.applicationInfo == null || AppCacheScanner.isSystemApp(packageInfo)
                    || packageInfo.packageName.equals(context.getPackageName())) {
                continue;
            }
            am.killBackgroundProcesses(packageInfo.packageName);
        }
    }
}
