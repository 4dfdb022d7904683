/*
 * Three need/request pairs, one per file kind, all resolve to the same storage check and the same
 * storage request. So each need method gives the same answer, and each request method does the
 * same thing.
 */
package app.clean.core.util.permission.helper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.permission.core.Permissions;
import lib.perm.request.util.PermissionChecker;
import module.permission.request.config.PermissionGroups;

/**
 * Storage access needed to delete or save the picture, QQ and WeChat files.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean needsPictureAccess(Context context) {
        return needsStorageAccess(context);
    }

    public static void requestPictureAccess(Context context) {
        requestStorageAccess(context);
    }

    public static boolean needsQQAccess(Context context) {
        return needsStorageAccess(context);
    }

    public static void requestQQAccess(Context context) {
        requestStorageAccess(context);
    }

    public static boolean needsWXAccess(Context context) {
        return needsStorageAccess(context);
    }

    public static void requestWXAccess(Context context) {
        requestStorageAccess(context);
    }

    private static boolean needsStorageAccess(Context context) {
        // Access is needed whenever PermissionChecker does not report the storage group as
        // granted.
        return !PermissionChecker.isGranted(context, PermissionGroups.STORAGE);
    }

    private static void requestStorageAccess(Context context) {
        // The request needs a FragmentActivity; for any other context, such as the application
        // context, nothing is requested and nothing is reported back.
        if (context instanceof FragmentActivity) {
            Permissions.with((FragmentActivity) context).setPermission(PermissionGroups.STORAGE).request();
        }
    }
}
