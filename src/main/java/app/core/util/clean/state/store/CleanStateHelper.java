package app.core.util.clean.state.store;

import android.content.Context;

import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import module.cleaner.app.util.stats.clean.CleanHelper;

/**
 * The "memory needs cleaning" flag. The screens set it before they start the memory clean
 * (true) or go straight to the complete page (false); the finished clean clears it.
 */
public final class CleanStateHelper {

    private static final String KEY_CLEAN_NEEDED = "memory_clean_needed";

    private CleanStateHelper() {
    }

    /** True while a started memory clean has not finished, or when the last clean is not recent. */
    public static boolean isCleanNeeded(Context context) {
        if ((Boolean) ActivityTracker.get(context, KEY_CLEAN_NEEDED, Boolean.FALSE)) {
            return true;
        }
        long lastClean = (Long) ActivityTracker.get(context, CleanHelper.KEY_LAST_CLEAN_TIME, 0L);
        long elapsed = System.currentTimeMillis() - lastClean;
        return lastClean <= 0 || elapsed < 0 || elapsed >= FeatureGate.COOL_DOWN_MILLIS;
    }

    public static void setCleanNeeded(Context context, boolean needed) {
        ActivityTracker.putBoolean(context, KEY_CLEAN_NEEDED, needed);
    }
}
