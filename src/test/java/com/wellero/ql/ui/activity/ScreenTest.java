/*
 * Base for screen tests. open checks that an intent targets the expected class, builds that
 * activity through setup and records its controller. After each test, closeScreens closes the
 * recorded controllers newest first, pausing, stopping and destroying each one. waitFor polls a
 * condition while moving the main looper forward, and fails after 20 seconds of real time.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.wellero.ql.AppTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the screens the app starts and closes them after the test. */
public abstract class ScreenTest extends AppTest {

    protected final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeScreens() {
        // close removes the controller from the list, so the loop shrinks the list by one each
        // round and then ends.
        while (!controllers.isEmpty()) {
            close(controllers.get(controllers.size() - 1));
        }
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // A start aimed at another screen fails here, before the activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    protected void close(ActivityController<?> controller) {
        controllers.remove(controller);
        controller.pause().stop().destroy();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper clock by 10 ms and then sleeps 10 ms of real time,
        // so delayed posts and background threads both get to run.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
