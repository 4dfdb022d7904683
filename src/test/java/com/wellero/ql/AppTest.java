package com.wellero.ql;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the tests that run the app. Robolectric creates MainApplication anew for every test in one class loader,
 * while on a device each process has one: release the instance the last test bound, as a process end would. The
 * main looper is run out first: ButterKnife's click guard turns clicks back on through a posted task.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void endProcess() {
        try {
            ShadowLooper.idleMainLooper();
        } finally {
            MainApplication.instanceHolder.value = null;
        }
    }
}
