package core.app.common.util.security.virus;

import android.content.Context;
import android.os.Build;

import com.wellero.adsstatebaidupit.temp.IAccessibilityService;

import app.clean.ActivityTracker;
import app.clean.FeatureGate;
import lib.perm.request.util.PermissionChecker;

/**
 * Risk state of the virus screens. The two risk kinds of the result list count as risks
 * until they were dealt with (cleared) within the cool-down window; the accessibility
 * service being off (Android 6+) is the third risk the result list shows.
 */
public final class VirusScanState {

    private static final String KEY_FIRST_STEP_CLEARED = "virus_first_step_cleared";
    private static final String KEY_SECOND_STEP_CLEARED = "virus_second_step_cleared";

    private VirusScanState() {
    }

    private static boolean clearedRecently(Context context, String key) {
        long time = (Long) ActivityTracker.get(context, key, 0L);
        long elapsed = System.currentTimeMillis() - time;
        return time > 0 && elapsed >= 0 && elapsed < FeatureGate.COOL_DOWN_MILLIS;
    }

    public static void clearFirstStep(Context context) {
        ActivityTracker.putLong(context, KEY_FIRST_STEP_CLEARED, System.currentTimeMillis());
    }

    public static void clearSecondStep(Context context) {
        ActivityTracker.putLong(context, KEY_SECOND_STEP_CLEARED, System.currentTimeMillis());
    }

    public static boolean hasFirstStepRisk(Context context) {
        return !clearedRecently(context, KEY_FIRST_STEP_CLEARED);
    }

    public static boolean hasSecondStepRisk(Context context) {
        return !clearedRecently(context, KEY_SECOND_STEP_CLEARED);
    }

    /** Number of risks still open. */
    public static int getRiskCount(Context context) {
        int count = 0;
        if (hasFirstStepRisk(context)) {
            count++;
        }
        if (hasSecondStepRisk(context)) {
            count++;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionChecker.checkAccessibilityService(context, IAccessibilityService.class)) {
            count++;
        }
        return count;
    }

    public static boolean hasRisk(Context context) {
        return getRiskCount(context) > 0;
    }

    /** The scan is dealt with: both risk kinds are cleared. */
    public static void markComplete(Context context) {
        clearFirstStep(context);
        clearSecondStep(context);
    }
}
