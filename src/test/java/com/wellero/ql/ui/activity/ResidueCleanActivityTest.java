/*
 * Checks ResidueCleanActivity when it is opened through startFrom. open places a leftover file in
 * the cache directory, grants overlay permission and captures the start intent from a plain caller
 * activity. It then builds the screen from that intent. The scan lasts SCAN_MILLIS on the main
 * looper clock. After it, every row can be ticked, and the select-all box and the row marks must
 * agree. The action button starts CompleteActivity and finishes the screen with the checked count.
 * row reaches a view inside a list row by adapter position.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The residue clean page, opened as the home list and the result page open it. */
public class ResidueCleanActivityTest extends AppTest {

    private ResidueCleanActivity open() throws Exception {
        // The file exists so that the scanner text has a name to show; the first test looks for it
        // there.
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "leftover_cache_entry.tmp").createNewFile();
        ShadowSettings.setCanDrawOverlays(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startFrom takes an Activity, so the intent it starts is read from that caller's shadow.
        ResidueCleanActivity.startFrom(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ResidueCleanActivity.class, started).setup().get();
    }

    private static View row(ResidueCleanActivity activity, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for such a row throws here.
        RecyclerView.ViewHolder holder = activity.getRecyclerView().findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void scanEndsAndCleanReportsTheCheckedCount() throws Exception {
        ResidueCleanActivity activity = open();
        assertEquals(6, activity.getAdapter().getItemCount());
        // While the scan runs, row 0 shows its progress view; once the scan ends, it shows the
        // checkbox image instead.
        assertEquals(View.VISIBLE, row(activity, 0, R.id.progress).getVisibility());
        assertTrue(activity.getTxtScanner().getText().toString().contains("leftover_cache_entry.tmp"));

        // Advancing the clock by exactly SCAN_MILLIS is enough for the scan subscription to end
        // and be disposed.
        ShadowLooper.idleMainLooper(ResidueCleanActivity.SCAN_MILLIS, TimeUnit.MILLISECONDS);
        assertTrue(activity.scanDisposable.isDisposed());
        assertEquals(View.VISIBLE, row(activity, 0, R.id.checkBox_img).getVisibility());

        // Taking row 1 off leaves five of the six rows checked, which also turns the select-all
        // box off.
        row(activity, 1, R.id.root_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.getSelectAll().isChecked());
        activity.getBtnAction().performClick();
        ShadowLooper.idleMainLooper();

        // Six rows minus the one taken off gives 5, so every row was checked when the scan ended.
        assertEquals(5, activity.countChecked());
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Taps a row once the list shows the marks of the last change. */
    private static void tap(ResidueCleanActivity activity, int position) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        row(activity, position, R.id.root_layout).performClick();
    }

    /** The select-all box and the item marks follow each other, and clean takes what select-all checked. */
    @Test
    public void selectAllAndItemMarksStayInStep() throws Exception {
        ResidueCleanActivity activity = open();
        ShadowLooper.idleMainLooper(ResidueCleanActivity.SCAN_MILLIS, TimeUnit.MILLISECONDS);
        CheckBox selectAll = activity.getSelectAll();
        // This tap leaves all six rows checked, so taking row 0 off leaves 5 and clears the box.
        selectAll.performClick();
        tap(activity, 0);
        assertFalse(selectAll.isChecked());
        assertEquals(5, activity.countChecked());

        tap(activity, 0);
        selectAll.performClick(); // all six checked, then none
        // Only row 0 is checked after select-all cleared the rest; tapping it on and then off
        // leaves 0.
        tap(activity, 0);
        tap(activity, 0); // the last mark taken off on its row
        assertEquals(0, activity.countChecked());
        selectAll.performClick();
        // Clean is pressed with no idling after select-all, and the count of 6 shows that clean
        // reads what select-all set straight away.
        activity.getBtnAction().performClick();
        assertEquals(6, activity.countChecked());
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
