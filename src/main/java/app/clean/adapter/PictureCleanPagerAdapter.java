/*
 * Serves two pages, each a PictureCleanFragment built from the shared category and that page's
 * position.
 */
package app.clean.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellero.ql.ui.fragment.cleanup.PictureCleanFragment;

public class PictureCleanPagerAdapter extends FragmentPagerAdapter {

    public String category;

    public PictureCleanPagerAdapter(
            FragmentManager fm,
            int behavior,
            String category
    ) {
        super(fm);
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls this only when no fragment exists for the position yet.
        return PictureCleanFragment.newInstance(category, position);
    }

    @Override
    public int getCount() {
        return 2;
    }

}
