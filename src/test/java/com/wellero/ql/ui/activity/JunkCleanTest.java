package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.clean.adapter.RubbishGroupAdapter;

import com.cqsqx.ql.R;
import com.wellero.ql.AppStart;
import com.wellero.ql.AppTest;
import com.wellero.ql.StartTest;
import com.wellero.ql.model.RubbishFileModel;
import com.wellero.ql.model.RubbishUiModel;
import com.wellero.ql.ui.fragment.MainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The junk clean, from the home header's scan and from RubbishActivity's own scan, to the result page. */
public class JunkCleanTest extends AppTest {

    static final long DAY = 24 * 60 * 60 * 1000L;

    /** Runs the main looper (and its clock, for timers and animations) until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 600);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** Runs the screen until it starts an activity of the class (others it starts are passed over). */
    static Intent awaitStart(Activity from, Class<?> target) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && target.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    static File file(String name, int size, long age) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    static Set<String> paths(RubbishUiModel group) {
        Set<String> paths = new HashSet<>();
        if (group.getList() != null) {
            for (RubbishFileModel model : group.getList()) {
                paths.add(model.getPath());
            }
        }
        return paths;
    }

    static Set<String> paths(File... files) {
        Set<String> paths = new HashSet<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    static SharedPreferences.OnSharedPreferenceChangeListener listener;

    /** The values RubbishActivity.recordCleanResult stores: all under one key, since its keys are hidden strings. */
    static List<Object> recordedValues(Context context) {
        List<Object> values = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences("app_tracker", Context.MODE_PRIVATE);
        listener = (p, key) -> values.add(p.getAll().get(key));
        prefs.registerOnSharedPreferenceChangeListener(listener); // held weakly there
        return values;
    }

    /** Plays the rest of the flow: cleaning animation, finish animation, result page. */
    static void followToResultPage(Activity rubbish) throws InterruptedException {
        Intent animation = awaitStart(rubbish, RubbishAnimationActivity.class);
        Activity cleaning = Robolectric.buildActivity(RubbishAnimationActivity.class, animation).setup().get();
        Intent finish = awaitStart(cleaning, FinishAnimationActivity.class);
        Activity done = Robolectric.buildActivity(FinishAnimationActivity.class, finish).setup().get();
        awaitStart(done, CompleteActivity.class);
    }

    @Test
    public void homeHeaderScanFeedsTheJunkPageWhichDeletesTheFilesAndRecordsTheTotal() throws Exception {
        AppStart.grantAppPermissions();
        // the header asks for storage under a hidden permission name (MainFragment:196): the user grants that one
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        File empty = file("empty.txt", 0, 0);
        File old = file("old.txt", 100, 400 * DAY);
        File recent = file("recent.log", 2048, DAY);
        File future = file("future.log", 300, -30 * DAY);

        Activity main = AppStart.launch().get(); // not drawn: its home list cannot be (AppStart.show)
        MainFragment home = StartTest.page(main, MainFragment.class);
        await(() -> MainFragment.rubbishList.size() == 4);

        // RubbishScanner: empty and year-old files are "other" (group 1); the rest lands in group 2, whose
        // name test is a hidden string that every path meets
        assertEquals(paths(empty, old), paths(MainFragment.rubbishList.get(1)));
        assertEquals(paths(recent, future), paths(MainFragment.rubbishList.get(2)));
        assertEquals(2448, MainFragment.rubbishList.get(1).getMb() + MainFragment.rubbishList.get(2).getMb());

        home.actionButton.performClick();
        Intent junkPage = awaitStart(main, RubbishActivity.class);
        RubbishActivity rubbish = Robolectric.buildActivity(RubbishActivity.class, junkPage).setup().get();
        List<Object> recorded = recordedValues(rubbish);
        rubbish.findViewById(R.id.btn_rubbish_clear).performClick();

        assertEquals(2448L, recorded.get(0));
        await(() -> !empty.exists() && !old.exists() && !recent.exists() && !future.exists());
        // event 1014 reached the home header: the junk is cleaned, so it now offers the CPU cooler; the cooler's
        // gate reads its time under the same hidden key the clean was just recorded under, so it opens the result
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.cleanState);
        home.actionButton.performClick();
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        followToResultPage(rubbish);
    }

    @Test
    public void freshScanGroupsByEmptinessAndAgeCleansOnlyTheSelectedGroupsAndRecordsTheScannedTotal() throws Exception {
        AppStart.grantAppPermissions();
        MainFragment.rubbishList.clear();
        File empty = file("empty.txt", 0, 0);
        File old = file("old.txt", 100, 400 * DAY);
        File monthOld = file("month.log", 2048, 30 * DAY);
        File future = file("future.log", 300, -30 * DAY);

        RubbishActivity.launch(RuntimeEnvironment.getApplication());
        Intent junkPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RubbishActivity rubbish = Robolectric.buildActivity(RubbishActivity.class, junkPage).setup().get();
        await(() -> rubbish.dataList.size() == 4 && rubbish.dataList.get(1).getList() != null);

        // RubbishScanner2: empty and year-old files are residue (group 1), the rest media (group 2)
        assertEquals(paths(empty, old), paths(rubbish.dataList.get(1)));
        assertEquals(paths(monthOld, future), paths(rubbish.dataList.get(2)));

        // the user unticks the media group
        RecyclerView list = rubbish.findViewById(R.id.lrv_linear);
        // (position 3: the list's header comes first)
        ((RubbishGroupAdapter.GroupViewHolder) list.findViewHolderForAdapterPosition(3)).selectLayout.performClick();
        List<Object> recorded = recordedValues(rubbish);
        rubbish.findViewById(R.id.btn_rubbish_clear).performClick();

        assertEquals(2448L, recorded.get(0));
        await(() -> !empty.exists() && !old.exists());
        assertTrue(monthOld.exists());
        assertTrue(future.exists());
        followToResultPage(rubbish);
    }
}
