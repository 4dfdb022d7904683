/*
 * Each check asks the system at call time and keeps no state. isGranted sends each name through
 * isPermissionGranted, which chooses the special checks below for the permissions that have no
 * runtime grant, or else checkSelfPermission.
 */
package lib.perm.request.util;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Answers whether permissions are granted: runtime permissions through checkSelfPermission, the special
 * ones through the system service that keeps them (overlay, usage access, notification access,
 * accessibility, device admin).
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /**
     * True when every named permission is granted (a runtime permission or one of the special ones).
     */
    public static boolean isGranted(Context context, String... permissions) {
        // Stops at the first permission that is missing; an empty list counts as granted.
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return canDrawOverlays(context);
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return hasAppListPermission(context);
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return hasNotificationPermission(context);
            case Manifest.permission.BIND_ACCESSIBILITY_SERVICE:
                return checkAccessibilityService(context, null);
            case Manifest.permission.BIND_DEVICE_ADMIN:
                // Device admin counts as granted when any active admin component belongs to this
                // package.
                DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                List<ComponentName> admins = dpm.getActiveAdmins();
                if (admins != null) {
                    for (ComponentName admin : admins) {
                        if (admin.getPackageName().equals(context.getPackageName())) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * True when the given accessibility service (or, for null, any service of this app) is enabled.
     */
    public static boolean checkAccessibilityService(Context context, Class<?> service) {
        // The setting holds enabled services as colon-separated flattened component names; when it
        // is unset, none are enabled.
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        for (String name : enabled.split(":")) {
            ComponentName component = ComponentName.unflattenFromString(name);
            // The package must be this app's; with a class given, the class name must also match
            // its fully qualified name.
            if (component != null && component.getPackageName().equals(context.getPackageName())
                    && (service == null || component.getClassName().equals(service.getName()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Usage access (the AppOps usage-stats switch), which the app list needs.
     */
    public static boolean hasAppListPermission(Context context) {
        // Below Lollipop there is no usage-access switch to check, so it counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // MODE_DEFAULT leaves the decision to the permission itself, so the check falls back to
        // checkCallingOrSelfPermission.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Notification access: this app is among the enabled notification listeners.
     */
    public static boolean hasNotificationPermission(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean canDrawOverlays(Context context) {
        // Below Marshmallow overlay drawing has no user switch, so it counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * True when none of the AppOps switches behind the permissions this app asks for is turned off.
     */
    public static boolean hasOpsPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // Permissions without an AppOps switch map to null and are skipped.
                    String op = AppOpsManager.permissionToOp(permission);
                    if (op != null) {
                        int mode = appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
                        // Only a switch turned off counts against it; MODE_DEFAULT and
                        // MODE_ALLOWED both pass.
                        if (mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED) {
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be read, the result is false.
            return false;
        }
    }
}
