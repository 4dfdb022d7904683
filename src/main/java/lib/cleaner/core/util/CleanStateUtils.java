package lib.cleaner.core.util;

import android.app.Activity;

import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import app.clean.core.util.store.prefs.SecurityUtils;

/**
 * Done-recently checks of the home screen header.
 */
public final class CleanStateUtils {

    private CleanStateUtils() {
    }

    public static boolean isRubbishCleaned(Activity activity) {
        return FeatureGate.isRubbishCleanDone(activity);
    }

    /** The CPU was cooled (SecurityUtils.saveCoolTime) within the cool-down window. */
    public static boolean isCpuCooled(Activity activity) {
        long coolTime = (Long) ActivityTracker.get(activity, SecurityUtils.KEY_COOL_TIME, 0L);
        long elapsed = System.currentTimeMillis() - coolTime;
        return coolTime > 0 && elapsed >= 0 && elapsed < FeatureGate.COOL_DOWN_MILLIS;
    }
}
