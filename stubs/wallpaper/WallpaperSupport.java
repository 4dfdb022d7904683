/* Stand-in for the live-wallpaper SDK's support check: asks the device whether it has live wallpapers. */
package wallpaper;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class WallpaperSupport {
    private WallpaperSupport() {
    }

    public static boolean isAvailable(Activity activity) {
        return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER);
    }
}
