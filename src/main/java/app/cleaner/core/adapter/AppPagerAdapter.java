/*
 * Supplies the three pages of a ViewPager. getItem builds a new fragment for each position, and
 * getPageTitle resolves the tab title from TITLES through the stored Context. getCount is the
 * length of TITLES, so TITLES and the switch in getItem must stay in step.
 */
package app.cleaner.core.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cqsqx.ql.R;
import com.wellero.ql.ui.fragment.AllAppFragment;
import com.wellero.ql.ui.fragment.AppResetFragment;
import com.wellero.ql.ui.fragment.More4weekFragment;

/**
 * The app-manager tabs: apps unused for more than four weeks (page 0), recently used apps (page 1), all apps (page 2).
 */
public class AppPagerAdapter extends FragmentPagerAdapter {

    /**
     * String resource ids in page order: index 0 titles position 0, index 1 titles position 1, and
     * so on.
     */
    private static final int[] TITLES = {
            R.string.app_manager_tab_unused, R.string.app_manager_tab_recent, R.string.app_manager_tab_all};

    private final Context context;

    public AppPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 gets the all-apps fragment, so a fourth title without a
        // new case would show that fragment a second time.
        switch (position) {
            case 0:
                return new More4weekFragment();
            case 1:
                return new AppResetFragment();
            default:
                return new AllAppFragment();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
