/* Stand-in for the ad SDK's start-up: there is no ad network to start, so it only logs. */
package m.g.b.f;

import android.app.Application;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Application application) {
        EventLogger.logger.log("SdkInitializer", "ad SDK stand-in: nothing to start for " + application.getPackageName());
    }
}
