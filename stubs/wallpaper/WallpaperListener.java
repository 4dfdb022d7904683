/* Stand-in for the live-wallpaper SDK's result listener. */
package wallpaper;

import android.content.Context;

public interface WallpaperListener {
    void onApplied(Context context);

    void onFailed();
}
