/*
 * Drives Permissions through a ConductActivity under Robolectric. Runtime permissions go out
 * through the activity's permission request and come back through onRequestPermissionsResult. A
 * special permission instead starts a guide activity and then its Settings page, and it is judged
 * once that page's result arrives. The main looper is idled after each step so that posted
 * callbacks run before granted and denied are checked.
 */
package app.permission.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.wellero.ql.AppTest;
import com.wellero.ql.ui.activity.permission.ConductActivity;
import com.wellero.ql.ui.activity.permission.CustomizePermissionActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowSettings;


/** The permission library on Android's permission APIs: each path reaches the callback the callers expect. */
public class PermissionsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the onGranted callback; JUnit makes a new instance per test, so each test starts
     * with empty lists.
     */
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();

    /**
     * A fresh, resumed host for each test.
     */
    private ConductActivity host() {
        return Robolectric.buildActivity(ConductActivity.class).setup().get();
    }

    /**
     * Runs everything posted to the main looper, where the callbacks are delivered.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runtimePermissionsAskedOnceThenGrantedOrDenied() {
        ConductActivity host = host();
        Permissions.with(host).setPermission(Manifest.permission.READ_EXTERNAL_STORAGE).setRequestCode(7)
                .onGranted(granted::addAll).onDenied(denied::addAll).request();
        idle();
        PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Granting in the shadow application as well as reporting GRANTED means a later check of
        // the permission also sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE), granted);

        // No request code is set here, so whatever code the library uses is read back from the
        // recorded request.
        Permissions.with(host).setPermission(Manifest.permission.CAMERA).onDenied(denied::addAll).request();
        idle();
        asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // denied holds CAMERA alone, so the first request added nothing to it.
        assertEquals(List.of(Manifest.permission.CAMERA), denied);
    }

    /** A special permission opens its Settings page with the guide over it; granted there, the request is granted. */
    @Test
    public void overlayGrantedOnItsSettingsPage() {
        ConductActivity host = host();
        Permissions.with(host).setPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .setGuideActivity(CustomizePermissionActivity.class).onGranted(granted::addAll).request();
        idle();
        // The guide is started for result first and the overlay Settings page second; both are
        // taken from the shadow's queue in that order.
        assertEquals(CustomizePermissionActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The grant is set before the result arrives, because the result code 0 passed below does
        // not itself say granted.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(host).receiveResult(settings, 0, null);
        idle();
        assertEquals(List.of(Manifest.permission.SYSTEM_ALERT_WINDOW), granted);
    }
}
