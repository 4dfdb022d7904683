/* Stand-in for the ad SDK's control base: shows no ad, forces no consent/wallpaper flow, the splash goes straight on. */
package m.g.a;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import m.g.b.b.AdConfig;
import m.g.b.c.AdCallback;
import m.g.b.c.AdHelper;
import m.g.b.c.NextActivityProvider;

public abstract class BaseAdsControl {
    private AdConfig config;

    public void init(Application application, AdConfig adConfig, AdCallback adCallback) {
        config = adConfig;
        initAds(application, adConfig, adCallback);
    }

    public abstract void initAds(Application application, AdConfig adConfig, AdCallback adCallback);

    public abstract void preloadAds(NextActivityProvider nextActivityProvider);

    /** No splash ad: lets the subclass preload (if init ran), opens the splash's next activity and closes the splash. */
    public void loadSplashAd(Activity splash) {
        NextActivityProvider provider = (NextActivityProvider) splash;
        if (config != null) {
            preloadAds(provider);
        }
        splash.startActivity(new Intent(splash, provider.getNextActivity()));
        splash.finish();
    }

    /** No ad network is linked in, so there is no helper; callers return when it is null. */
    public AdHelper getHelper(AdConfig adConfig) {
        return null;
    }

    /** The SDK does not cut the host's flow short. */
    public boolean shouldSkip() {
        return false;
    }

    /** The SDK asks for no guided permission dialog. */
    public boolean isPermissionDialogEnabled() {
        return false;
    }

    /** The SDK's live-wallpaper flag: off unless the system property ads.wallpaper is "true". */
    public boolean isWallpaperEnabled() {
        return Boolean.getBoolean("ads.wallpaper");
    }
}
