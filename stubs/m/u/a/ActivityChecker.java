/* Stand-in for the ad SDK's activity check: true when the activity holds both named permissions. */
package m.u.a;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class ActivityChecker {
    private ActivityChecker() {
    }

    public static boolean check(Activity activity, String permission, String otherPermission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, otherPermission) == PackageManager.PERMISSION_GRANTED;
    }
}
