/*
 * Builds the five tab pages once per onCreate and gives them to MainPagerAdapter. It then drives
 * the adapter by hand from TabLayout selection events; no ViewPager is involved. After the tabs
 * are added, it asks GlobalAdsControl to show ads for this activity. On a fresh start with the
 * guide flag unset, it opens the first guide screen. When request 3100 returns RESULT_OK, it opens
 * the second guide screen.
 */
package com.wellero.ql.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;
import com.wellero.ql.adstate.GlobalAdsControl;
import com.wellero.ql.ui.activity.guide.GuideFirstActivity;
import com.wellero.ql.ui.activity.guide.GuideSecondActivity;
import com.wellero.ql.ui.fragment.MainFragment;
import com.wellero.ql.ui.fragment.MeFragment;
import com.wellero.ql.ui.fragment.NewsFragment;
import com.wellero.ql.ui.fragment.SecurityFragment;

import java.util.ArrayList;
import java.util.List;

import app.clean.ActivityTracker;
import app.clean.adapter.MainPagerAdapter;
import m.g.b.c.HostActivity;

/**
 * The home screen that SplashActivity opens: the main tabs (home, security, tools, news, me) over MainPagerAdapter,
 * the host on which the ads control runs, and the starter of the first-run guide (request 3100).
 */
public class MainActivity extends AppCompatActivity implements HostActivity {

    /**
     * A stored flag key that ActivityTracker reads and writes, so the guide opens at most once
     * while the flag stays set.
     */
    public static final String KEY_GUIDE_SHOWN = "main_guide_shown";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new SecurityFragment());
        fragments.add(new ToolBoxFragment());
        fragments.add(new NewsFragment());
        fragments.add(new MeFragment());
        ViewGroup pages = findViewById(R.id.main_pages);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // a page is built when its tab is first chosen (the first tab on adding), then shown and hidden
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page that instantiateItem returns goes straight to setPrimaryItem.
                // finishUpdate runs last, following the PagerAdapter call order, so the adapter
                // can complete the pending changes for this selection.
                adapter.setPrimaryItem(pages, tab.getPosition(), adapter.instantiateItem(pages, tab.getPosition()));
                adapter.finishUpdate(pages);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the old tab as unselected before the new one as selected. The
                // release queued here is therefore completed by the finishUpdate call in the
                // onTabSelected that follows.
                adapter.destroyItem(pages, tab.getPosition(), adapter.getItem(tab.getPosition()));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener must be registered before this loop. Otherwise the automatic selection of
        // the first added tab would go unseen and no page would be shown.
        for (String title : getResources().getStringArray(R.array.main_tabs)) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        GlobalAdsControl.INSTANCE.tryShowAds(this);
        // savedInstanceState == null stops the guide from opening again when the activity is
        // re-created, for example after a rotation. Boolean.TRUE.equals treats any non-true
        // result, including null, as not yet shown.
        if (savedInstanceState == null && !Boolean.TRUE.equals(ActivityTracker.get(this, KEY_GUIDE_SHOWN, false))) {
            // The flag is written before the launch, so the guide stays off next time even if the
            // user leaves it early.
            ActivityTracker.putBoolean(this, KEY_GUIDE_SHOWN, true);
            GuideFirstActivity.launch(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, does nothing.
        if (requestCode == 3100 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, GuideSecondActivity.class));
        }
    }
}
