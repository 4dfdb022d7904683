/*
 * Runs MainActivity with the stored consent flag off and then on. Without consent, no dialog shows
 * and only the first-run guide starts. With consent, a RedPacketDialog shows, and a click on its
 * content closes it and starts LottieSplashActivity among other activities. After each test the
 * stored flag and the dialog's shown flag are reset, so the next test starts without consent.
 */
package com.wellero.ql.adstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.adstate.permission.RedPacketDialog;
import app.adstate.splash.LottieSplashActivity;

import com.tencent.mmkv.MMKV;
import com.wellero.ql.AppTest;
import com.wellero.ql.ui.activity.MainActivity;
import com.wellero.ql.ui.activity.guide.GuideFirstActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class ConsentFlowTest extends AppTest {

    @After
    public void forgetConsent() {
        // Both flags outlive a single test, MMKV on disk and the dialog's flag in a static, so
        // they are cleared here.
        MMKV.defaultMMKV().encode("", false);
        RedPacketDialog.setDialogShown(false);
    }

    @Test
    public void withoutConsentTheMainScreenOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();

        // No dialog of any kind has been shown.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(GuideFirstActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName()); // the first-run guide only
        // Any second started activity would appear here; none is expected.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void afterConsentTheRedPacketLeadsToTheAnimationPage() {
        // the consent key is a hidden string, which reads as empty text
        MMKV.defaultMMKV().encode("", true);
        // a device without the vendor's permission page (VendorPageLauncher): starting it must not crash the click
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPacketDialog && dialog.isShowing());
        dialog.findViewById(com.cqsqx.ql.R.id.main_content).performClick();
        // Advances the main looper 200 ms so that delayed work posted by the click runs.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertFalse(dialog.isShowing());
        assertTrue(RedPacketDialog.isDialogShown());
        boolean animation = false;
        // Every started intent is drained because others may come first; intents without a
        // component are skipped, and any one naming LottieSplashActivity passes.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            animation |= next.getComponent() != null
                    && next.getComponent().getClassName().equals(LottieSplashActivity.class.getName());
        }
        assertTrue(animation);
    }
}
