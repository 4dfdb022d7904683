package module.permission.request.callback;

import java.util.List;

/**
 * Receives the permissions a request ended with (the granted ones, or the ones still missing).
 */
public interface PermissionCallback {
    void onResult(List<String> permissions);
}
