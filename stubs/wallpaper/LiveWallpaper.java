/* Stand-in for the live-wallpaper SDK's wallpaper service: keeps what it is given and sets no wallpaper. */
package wallpaper;

import android.app.Activity;

public class LiveWallpaper {
    private int width;
    private int height;
    private int previewImage;
    private WallpaperListener listener;

    /** The stand-in never sets a wallpaper, so none of it is applied. */
    public boolean isApplied() {
        return false;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPreviewImage(int drawableRes) {
        this.previewImage = drawableRes;
    }

    /** Nothing visible: the stand-in has no wallpaper service to hand the activity to. */
    public void prepare(Activity activity) {
    }

    public void setListener(WallpaperListener listener) {
        this.listener = listener;
    }
}
