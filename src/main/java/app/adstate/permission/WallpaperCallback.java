package app.adstate.permission;

import android.content.Context;

import wallpaper.WallpaperListener;

public final class WallpaperCallback implements WallpaperListener {
    @Override
    public void onApplied(Context context) {

    }

    @Override
    public void onFailed() {
    }
}
