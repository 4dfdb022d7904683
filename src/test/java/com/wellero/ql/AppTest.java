package com.wellero.ql;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that run the app. Robolectric creates MainApplication anew for every test in one class loader,
 * while on a device each process has one: release the instance the last test bound, as a process end would. ButterKnife's
 * click guard, which turns clicks back on through a task posted to a looper that ends with the test, is reset too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void endProcess() throws ReflectiveOperationException {
        MainApplication.instanceHolder.value = null;
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
    }
}
