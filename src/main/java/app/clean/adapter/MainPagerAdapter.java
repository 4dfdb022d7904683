/*
 * Supplies a fixed list of fragments to a ViewPager and keeps every page alive. instantiateItem
 * takes the instance that FragmentPagerAdapter provides and shows it, while destroyItem only hides
 * the fragment and never detaches it, so each page keeps its view state in the fragment manager.
 * Both transactions use commitAllowingStateLoss, so they do not throw when run after state has
 * been saved.
 */
package app.clean.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;

    public MainPagerAdapter(
            FragmentManager fm,
            List<Fragment> fragments
    ) {
        super(fm);
        fragmentManager = fm;
        // Positions in this list must match those returned by getItem, because destroyItem looks
        // fragments up by position.
        this.fragments = fragments;
    }

    @Override
    public Fragment instantiateItem(
            ViewGroup container,
            int position
    ) {
        //获取创建好的实例
        Fragment fragment = (Fragment) super.instantiateItem(container,
                                                             position
        );
        //显示
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(
            ViewGroup container,
            int position,
            Object object
    ) {
        //销毁的时候仅隐藏
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
