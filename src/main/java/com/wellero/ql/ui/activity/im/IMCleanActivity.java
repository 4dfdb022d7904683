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

    public static final   String EXTRA_KEY   = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView
    public TabLayout    tabLayout;
    @BindView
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

    public abstract int getTabType();

    public final void setupTabs(Intent intent) {
        String initialSelectGroupName = intent.getStringExtra(EXTRA_KEY);
        TabLayout.Tab weekTab = tabLayout.z();
        weekTab.r(R.string.one_week_limit_title);
        tabLayout.e(weekTab);
        TabLayout.Tab monthTab = tabLayout.z();
        monthTab.r(R.string.one_month_limit_title);
        tabLayout.e(monthTab);
        TabLayout.Tab threeMonthTab = tabLayout.z();
        threeMonthTab.r(R.string.three_month_limit_title);
        tabLayout.e(threeMonthTab);
        TabLayout.Tab earlyTab = tabLayout.z();
        earlyTab.r(R.string.early_title);
        tabLayout.e(earlyTab);
        pagerAdapter = new CleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), getTabType(), initialSelectGroupName);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        viewPager.c(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.d(new TabLayout.d() {
            @Override
            public void a(TabLayout.Tab tab) {
            }

            @Override
            public void b(TabLayout.Tab tab) {
            }

            @Override
            public void c(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.g());
            }
        });
    }

}
