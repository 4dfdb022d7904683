package app.adstate.permission;

import android.app.Activity;
import android.graphics.Point;

import com.wellero.ql.adstate.GlobalAdsControl;
import com.wellero.ql.adstate.R$drawable;

import app.clean.core.StringDecoder;
import wallpaper.LiveWallpaper;
import wallpaper.ServiceRegistry;
import wallpaper.WallpaperPicker;
import wallpaper.WallpaperPickerService;
import wallpaper.WallpaperSupport;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperHelper {
    public static final WallpaperHelper INSTANCE = new WallpaperHelper();

    public final void applyWallpaper(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[0], new byte[0]));
        if (GlobalAdsControl.INSTANCE.isWallpaperEnabled()) {
            Object service = ServiceRegistry.getInstance()
                    .getService(LiveWallpaper.class);
            if (service != null) {
                LiveWallpaper liveWallpaper = (LiveWallpaper) service;
                if (!liveWallpaper.isApplied() && WallpaperSupport.isAvailable(activity)) {
                    Point size = new Point();
                    activity.getWindowManager().getDefaultDisplay().getRealSize(size);
                    liveWallpaper.setSize(size.x, size.y);

                    liveWallpaper.setPreviewImage(R$drawable.bg_wall_preview);
                    liveWallpaper.prepare(activity);
                    liveWallpaper.setListener(new WallpaperCallback());
                } else {
                    openWallpaperPicker();
                }
            } else {
                throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    public final void openWallpaperPicker() {
        try {
            Object service = ServiceRegistry.getInstance()
                    .getService(WallpaperPickerService.class);
            if (service != null) {
                ((WallpaperPicker) service).open();
            } else {
                throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
            }
        } catch (Exception ignored) {
        }
    }
}
