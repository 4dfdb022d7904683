package lib.cleaner.base.web;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.clean.core.StringDecoder;
import app.device.ManifestUtils;

/**
 * Addresses of the app's policy pages (privacy policy, rights, user agreement), built from the
 * app's package name and its channel meta-data, on a placeholder host that resolves nowhere.
 */
public final class WebUrls {

    /** Placeholder host that resolves nowhere. */
    public static final String BASE_URL = "https://example.invalid/";

    /** The channel meta-data key MainApplication reads (hidden). */
    private static final String META_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private WebUrls() {
    }

    private static String build(Context context, String page) {
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon()
                .appendPath(page)
                .appendQueryParameter("pkg", context.getPackageName());
        String channel = ManifestUtils.getMetaData(context, META_CHANNEL);
        if (!TextUtils.isEmpty(channel)) {
            builder.appendQueryParameter("channel", channel);
        }
        return builder.build().toString();
    }

    /** Privacy policy page (SettingActivity "policy" row). */
    public static String getPolicyUrl(Context context) {
        return build(context, "policy");
    }

    /** Rights page (SettingActivity "rights" row). */
    public static String getRightUrl(Context context) {
        return build(context, "rights");
    }

    /** User agreement page (SettingActivity "agreement" row). */
    public static String getUserUrl(Context context) {
        return build(context, "agreement");
    }
}
