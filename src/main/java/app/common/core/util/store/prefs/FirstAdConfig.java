package app.common.core.util.store.prefs;

import android.content.Context;

import app.clean.ActivityTracker;

/**
 * Flag of the volume screen: whether the volume was raised to the maximum by the app.
 */
public final class FirstAdConfig {

    private static final String KEY_VOLUME_AMPLIFIED = "volume_amplified";

    private FirstAdConfig() {
    }

    public static boolean isVolumeAmplified(Context context) {
        return (Boolean) ActivityTracker.get(context, KEY_VOLUME_AMPLIFIED, Boolean.FALSE);
    }

    public static void setVolumeAmplified(Context context, boolean amplified) {
        ActivityTracker.putBoolean(context, KEY_VOLUME_AMPLIFIED, amplified);
    }
}
