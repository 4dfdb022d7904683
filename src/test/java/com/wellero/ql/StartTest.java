package com.wellero.ql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import app.clean.adapter.MainPagerAdapter;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;
import com.wellero.ql.ui.activity.MainActivity;
import com.wellero.ql.ui.activity.ToolBoxFragment;
import com.wellero.ql.ui.fragment.MainFragment;
import com.wellero.ql.ui.fragment.MeFragment;
import com.wellero.ql.ui.fragment.NewsFragment;
import com.wellero.ql.ui.fragment.SecurityFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The start up to the main screen. The screen is not drawn here: its home list cannot be (see AppStart.show).
 */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensTheMainScreenOnTheHomeTab() {
        AppStart.grantAppPermissions();
        ViewPager pager = AppStart.launch().get().findViewById(R.id.view_pager);

        assertTrue(pager.getContext() instanceof MainActivity);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((MainPagerAdapter) pager.getAdapter()).getItem(0) instanceof MainFragment);
    }

    @Test
    public void tabsSwitchThePages() {
        MainActivity activity = (MainActivity) AppStart.launch().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        List<Class<?>> pages = Arrays.asList(MainFragment.class, SecurityFragment.class, ToolBoxFragment.class,
                NewsFragment.class, MeFragment.class);

        assertEquals(pages.size(), tabs.getTabCount());
        for (int i = pages.size() - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages.get(i), ((MainPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
    }
}
