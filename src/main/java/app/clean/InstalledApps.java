package app.clean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationManagerCompat;

import com.wellero.ql.model.AppFileModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.clean.core.StringDecoder;

/**
 * Installed apps for the notification clean: the apps whose notifications are kept (switched
 * off in the notification settings) and the notification-listener access of this app.
 */
public final class InstalledApps {

    /** The key AppSwitchAdapter stores the JSON array of switched-off packages under (hidden). */
    private static final String KEY_SAVED_PACKAGES = StringDecoder.decode(new byte[]{}, new byte[]{});

    private InstalledApps() {
    }

    /** The packages AppSwitchAdapter stored as a JSON array. */
    private static Set<String> savedPackages(Context context) {
        Set<String> packages = new HashSet<>();
        String saved = ActivityTracker.getString(context, KEY_SAVED_PACKAGES, "");
        if (TextUtils.isEmpty(saved)) {
            return packages;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                packages.add(array.optString(i));
            }
        } catch (JSONException e) {
            packages.clear();
        }
        return packages;
    }

    /** Whether the package is in the list of apps whose notifications are not cleaned. */
    public static boolean isInSavedList(Context context, String pkg) {
        return pkg != null && savedPackages(context).contains(pkg);
    }

    /** Whether this app's notification listener (NotificationCleanListener) is enabled. */
    public static boolean isNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** The other installed apps: first the system apps, second the user apps; selected = notifications cleaned. */
    public static Pair<List<AppFileModel>, List<AppFileModel>> getInstalledAppLists(Context context) {
        List<AppFileModel> systemApps = new ArrayList<>();
        List<AppFileModel> userApps = new ArrayList<>();
        Set<String> saved = savedPackages(context);
        PackageManager pm = context.getPackageManager();
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            if (packageInfo.applicationInfo == null || packageInfo.packageName.equals(context.getPackageName())) {
                continue;
            }
            AppFileModel model = new AppFileModel();
            model.setName(packageInfo.applicationInfo.loadLabel(pm).toString());
            model.setPkg(packageInfo.packageName);
            model.setSelect(!saved.contains(packageInfo.packageName));
            if (AppCacheScanner.isSystemApp(packageInfo)) {
                systemApps.add(model);
            } else {
                userApps.add(model);
            }
        }
        return new Pair<>(systemApps, userApps);
    }
}
