/* Stand-in for the live-wallpaper SDK's picker service: there is no picker to show, so open() only logs. */
package wallpaper;

import android.util.Log;

public class WallpaperPickerService implements WallpaperPicker {
    @Override
    public void open() {
        Log.d("WallpaperPicker", "live-wallpaper SDK stand-in: no picker");
    }
}
