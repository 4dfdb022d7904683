package module.cleaner.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collection;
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
        List<String> userPackages = new ArrayList<>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            if (packageInfo.applicationInfo == null || AppCacheScanner.isSystemApp(packageInfo)
                    || packageInfo.packageName.equals(context.getPackageName())) {
                continue;
            }
            userPackages.add(packageInfo.packageName);
        }
        release(context, userPackages);
    }

    /** Kills the background processes of the given packages (none when null). */
    public static void release(Context context, Collection<String> packageNames) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || packageNames == null) {
            return;
        }
        for (String packageName : packageNames) {
            am.killBackgroundProcesses(packageName);
        }
    }
}
