/*
 * Drives the network permission page (ConductActivity) through Robolectric, draining the main
 * looper after each click so the dialogs and page starts that clicks post have run before the next
 * lookup. One test opens the page from the intent the speed test started for result with code
 * 3001. It then goes through the button, the tip dialog and a declined PerEnsureDialog to a start
 * of ProblemActivity, and closes with RESULT_OK. The other recreates the page while the ensure
 * dialog is up and checks that the restored dialog still finishes it with RESULT_OK.
 */
package com.wellero.ql.ui.activity.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;
import com.wellero.ql.dialog.PerEnsureDialog;
import com.wellero.ql.ui.activity.WifiSpeedScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The permission pages as the features open them. The permissions they ask for are hidden names. */
public class PermissionPagesTest extends AppTest {

    /**
     * Runs every task queued on the main looper so far; without it the dialog a click opens would
     * not yet exist when the next line looks it up.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the page's button and agrees to the tip dialog. */
    private static void activate(android.view.View button) {
        button.performClick();
        idle();
        // The latest AlertDialog is the tip dialog the click just opened; if the click showed
        // none, the lookup gives null and this line throws.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views can be
     * clicked as soon as this returns.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Speed test → ConductActivity (3001) → activate → tip → not granted → PerEnsureDialog → "problem" page. */
    @Test
    public void conductPageLeadsToTheProblemPageWhenNotGranted() {
        Activity speedTest = Robolectric.buildActivity(WifiSpeedScannerActivity.class).setup().get();
        IntentForResult started = shadowOf(speedTest).getNextStartedActivityForResult();
        assertEquals(3001, started.requestCode);
        ConductActivity conduct = open(ConductActivity.class, started.intent);
        assertEquals("网络加速", conduct.title.getText().toString());

        activate(conduct.conductBtn);
        // The dialog is looked up by the tag it is added under, its simple class name; a null here
        // means the refusal path never showed it.
        PerEnsureDialog ensure = (PerEnsureDialog) conduct.getSupportFragmentManager()
                .findFragmentByTag(PerEnsureDialog.class.getSimpleName());
        ensure.getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertEquals(ProblemActivity.class.getName(),
                shadowOf(conduct).getNextStartedActivity().getComponent().getClassName());

        conduct.findViewById(R.id.close).performClick();
        idle(); // lets ButterKnife take clicks again
        assertTrue(conduct.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(conduct).getResultCode());
    }

    /** The ensure dialog outlives a recreation of its page (a rotation); its ensure button still closes the page. */
    @Test
    public void ensureDialogKeptThroughARecreationStillClosesThePage() {
        ActivityController<ConductActivity> controller = Robolectric.buildActivity(ConductActivity.class).setup();
        activate(controller.get().conductBtn);
        // recreate() replaces the activity with a new instance built from saved state, so the page
        // must be read again from the controller; the dialog found below is the one the fragment
        // manager restored.
        ConductActivity conduct = controller.recreate().get();
        PerEnsureDialog ensure = (PerEnsureDialog) conduct.getSupportFragmentManager()
                .findFragmentByTag(PerEnsureDialog.class.getSimpleName());
        ensure.getView().findViewById(R.id.tv_ensure).performClick();
        idle();
        assertTrue(conduct.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(conduct).getResultCode());
    }
}
