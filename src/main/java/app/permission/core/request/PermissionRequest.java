/*
 * Drives one permission request, configured by chained setters and started with request(). The
 * permissions list and the steps set hold the state: missing() rechecks every name on each call,
 * next() takes the first step not yet in steps, and each system answer comes back through the
 * headless ResultFragment, which calls next() again. finish() detaches the fragment and chooses
 * between the granted and denied callbacks. steps is never cleared, so a second request() on the
 * same instance skips the steps already taken.
 */
package app.permission.core.request;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cqsqx.ql.R;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.custom.permission.ui.LackPermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.permission.core.Permissions;
import app.permission.core.style.PromptStyle;
import lib.perm.request.util.PermissionChecker;
import module.permission.request.callback.PermissionCallback;
import shared.widget.dialog.builder.DialogBuilder;
import shared.widget.dialog.builder.options.DialogAction;

/**
 * One permission request. request() calls onGranted at once when the permission(s) are granted (or the
 * granted-check says so). Otherwise it shows the tip dialog (from the dialog factory, or a plain one unless
 * the style is NONE), then asks the system: the runtime permission dialog, or the Settings page of a special
 * permission with the guide activity over it. After each answer it checks again; when still denied it opens
 * the app's settings page (settings enabled) and the lack-permission activity (forced), and finally calls
 * onGranted or onDenied with the list. The answers come back to a small headless fragment.
 */
public class PermissionRequest {
    /**
     * Tag used both for the tip dialog and for the headless fragment.
     */
    private static final String TAG = "PermissionRequest";
    /**
     * Markers kept in steps next to permission names, so the app settings page and the
     * lack-permission activity each open at most once.
     */
    private static final String STEP_SETTINGS = "settings";
    private static final String STEP_LACK = "lack";

    /** Decides "granted" in place of the permission check. */
    public interface GrantedCheck {
        boolean isGranted();
    }

    /** Builds the tip dialog shown before the permissions are asked for. */
    public interface DialogFactory {
        DynamicDialogFragment create(List<String> permissions);
    }

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * Names already asked for, plus the step markers; next() skips everything in here, and that is
     * what lets the request reach finish.
     */
    private final Set<String> steps = new HashSet<>();
    private Class<? extends AccessibilityService> accessibilityService;
    /**
     * Any style other than NONE shows the built-in dialog; MAIN_DIALOG also places that dialog on
     * the top activity.
     */
    private PromptStyle style = PromptStyle.NONE;
    private Class<? extends Activity> guideActivity;
    private Class<? extends Activity> lackActivity;
    /**
     * Passed with every system call; ResultFragment does not compare it, so any answer reaching
     * the fragment continues the request.
     */
    private int requestCode;
    private DialogFactory dialogFactory;
    private GrantedCheck grantedCheck;
    private PermissionCallback grantedCallback;
    private PermissionCallback deniedCallback;
    private boolean rationaleEnabled;
    private boolean settingsEnabled;
    private boolean forced;
    private boolean cancelable = true;
    /**
     * Strict by default: every permission must be granted for onGranted.
     */
    private boolean strict = true;
    private ResultFragment fragment;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest setStyle(PromptStyle style) {
        this.style = style;
        return this;
    }

    public PermissionRequest setPermission(String... names) {
        permissions.clear();
        permissions.addAll(Arrays.asList(names));
        // Adds the accessibility entry back if setAccessibilityService was called first, so the
        // two setters work in either order.
        if (accessibilityService != null && !permissions.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            permissions.add(Manifest.permission.BIND_ACCESSIBILITY_SERVICE);
        }
        return this;
    }

