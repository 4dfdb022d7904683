package com.wellero.ql;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app. Robolectric creates MainApplication anew for every test in one class loader,
 * while on a device each process has one: release the instance the last test bound, as a process end would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void endProcess() {
        MainApplication.instanceHolder.value = null;
    }
}
