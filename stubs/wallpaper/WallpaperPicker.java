/* Stand-in for the live-wallpaper SDK's picker type. */
package wallpaper;

public interface WallpaperPicker {
    void open();
}
