/*
 * Groups of permissions that are requested together.
 */
package module.permission.request.config;

import android.Manifest;

/**
 * Permissions that are asked for together.
 */
public final class PermissionGroups {
    /**
     * Both storage permissions are requested at once.
     */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionGroups() {
    }
}
