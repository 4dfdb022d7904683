/*
 * Each write variant passes straight to write, which picks the typed put from the value's runtime
 * class and commits with apply. Each read variant passes straight to read, which picks the typed
 * get from the default's runtime class. So the type used on write decides which default can read
 * the value back. Both sides open the same private store through prefs, so a value written by any
 * variant is visible to all of them.
 */
package app.clean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (SharedPreferences). A value is stored with the type it has
 * (String, Integer, Long, Boolean, Float) and read back with the type of the default;
 * a stored value of another type gives the default instead of an exception.
 * The many write names are the ones the screens use; they all store the given value.
 */
public final class ActivityTracker {

    /**
     * File name of the store; reads under any other name would not see values already saved under
     * this one.
     */
    private static final String PREFS_NAME = "app_tracker";

    private ActivityTracker() {
    }

    /**
     * Uses the application context so the store holds no activity; Android caches the instance per
     * name, so calling this each time costs little.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key rather than storing null. Unlisted types are stored as text,
     * e.g. a Double 1.5 becomes the String "1.5", so it reads back only with a String default.
     */
    private static void write(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // this in the same process already sees the value.
        editor.apply();
    }

    /**
     * The contains check lets a missing key return def even when def is null or of an unlisted
     * type.
     */
    private static Object read(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains(key)) {
            return def;
        }
        try {
            if (def instanceof String) {
                return sp.getString(key, (String) def);
            } else if (def instanceof Integer) {
                return sp.getInt(key, (Integer) def);
            } else if (def instanceof Long) {
                return sp.getLong(key, (Long) def);
            } else if (def instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) def);
            } else if (def instanceof Float) {
                return sp.getFloat(key, (Float) def);
            }
            // With a null def or an unlisted type, the stored object comes back as it is, whatever
            // its type.
            Object stored = sp.getAll().get(key);
            return stored == null ? def : stored;
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static Object get(Context context, String key, Object def) {
        return read(context, key, def);
    }

    public static Object getValue(Context context, String key, Object def) {
        return read(context, key, def);
    }

    /**
     * A String def steers read to getString, so the cast holds; with a null def the raw stored
     * object is cast.
     */
    public static String getString(Context context, String key, String def) {
        return (String) read(context, key, def);
    }

    public static void put(Context context, String key, Object value) {
        write(context, key, value);
    }

    public static void putValue(Context context, String key, Object value) {
        write(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        write(context, key, value);
    }

    /**
     * The long is boxed to Long, so it reads back only with a Long default such as 0L.
     */
    public static void putLong(Context context, String key, long value) {
        write(context, key, value);
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        write(context, key, value);
    }

    public static void save(Context context, String key, Object value) {
        write(context, key, value);
    }

    public static void record(Context context, String key, Object value) {
        write(context, key, value);
    }

    /** Stores the current time under the key. */
    public static void record(Context context, String key) {
        write(context, key, System.currentTimeMillis());
    }

    /**
     * Same storage as record(context, key), but the caller supplies the time instead of the
     * current clock.
     */
    public static void recordVisit(Context context, String key, long time) {
        write(context, key, time);
    }

    public static void recordTime(Context context, String key, long time) {
        write(context, key, time);
    }

    public static void track(Context context, String key, Object value) {
        write(context, key, value);
    }
}
