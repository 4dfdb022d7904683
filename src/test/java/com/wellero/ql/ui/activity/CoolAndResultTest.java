/*
 * Tests three screens in Robolectric: the CPU cooler, the "more cleaning" task list and the result
 * page. Each test calls a screen's static starter, takes the intent it sent from the shadow
 * application or activity, and builds the activity from that intent, so the starters' extras and
 * redirects are covered too. The cooler test runs the page until it opens the result page, then
 * checks that the cooled state is stored and that the cooler's starter now sends the user straight
 * to the result page. The list test reads each row's to-do flag, taps the cooler row and resumes
 * the list to see the score change.
 */
package com.wellero.ql.ui.activity;

import static com.wellero.ql.ui.activity.JunkCleanTest.awaitStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;
import com.wellero.ql.model.security.SecurityEntryItemUiModel;
import com.wellero.ql.model.security.SecurityEntryItemUiModel.SecurityEntryItemType;

import lib.cleaner.core.util.CleanStateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** CPU cooler, the "more cleaning" list, the result page and the done-recently gate. */
public class CoolAndResultTest extends AppTest {

    @Test
    public void cpuCoolerReadsTheBatteryTemperatureCoolsItAndOpensTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 420 reads as 42.0. The broadcast
        // is sticky, so a receiver that registers later still gets it at once.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 420));
        CPUCoolActivity.start(app);
        // Building from the intent the starter sent gives the activity the same extras as a real
        // launch.
        CPUCoolActivity cool = Robolectric.buildActivity(CPUCoolActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(42.0f, cool.temperature, 0f);
        // The drop must lie between 5% and 14% of the reading: for 42.0 that is 2.1 to 5.88
        // degrees.
        assertTrue(cool.temperatureDrop >= 42.0f * 5 / 100 && cool.temperatureDrop <= 42.0f * 14 / 100);

        // The looper runs until the cooler starts CompleteActivity. Any other activity it starts
        // first is skipped.
        awaitStart(cool, CompleteActivity.class);
        // The shown value ends in a ℃ sign, which is cut off before parsing.
        float shown = Float.parseFloat(cool.textTemperature.getText().toString().replace("℃", ""));
        // The final reading must be below the start and not below start minus drop, with 0.05 of
        // slack for rounding. With a drop of 3.0, the shown value must lie in [38.95, 42).
        assertTrue(shown < 42.0f && shown >= 42.0f - cool.temperatureDrop - 0.05f);
        assertTrue(CleanStateUtils.isCpuCooled(cool));
        // done recently: the cooler's starter now goes straight to the result page
        CPUCoolActivity.start(app);
        // The second start happens after the cooled flag was set, so the starter opens the result
        // page instead of the cooler.
        assertEquals(CompleteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the action button of a list row. findViewHolderForAdapterPosition gives null for a
     * row that is not laid out, so the list must be set up before this is called.
     */
    private static View rowAction(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.security_action);
    }

    @Test
    public void moreCleaningListsTheTasksScoresTheDoneOnesAndOpensTheTappedOne() throws Exception {
        // A plain activity stands in as the caller, because the list's starter is given an
        // activity here.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get(); // MainFragment's activity
        CleanMoreActivity.Companion.start(home);
        ActivityController<CleanMoreActivity> controller = Robolectric.buildActivity(CleanMoreActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        CleanMoreActivity more = controller.get();
        RecyclerView list = more.findViewById(R.id.recyclerView);
        // The list must hold eight task rows.
        assertEquals(8, list.getAdapter().getItemCount());
        int cpu = -1;
        int done = 0;
        for (int i = 0; i < more.getAdapter().getItems().size(); i++) {
            SecurityEntryItemUiModel item = more.getAdapter().getItem(i);
            // A row counts as done when it needs no action, so done ends up as the number of
            // finished tasks.
            done += item.getNeedTodo() ? 0 : 1;
            if (item.getSecurityEntryItemType() == SecurityEntryItemType.CPU_COOL) {
                cpu = i;
                assertTrue(item.getNeedTodo());
            }
        }
        // every title equals the hidden title that counts 20
        assertEquals(String.valueOf(20 * done), more.txtScore.getText().toString());

        // Tapping the cooler row's action must start the cooler.
        rowAction(list, cpu).performClick();
        assertEquals(CPUCoolActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming the list refreshes it as if the user came back from the cooler. The
        // cooler row then reads as done, and the score grows by 20, e.g. from "40" to "60".
        controller.pause().resume(); // back from the cooler
        assertFalse(more.getAdapter().getItem(cpu).getNeedTodo());
        assertEquals(String.valueOf(20 * (done + 1)), more.txtScore.getText().toString());
    }

    @Test
    public void resultPageRecommendingTheWifiTestOpensIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The result page is opened with the Wi-Fi speed page constant.
        CompleteActivity.startPage(app, CompleteActivity.PAGE_WIFI_SPEED);
        CompleteActivity result = Robolectric.buildActivity(CompleteActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // the page names are hidden strings, all "": the page falls to no page and shows no "test again" row
        assertEquals(View.GONE, result.againWifiLayout.getVisibility());

        // The next page name is set by hand so that the content button has a target to open.
        result.nextPageName = WifiSpeedScannerActivity.class.getSimpleName(); // as case 10 (game speed-up) sets it
        // Tapping the content button must start the Wi-Fi speed scanner and finish the result
        // page.
        result.findViewById(R.id.contentBtn).performClick();
        assertEquals(WifiSpeedScannerActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
        // lets ButterKnife's click debouncer, static, take clicks again (in later tests too)
        shadowOf(Looper.getMainLooper()).idle();
    }
}
