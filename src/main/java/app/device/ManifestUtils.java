/*
 * Reads a string entry from the application's manifest meta-data by name. The static block decodes
 * several strings and lowercases the device brand, discarding every result.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.clean.core.StringDecoder;

public class ManifestUtils {

    static {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        Build.BRAND.toLowerCase();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    // -------------------------------------------------------------------------

    public static String getMetaData(Context context, String name) {
        // The result is "" when the package lookup throws or there is no meta-data bundle, and
        // null when the bundle lacks the key or holds a non-string value.
        String val = "";
        try {
            ApplicationInfo appInfo = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo != null && appInfo.metaData != null) {
                val = appInfo.metaData.getString(name);
            }
        } catch(Exception e) {
        }
        return val;
    }

    // -------------------------------------------------------------------------
}
