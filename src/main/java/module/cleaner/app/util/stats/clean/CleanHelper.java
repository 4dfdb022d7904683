package module.cleaner.app.util.stats.clean;

import android.content.Context;

import app.clean.ActivityTracker;
import app.core.util.clean.state.store.CleanStateHelper;

/**
 * Results of the memory clean: the time it last finished and the bytes it freed.
 */
public final class CleanHelper {

    public static final String KEY_LAST_CLEAN_TIME = "memory_clean_time";
    private static final String KEY_CLEAN_RESULT = "memory_clean_bytes";

    private CleanHelper() {
    }

    /** Stamps the finish time and clears the "memory needs cleaning" flag. */
    public static void onCleanFinished(Context context) {
        ActivityTracker.putLong(context, KEY_LAST_CLEAN_TIME, System.currentTimeMillis());
        CleanStateHelper.setCleanNeeded(context, false);
    }

    public static void recordCleanResult(Context context, long freedBytes) {
        ActivityTracker.putLong(context, KEY_CLEAN_RESULT, freedBytes);
    }

    public static long getCleanResult(Context context) {
        return (Long) ActivityTracker.get(context, KEY_CLEAN_RESULT, 0L);
    }
}
