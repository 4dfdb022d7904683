/*
 * Runs the battery saver screens in order on fake installed packages.
 * BatteryOptimizationActivity.start opens the first screen. BatteryAppListActivity loads the apps
 * off the main thread, and the user unticks a row and taps uninstall. BatteryAnimationActivity
 * then receives the chosen package names and, after its timed steps, opens
 * FinishAnimationActivity. The helpers install packages with descending update times, poll the
 * main looper until background results land, and idle after clicks so ButterKnife's click guard
 * resets. The second test checks the select-all box's drawable against the rows' states.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;
import com.wellero.ql.model.AppFileModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Battery saver: the home list's starter, the app list the user thins out, the clean of the chosen apps, the finish page.
 * The first screen itself cannot be shown: WaterView's colours are hidden strings (WaterView:42-160, Color.parseColor).
 */
public class BatterySaverTest extends AppTest {

    /**
     * Installs each name with lastUpdateTime 1000 × (count − index), so earlier names are newer:
     * for three names, 3000, 2000 and 1000.
     */
    static void install(String... packageNames) {
        for (int i = 0; i < packageNames.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageNames[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = packageNames[i];
            // The first test relies on position 2 holding com.drain.three, the oldest of the
            // three.
            info.lastUpdateTime = 1000L * (packageNames.length - i);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** Idles the main looper until the condition holds (work posted from the screens' own threads). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, each followed by running what reached the main
        // looper; the final assert fails the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks and idles: ButterKnife's click listeners ignore clicks until the main looper has run a posted reset. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(RecyclerView list, int position) {
        // Measured and laid out at 1080×1920 first, because findViewHolderForAdapterPosition
        // returns null for rows that have not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theAppsTheUserLeavesSelectedAreCleanedThenTheFinishPageOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.drain.one", "com.drain.two", "com.drain.three");
        // Given the application context, so the started intent is read from the application's
        // shadow.
        BatteryOptimizationActivity.start(app);
        assertEquals(BatteryOptimizationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        BatteryAppListActivity list = Robolectric.buildActivity(BatteryAppListActivity.class).setup().get();
        // The adapter is set only after the background load posts back to the main thread.
        idleUntil(() -> list.adapter != null);
        assertEquals(3, list.adapter.getItemCount());
        clickRow(list.mRecyclerView, 2);
        // After one row is unticked, the select-all box shows the unticked drawable.
        assertEquals(R.drawable.ic_checkbox, shadowOf(list.mICheckBox.getDrawable()).getCreatedFromResId());
        click(list.findViewById(R.id.uninstall));

        List<String> chosen = new ArrayList<>();
        for (AppFileModel model : list.selectedFiles) {
            chosen.add(model.getPkg());
        }
        // Rows one and two stay selected, in list order; three, at position 2, was unticked.
        assertEquals(Arrays.asList("com.drain.one", "com.drain.two"), chosen);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The same names are passed on under EXTRA_PACKAGES.
        assertEquals(chosen, next.getStringArrayListExtra(BatteryAnimationActivity.EXTRA_PACKAGES));
        assertTrue(list.isFinishing());

        BatteryAnimationActivity animation = Robolectric.buildActivity(BatteryAnimationActivity.class, next).setup().get();
        ActivityManager am = app.getSystemService(ActivityManager.class);
        // The shadow keeps the last package passed to killBackgroundProcesses, so com.drain.two
        // shows the animation reached the end of the list.
        assertEquals("com.drain.two", shadowOf(am).getBackgroundPackage());
        // Six seconds of looper time let the animation's delayed steps run out.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(FinishAnimationActivity.class.getName(),
                shadowOf(animation).getNextStartedActivity().getComponent().getClassName());
    }

    /** The select-all box shows ticked while every row is; tapped while unticked, it ticks every row again. */
    @Test
    public void selectAllBoxFollowsTheRowsAndTicksThemAll() throws Exception {
        install("com.drain.one", "com.drain.two");
        BatteryAppListActivity list = Robolectric.buildActivity(BatteryAppListActivity.class).setup().get();
        idleUntil(() -> list.adapter != null);
        // Every row is selected after loading, so the box starts ticked.
        assertEquals(R.drawable.ic_checkbox_selected, shadowOf(list.mICheckBox.getDrawable()).getCreatedFromResId());
        clickRow(list.mRecyclerView, 1);
        assertEquals(R.drawable.ic_checkbox, shadowOf(list.mICheckBox.getDrawable()).getCreatedFromResId());

        // Tapping the top area while the box is unticked selects every row again.
        click(list.findViewById(R.id.rl_top));
        for (AppFileModel model : list.adapter.getFiles()) {
            assertTrue(model.isSelect());
        }
        assertEquals(R.drawable.ic_checkbox_selected, shadowOf(list.mICheckBox.getDrawable()).getCreatedFromResId());
    }
}