    /** Asks for this accessibility service to be enabled (listed as BIND_ACCESSIBILITY_SERVICE). */
    public PermissionRequest setAccessibilityService(Class<? extends AccessibilityService> service) {
        accessibilityService = service;
        if (!permissions.contains(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            permissions.add(Manifest.permission.BIND_ACCESSIBILITY_SERVICE);
        }
        return this;
    }

    /**
     * A LackPermissionActivity is opened when the permission stays denied (forced requests); any other
     * activity is the guide shown over the Settings page of a special permission.
     */
    public PermissionRequest setGuideActivity(Class<? extends Activity> activityClass) {
        // Chosen by type: a LackPermissionActivity subclass goes to lackActivity, and any other
        // class replaces guideActivity.
        if (LackPermissionActivity.class.isAssignableFrom(activityClass)) {
            lackActivity = activityClass;
        } else {
            guideActivity = activityClass;
        }
        return this;
    }

    public PermissionRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequest setDialogFactory(DialogFactory factory) {
        dialogFactory = factory;
        return this;
    }

    /** Shows the tip dialog also in style NONE when the system advises a rationale. */
    public PermissionRequest setRationaleEnabled(boolean enabled) {
        rationaleEnabled = enabled;
        return this;
    }

    /** Opens the app's settings page once when the permission stays denied. */
    public PermissionRequest setSettingsEnabled(boolean enabled) {
        settingsEnabled = enabled;
        return this;
    }

    /** Opens the lack-permission activity once when the permission stays denied. */
    public PermissionRequest setForced(boolean forced) {
        this.forced = forced;
        return this;
    }

    /** Whether the tip dialog can be cancelled (a cancel counts as denied). */
    public PermissionRequest setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Not strict: one granted permission of several is enough for onGranted. */
    public PermissionRequest setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    public PermissionRequest setGrantedCheck(GrantedCheck check) {
        grantedCheck = check;
        return this;
    }

    public PermissionRequest onGranted(PermissionCallback callback) {
        grantedCallback = callback;
        return this;
    }

    public PermissionRequest onDenied(PermissionCallback callback) {
        deniedCallback = callback;
        return this;
    }

    // Other names callers use for the same settings.
    public PermissionRequest permission(String name) { return setPermission(name); }
    public PermissionRequest guideActivity(Class<? extends Activity> activityClass) { return setGuideActivity(activityClass); }
    public PermissionRequest setPermissionActivity(Class<? extends Activity> activityClass) { return setGuideActivity(activityClass); }
    public PermissionRequest requestCode(int requestCode) { return setRequestCode(requestCode); }
    public PermissionRequest setPermissionType(int requestCode) { return setRequestCode(requestCode); }
    public PermissionRequest tipDialog(DialogFactory factory) { return setDialogFactory(factory); }
    public PermissionRequest showRationale(boolean enabled) { return setRationaleEnabled(enabled); }
    public PermissionRequest showSettingTip(boolean enabled) { return setSettingsEnabled(enabled); }
    public PermissionRequest setOnGranted(PermissionCallback callback) { return onGranted(callback); }

    public void request() {
        // When everything is already granted, no dialog is shown and finish calls onGranted
        // directly.
        if (isGranted()) {
            finish();
            return;
        }
        DynamicDialogFragment dialog = null;
        if (dialogFactory != null) {
            // The factory receives only the names still missing; if it returns null, the dialog is
            // skipped and the system is asked straight away.
            dialog = dialogFactory.create(missing());
        } else if (style != PromptStyle.NONE || (rationaleEnabled && rationaleAdvised())) {
            dialog = DialogBuilder.create(activity.getString(R.string.permission_request_dialog_title))
                    .setContent(TextUtils.join("\n", missing()))
                    .build();
        }
        if (dialog == null) {
            next();
            return;
        }
        dialog.setCancelable(cancelable);
        // Any action other than POSITIVE ends the request through finish without asking the
        // system.
        dialog.setListener(action -> {
            if (action == DialogAction.POSITIVE) {
                next();
            } else {
                finish();
            }
        });
        // MAIN_DIALOG shows the dialog on the last resumed FragmentActivity while one is still
        // alive; otherwise the requesting activity hosts it.
        FragmentActivity host = style == PromptStyle.MAIN_DIALOG && Permissions.topActivity() != null
                ? Permissions.topActivity() : activity;
        dialog.show(host.getSupportFragmentManager(), TAG);
    }

    private boolean isGranted() {
        // A granted check replaces the system checks entirely.
        return grantedCheck != null ? grantedCheck.isGranted() : missing().isEmpty();
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            // The accessibility entry is granted when the given service is enabled; every other
            // name is checked with PermissionChecker.
            boolean granted = Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(name) && accessibilityService != null
                    ? PermissionChecker.checkAccessibilityService(activity, accessibilityService)
                    : PermissionChecker.isGranted(activity, name);
            // With a granted check every name counts as missing, so dialogs and the denied
            // callback get the whole list.
            if (grantedCheck != null || !granted) {
                missing.add(name);
            }
        }
        return missing;
    }

