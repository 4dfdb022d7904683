/* Stand-in for the ad SDK's launch configuration: an AdConfig built from the app's start-up values (prefix = channel, title = 2nd value). */
package sdk.core.launch.config;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import m.g.b.b.AdConfig;

public class LaunchConfig extends AdConfig {

    /** The 15-argument form the app calls (Kotlin default-argument shape: the last two are the defaults mask and marker). */
    public LaunchConfig(String appKey, String title, String value3, String value4, String value5, String value6,
                        Class<? extends Activity> splashActivity, Class<? extends Activity> mainActivity,
                        boolean debug, boolean flag10, String value11, String value12, String channel,
                        int defaultsMask, DefaultConstructorMarker marker) {
        super(channel, title);
    }
}
