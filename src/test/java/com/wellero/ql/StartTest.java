package com.wellero.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.adapter.MainAdapter;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;
import com.wellero.ql.ui.activity.MainActivity;
import com.wellero.ql.ui.activity.MemoryCleanActivity;
import com.wellero.ql.ui.activity.ToolBoxFragment;
import com.wellero.ql.ui.activity.VirusScanningActivity;
import com.wellero.ql.ui.fragment.MainFragment;
import com.wellero.ql.ui.fragment.MeFragment;
import com.wellero.ql.ui.fragment.NewsFragment;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start up to the main screen. The home page is not drawn here: its list cannot be (see AppStart.show).
 */
public class StartTest extends AppTest {

    /** The main screen's page of that class, once its tab has built it; null before. */
    public static <F extends Fragment> F page(Activity main, Class<F> type) {
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return type.cast(page);
            }
        }
        return null;
    }

    @Test
    public void launcherOpensTheMainScreenOnTheHomeTab() {
        AppStart.grantAppPermissions();
        Activity main = AppStart.launch().get();

        assertTrue(main instanceof MainActivity);
        assertEquals(0, main.<TabLayout>findViewById(R.id.tab_layout).getSelectedTabPosition());
        assertFalse(page(main, MainFragment.class).isHidden());
        assertEquals(1, ((FragmentActivity) main).getSupportFragmentManager().getFragments().size());
    }

    private static void tap(Activity main, int tab) {
        main.<TabLayout>findViewById(R.id.tab_layout).getTabAt(tab).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lays the screen out as its next frame would (the home list, once shown, cannot be: MainAdapter:65). */
    private static void layOut(Activity main) {
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    /**
     * From the start command's screen, tool box and Me open without building the news page beside them (it cannot
     * open); home comes back. The drawn screen's window is stopped, so that its home list, which cannot be drawn, is
     * not laid out again before a tap hides it: the test lays the screen out after each tap instead.
     */
    @Test
    public void toolsAndMeTabsShowTheirPagesAndHomeComesBack() throws ReflectiveOperationException {
        AppStart.grantAppPermissions();
        ActivityController<? extends Activity> controller = AppStart.launch();
        AppStart.show(controller);
        Activity main = controller.get();
        Object window = View.class.getMethod("getViewRootImpl").invoke(main.getWindow().getDecorView());
        Method stop = window.getClass().getDeclaredMethod("setWindowStopped", boolean.class);
        stop.setAccessible(true);
        stop.invoke(window, true);

        tap(main, 2);
        layOut(main);
        assertTrue(page(main, ToolBoxFragment.class).isVisible());
        assertFalse(page(main, MainFragment.class).isVisible());
        tap(main, 4);
        layOut(main);
        assertTrue(page(main, MeFragment.class).isVisible());
        assertFalse(page(main, ToolBoxFragment.class).isVisible());
        assertNull(page(main, NewsFragment.class));

        tap(main, 0);
        assertTrue(page(main, MainFragment.class).isVisible());
        assertFalse(page(main, MeFragment.class).isVisible());
    }

    /** The home list's two-tile row: each tile's label names the job it opens. */
    @Test
    public void homeTilesAreLabelledWithTheJobsTheyOpen() {
        AppStart.grantAppPermissions();
        Activity main = AppStart.launch().get();
        MainFragment home = page(main, MainFragment.class);
        MainAdapter adapter = home.adapter;
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(home.mRecyclerView, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        MainAdapter.HorizontalViewHolder tiles = (MainAdapter.HorizontalViewHolder) row;

        assertEquals(main.getString(R.string.ram_title), label(tiles.virusLayout));
        tiles.virusLayout.performClick();
        assertEquals(MemoryCleanActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(main.getString(R.string.virus_title), label(tiles.temperatureLayout));
        tiles.temperatureLayout.performClick();
        assertEquals(VirusScanningActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String label(ViewGroup tile) {
        return ((TextView) tile.getChildAt(0)).getText().toString();
    }
}