    private boolean rationaleAdvised() {
        for (String name : missing()) {
            // Empty names are skipped, because the system cannot be asked about them.
            if (!TextUtils.isEmpty(name) && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                return true;
            }
        }
        return false;
    }

    /** Takes the next step not taken yet; an unnamed permission cannot be asked for. */
    private void next() {
        // Rechecks first, because the user may have granted everything on the previous page.
        if (isGranted()) {
            finish();
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String name : missing()) {
            // Names already asked for are skipped; with a granted check, this is what stops next()
            // from asking again and lets it reach finish.
            if (TextUtils.isEmpty(name) || steps.contains(name)) {
                continue;
            }
            Intent page = settingsPage(name);
            // Without a Settings page the name is a runtime permission, and all such names are
            // asked for together after the loop.
            if (page == null) {
                runtime.add(name);
                continue;
            }
            // A special permission opens one Settings page and returns, so Settings pages come
            // before the runtime dialog whatever the list order. For [CAMERA,
            // SYSTEM_ALERT_WINDOW], the overlay page opens first, and CAMERA is asked for on the
            // next pass.
            steps.add(name);
            // Started from the fragment so that the result arrives in its onActivityResult; the
            // guide activity is then started over the Settings page.
            attach().startActivityForResult(page, requestCode);
            if (guideActivity != null) {
                activity.startActivity(new Intent(activity, guideActivity));
            }
            return;
        }
        if (!runtime.isEmpty()) {
            // Marked before asking, so a denial is not asked again on the next pass.
            steps.addAll(runtime);
            attach().requestPermissions(runtime.toArray(new String[0]), requestCode);
        } else if (settingsEnabled && steps.add(STEP_SETTINGS)) {
            attach().startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)), requestCode);
        } else if (forced && lackActivity != null && steps.add(STEP_LACK)) {
            // The lack-permission activity receives the full permission list, not only the missing
            // names.
            attach().startActivityForResult(new Intent(activity, lackActivity).putExtra(
                    LackPermissionActivity.EXTRA_PERMISSIONS, permissions.toArray(new String[0])), requestCode);
        } else {
            finish();
        }
    }

    private Intent settingsPage(String name) {
        String packageName = activity.getPackageName();
        // Maps special permissions to their Settings pages; null sends the name to the runtime
        // dialog.
        switch (name) {
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", packageName, null));
            case Manifest.permission.PACKAGE_USAGE_STATS:
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case Manifest.permission.BIND_ACCESSIBILITY_SERVICE:
                return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            case Manifest.permission.BIND_DEVICE_ADMIN:
                List<ResolveInfo> receivers = activity.getPackageManager().queryBroadcastReceivers(
                        new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(packageName), 0);
                // Uses the first receiver of this package that handles ACTION_DEVICE_ADMIN_ENABLED
                // as the admin component; with no such receiver, device admin joins the runtime
                // names.
                return receivers.isEmpty() ? null : new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).putExtra(
                        DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                        new ComponentName(packageName, receivers.get(0).activityInfo.name));
            default:
                return null;
        }
    }

    private void finish() {
        // Clears the back-reference first, so a late answer reaching the fragment no longer calls
        // next, and then removes the fragment.
        if (fragment != null) {
            fragment.request = null;
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            fragment = null;
        }
        List<String> missing = missing();
        boolean granted = grantedCheck != null ? grantedCheck.isGranted()
                : missing.isEmpty() || (!strict && missing.size() < permissions.size());
        if (granted && grantedCallback != null) {
            List<String> grantedList = new ArrayList<>(permissions);
            if (grantedCheck == null) {
                // With a granted check the callback receives the full list, since missing() then
                // returns every name.
                grantedList.removeAll(missing);
            }
            grantedCallback.onResult(grantedList);
        } else if (!granted && deniedCallback != null) {
            // The denied callback receives the names still missing.
            deniedCallback.onResult(missing);
        }
    }

    private ResultFragment attach() {
        if (fragment == null) {
            fragment = new ResultFragment();
            fragment.request = this;
            // Added synchronously, so the fragment is attached before startActivityForResult or
            // requestPermissions is called on it.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's answers and lets the request check again. */
    public static class ResultFragment extends Fragment {
        /**
         * Set by attach and cleared by finish; once it is null the request is over and later
         * answers are dropped.
         */
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (request != null) {
                // The result codes and grant values are not read; next() checks the current state
                // itself.
                request.next();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (request != null) {
                request.next();
            }
        }
    }
}
