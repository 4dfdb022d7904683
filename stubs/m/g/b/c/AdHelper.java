/* Stand-in for the ad SDK's ad-network helper type; the stand-in SDK hands out none (BaseAdsControl.getHelper answers null). */
package m.g.b.c;

import android.app.Application;

import m.g.b.b.AdConfig;

public interface AdHelper {
    void init(Application application, AdConfig adConfig, AdCallback adCallback);

    void preload(NextActivityProvider nextActivityProvider);
}
