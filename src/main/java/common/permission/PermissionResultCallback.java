package common.permission;

/**
 * May be implemented by a host activity that wants to hear how the start-up permission request ended.
 */
public interface PermissionResultCallback {
    void onPermissionGranted();

    void onPermissionDenied();
}
