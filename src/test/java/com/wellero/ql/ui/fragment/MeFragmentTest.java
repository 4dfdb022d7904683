/*
 * Shows MeFragment on its own, clicks its rows one by one and reads each started intent from the
 * host's shadow. Each row is checked by its target class, its URL extra against WebUrls, or the
 * package in its data URI. The feedback row starts nothing, so its intent is null. The settings
 * intent is then used to build SettingActivity, whose policy row is checked the same way.
 */
package com.wellero.ql.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;
import com.wellero.ql.FragmentHost;
import com.wellero.ql.ui.activity.SettingActivity;
import com.wellero.ql.ui.activity.WebViewActivity;
import com.wellero.ql.ui.activity.security.SecurityActivity;

import lib.cleaner.base.web.WebUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The Me tab's rows and the settings page its settings row opens. */
public class MeFragmentTest extends AppTest {

    private static Intent click(Activity host, int row) {
        host.findViewById(row).performClick();
        // Advances the main looper's clock by one second and runs what falls due, so click work
        // posted with up to a second's delay has run before the intent is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Takes the next started intent off the activity's queue, or null if the click started
        // none; each call consumes one entry, so a row's check never sees an earlier row's intent.
        return shadowOf(host).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirPages() {
        Activity host = FragmentHost.show(new MeFragment()).requireActivity();
        String pkg = host.getPackageName();

        Intent rights = click(host, R.id.ll_right);
        assertEquals(WebViewActivity.class.getName(), target(rights));
        assertEquals(WebUrls.getRightUrl(host), rights.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(WebUrls.getUserUrl(host), click(host, R.id.ll_user).getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(SecurityActivity.class.getName(), target(click(host, R.id.ll_permission)));
        // The permission row's intent carries a URI whose scheme-specific part is this app's
        // package name.
        assertEquals(pkg, click(host, R.id.ll_user_permission).getData().getSchemeSpecificPart());
        assertNull(click(host, R.id.ll_feed));

        Intent settings = click(host, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), target(settings));
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        Intent policy = click(page, R.id.policy);
        assertEquals(WebUrls.getPolicyUrl(page), policy.getStringExtra(WebViewActivity.EXTRA_URL));
    }
}
