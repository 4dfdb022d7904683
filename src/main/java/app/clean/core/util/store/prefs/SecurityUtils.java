package app.clean.core.util.store.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.clean.ActivityTracker;

/**
 * Temperature and CPU-cool state for the cooling screen.
 */
public final class SecurityUtils {

    public static final String KEY_COOL_TIME = "cpu_cool_time";
    private static final String KEY_TEMPERATURE = "last_temperature";

    private SecurityUtils() {
    }

    /**
     * The battery temperature in degrees Celsius from the sticky ACTION_BATTERY_CHANGED broadcast
     * (reported in tenths of a degree); the last value read when the broadcast gives none.
     */
    public static float getTemperature(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null && battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            float temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
            ActivityTracker.put(context, KEY_TEMPERATURE, temperature);
            return temperature;
        }
        return (Float) ActivityTracker.get(context, KEY_TEMPERATURE, 0f);
    }

    /** Stores now as the last CPU-cool time. */
    public static void saveCoolTime(Context context) {
        ActivityTracker.putLong(context, KEY_COOL_TIME, System.currentTimeMillis());
    }
}
