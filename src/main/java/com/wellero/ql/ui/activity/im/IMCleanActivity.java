/*
 * Hosts a four-tab pager. initData shows the back button and, when a launching Intent exists,
 * setupTabs builds the tabs, creates a CleanPagerAdapter sized to the tab count, and links tab and
 * page selection in both directions. Subclasses supply the tab type handed to the adapter, and
 * they pass an initial group name through the Intent extra stored under EXTRA_KEY. tabLayout and
 * viewPager must already be bound when setupTabs runs, because it uses them without checks.
 */
package com.wellero.ql.ui.activity.im;

import android.content.Intent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;

import app.clean.core.StringDecoder;
import app.clean.adapter.CleanPagerAdapter;
import app.scan.BaseActivity;

public abstract class IMCleanActivity extends BaseActivity {

    /**
     * Key under which the subclasses' start methods store the group name that setupTabs reads
     * back. Its text is produced by StringDecoder when the class is loaded.
     */
    public static final   String EXTRA_KEY   = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.tab_layout)
    public TabLayout    tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager    viewPager;
    public PagerAdapter pagerAdapter;

    @Override
    public void initData() {
        showBackButton();
        Intent intent = getIntent();
        if (intent != null) {
            setupTabs(intent);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_im_clean;
    }

    /**
     * Forwarded unchanged as the third CleanPagerAdapter argument; the subclasses here return 0 or
     * 1.
     */
    public abstract int getTabType();

    /**
     * Tabs are added in a fixed order (week, month, three months, early), so positions 0 to 3 are
     * what the adapter pages and the tab listener index by. A missing extra yields null for the
     * group name, which goes to the adapter as is.
     */
    public final void setupTabs(Intent intent) {
        String initialSelectGroupName = intent.getStringExtra(EXTRA_KEY);
        TabLayout.Tab weekTab = tabLayout.newTab();
        weekTab.setText(R.string.one_week_limit_title);
        tabLayout.addTab(weekTab);
        TabLayout.Tab monthTab = tabLayout.newTab();
        monthTab.setText(R.string.one_month_limit_title);
        tabLayout.addTab(monthTab);
        TabLayout.Tab threeMonthTab = tabLayout.newTab();
        threeMonthTab.setText(R.string.three_month_limit_title);
        tabLayout.addTab(threeMonthTab);
        TabLayout.Tab earlyTab = tabLayout.newTab();
        earlyTab.setText(R.string.early_title);
        tabLayout.addTab(earlyTab);
        // The page count is read from the tabs just added, so adding a tab above also adds a page.
        pagerAdapter = new CleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), getTabType(), initialSelectGroupName);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every other page alive: with 4 pages the limit is 3, so switching tabs never
        // destroys a page. A count of 0 or 1 falls back to 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        // Swipes select the matching tab, and the listener below turns tab taps into page changes,
        // keeping both in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

}
