/*
 * Checks the virus scan page and the risk page it leads to. The scan test starts
 * VirusScanningActivity, polls until it finishes and expects VirusKillingActivity next. The risk
 * page tests build VirusKillingActivity directly and lay its list out by hand so that rows have
 * view holders. They then press deal-all or single cards while advancing the main looper clock.
 * VirusScanState holds the risk state that the page changes and the assertions read. The
 * accessibility step goes through a dialog and a settings result. Whether the service is listed in
 * secure settings decides between the finish page with no risk left and the permission page.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;


import com.cqsqx.ql.R;
import com.wellero.adsstatebaidupit.temp.IAccessibilityService;
import com.wellero.ql.AppTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import core.app.common.util.security.virus.VirusScanState;

/** The virus scan and the risk fixing. */
public class VirusJobsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scanEndsOnTheRiskPageWhileRisksAreOpen() throws Exception {
        VirusScanningActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        VirusScanningActivity activity = Robolectric.buildActivity(VirusScanningActivity.class, started).setup().get();
        // Polls for up to 200 rounds of 50 ms, about 10 seconds, idling the main looper each round
        // so the scan's posted progress runs.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The progress bar reaches 100 before the page finishes and opens the risk page.
        assertEquals(100, activity.virusProgress.getProgress());
        assertTrue(activity.isFinishing());
        assertEquals(VirusKillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the risk page as the scan does and lays its list out. */
    private VirusKillingActivity killing() {
        VirusKillingActivity activity = Robolectric.buildActivity(VirusKillingActivity.class,
                new Intent(app, VirusKillingActivity.class)).setup().get();
        layOut(activity);
        return activity;
    }

    private static void layOut(VirusKillingActivity activity) {
        // The raw numbers are read as UNSPECIFIED measure specs with those sizes. layout then
        // gives the list a 1080×1920 box so it creates and binds its visible rows.
        activity.virusResultList.measure(1080, 1920);
        activity.virusResultList.layout(0, 0, 1080, 1920);
    }

    private static String text(VirusKillingActivity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    /** The action of the card in list row {@code row} (row 0 is the header). */
    private TextView action(VirusKillingActivity activity, int row) {
        return activity.virusResultList.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.security_action);
    }

    private static void idle(int seconds) {
        // Moves the main looper clock forward by the given seconds and runs what falls due; 0 runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void enableAccessibilityService() {
        // Lists the flattened IAccessibilityService component as enabled, which is what the page
        // finds when it checks the setting after returning from settings.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, IAccessibilityService.class).flattenToString());
    }

    /**
     * Deal all: both risk kinds cleared step by step, each card then reading done, then the accessibility service
     * asked for and granted.
     */
    @Test
    public void dealAllClearsTheRisksAndEndsOnTheFinishPageWhenGranted() {
        VirusKillingActivity activity = killing();
        assertEquals(3, activity.resultAdapter.getItemCount());
        // Three risks open give the level title 3; the risk text counts down as risks are cleared.
        assertEquals("发现3项风险", text(activity, R.id.risk_text));
        assertEquals("风险等级3", text(activity, R.id.virus_state_title));

        activity.findViewById(R.id.deal_all_btn).performClick();
        // Deal-all works in timed steps: after 2 seconds the first-step risk is gone and the text
        // reads 2, and after 2 more only one risk is left.
        idle(2);
        assertFalse(VirusScanState.hasFirstStepRisk(app));
        assertEquals("发现2项风险", text(activity, R.id.risk_text));
        idle(2);
        assertEquals(1, VirusScanState.getRiskCount(app));
        // Laying out again rebinds the rows after the changes, so the action texts read their new
        // done state.
        layOut(activity);
        assertEquals("已处理", action(activity, 1).getText().toString());
        assertEquals("已处理", action(activity, 2).getText().toString());
        // Accepting the dialog starts accessibility settings for a result, and that is the intent
        // fetched next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.getAction());

        enableAccessibilityService();
        // The result code is 0 here and in the refusal test alike; only the secure setting
        // differs, so the page's outcome follows the setting and not the code.
        shadowOf(activity).receiveResult(settings, 0, null);
        idle(0);
        assertEquals(0, VirusScanState.getRiskCount(app));
        assertEquals("未发现风险", text(activity, R.id.virus_state_title));
        assertEquals(FinishAnimationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A card's own action clears its risk; the accessibility card refused ends on the finish page, risk left. */
    @Test
    public void cardActionsClearTheirRiskAndARefusalEndsOnTheFinishPage() {
        VirusKillingActivity activity = killing();
        // Card 2's own action clears only the second-step risk, while the first-step risk stays.
        action(activity, 2).performClick();
        idle(0);
        assertFalse(VirusScanState.hasSecondStepRisk(app));
        assertTrue(VirusScanState.hasFirstStepRisk(app));
        assertEquals("发现2项风险", text(activity, R.id.risk_text));
        layOut(activity);
        assertEquals("已处理", action(activity, 2).getText().toString());

        // Card 3 leads to the accessibility dialog; settings returns with the service still off.
        action(activity, 3).performClick();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(settings, 0, null);
        idle(0);
        // With the service still off, the page opens DefaultPermissionActivity for a result, and
        // returning from it leads to the finish page.
        Intent lack = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DefaultPermissionActivity.class.getName(), lack.getComponent().getClassName());
        shadowOf(activity).receiveResult(lack, 0, null);
        idle(0);
        assertEquals(FinishAnimationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The first-step risk and the accessibility risk remain, so the count is 2.
        assertEquals(2, VirusScanState.getRiskCount(app));
    }
}
