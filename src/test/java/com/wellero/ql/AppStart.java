package com.wellero.ql;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import com.wellero.ql.service.NotificationCleanListener;

/**
 * The README's start command: starts the app under Robolectric as Android does (the Application from the manifest,
 * then the manifest's launcher activity) on a device where the user granted the app's permissions, follows the activities it opens until one stays, prints the texts that
 * screen shows and saves a screenshot as target/screenshot.png. Not one of the tests (its name ends in Start).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    /**
     * Gives the app the permissions a user grants it: storage, usage access, notification access and overlay. On a
     * device without them the security tab's risk text, a hidden string (SecurityFragment:197-215), cannot be built.
     */
    public static void grantAppPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCleanListener.class).flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Starts the launcher activity and follows the activities it opens until one stays; returns that one, resumed.
     * It is not yet drawn: see {@link #show}.
     */
    public static ActivityController<? extends Activity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = null;
        for (int hops = 0; intent != null && hops < 5; hops++) {
            controller = Robolectric.buildActivity(activityClass(intent), intent).create().start().postCreate(null).resume();
            ShadowLooper.idleMainLooper();
            intent = controller.get().isFinishing() ? shadowOf(controller.get()).getNextStartedActivity() : null;
        }
        return controller;
    }

    /**
     * Puts the activity's window on the screen and lays it out. The home list cannot be drawn: its rows' colours
     * are hidden strings (MainAdapterEntity:155-160, read by Color.parseColor at MainAdapter:65), so this returns
     * what was thrown, or null.
     */
    public static RuntimeException show(ActivityController<? extends Activity> controller) {
        try {
            controller.visible();
            ShadowLooper.idleMainLooper();
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws Exception {
        grantAppPermissions();
        ActivityController<? extends Activity> controller = launch();
        Activity activity = controller.get();
        System.out.println("Screen reached: " + activity.getClass().getName());
        RuntimeException failure = show(controller);
        if (failure != null) {
            System.out.println("It could not be drawn whole: " + failure + " at " + failure.getStackTrace()[0]);
        }
        View root = activity.getWindow().getDecorView();
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
