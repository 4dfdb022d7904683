/*
 * Static device helpers: one reads the manufacturer from Build.MANUFACTURER in upper case and
 * accepts it only if it equals one of two decoded constants, and another reads a string meta-data
 * entry from the app's own manifest. Every constant is produced by StringDecoder when the class is
 * first loaded. The constructor always throws, so the class is used only through its static
 * members.
 */
package app.device.check;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.clean.core.StringDecoder;

public class DeviceChecker {

    /**
     * Of these decoded constants, isSupportedManufacturer compares only against MAKER_E and
     * MAKER_L.
     */
    public static final String MAKER_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_D = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_E = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_F = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_G = StringDecoder.decode(new byte[]{}, new byte[]{});

    // decoded values are not used
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final String MAKER_H = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_I = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_J = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_K = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_L = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_M = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_N = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_O = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MAKER_P = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The log tag is the fully qualified class name, so log filters must match the
     * package-qualified name.
     */
    public static final String TAG = DeviceChecker.class.getName();

    public DeviceChecker() {
        // Throwing here blocks instantiation, including through reflection; the message is decoded
        // text followed by the class name.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceChecker.class.getName());
    }

    /**
     * Determine if a list of manufacturers is supported
     * <p>
     * https://developer.android.com/reference/android/os/Build.html#MANUFACTURER
     *
     * @return 是否支持
     */
    public static boolean isSupportedManufacturer() {
        boolean supported = false;
        // getManufacturer already upper-cases the value, and equals is case-sensitive, so a
        // constant can match only if it is stored in upper case.
        String manufacturer = getManufacturer();
        String upperCase = manufacturer.toUpperCase();
        if (upperCase.equals(MAKER_E) || upperCase.equals(MAKER_L)) {
            supported = true;
        } else {
            // unsupported manufacturer
            Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + manufacturer);
        }
        return supported;
    }

    /**
     * Get the phone manufacturer
     * <p>
     * https://developer.android.com/reference/android/os/Build.html#MANUFACTURER
     *
     * @return 厂商
     */
    public static String getManufacturer() {
        // toUpperCase with no argument uses the device's default locale.
        return Build.MANUFACTURER.toUpperCase();
    }

    /**
     * @param context 上下文
     * @param key     meta-data key in the manifest
     */
    public static String getMetaDataString(Context context, String key) {
        String value;
        try {
            // Any exception, such as the package not being found or a null metaData bundle when
            // the manifest declares no meta-data, yields an empty string. If the bundle exists but
            // lacks the key, getString returns null, so callers must handle both "" and null.
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            value = bundle.getString(key);
        } catch (Exception e) {
            return "";
        }

        return value;
    }

}
