package app.cleaner.core.clean.speed.check;

import android.app.ActivityManager;
import android.content.Context;

import module.cleaner.app.util.MemoryManager;

/**
 * Whether the phone would gain from a speed-up (memory clean).
 */
public final class SpeedChecker {

    /** Share of the total memory in use from which a speed-up is suggested. */
    private static final double USED_SHARE = 0.5;

    private SpeedChecker() {
    }

    public static boolean needsSpeedUp(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.lowMemory || (info.totalMem > 0 && MemoryManager.getUsedBytes(context) >= info.totalMem * USED_SHARE);
    }
}
