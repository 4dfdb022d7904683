/*
 * Presents the junk scanner's results on two tabs with a view pager. The first tab covers
 * thumbnail files, and the second covers cache files plus residual files. initData builds both
 * file lists, shows each tab's total size, and links the tabs and pages both ways. The activity
 * registers with EventBus in initData and unregisters in onDestroy. While registered,
 * onFileDeleted handles TaggedPair events on the main thread: code 4009 subtracts a size from a
 * tab's total, and code 4010 sets a tab's label to zero.
 */
package com.wellero.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.adapter.PictureCleanPagerAdapter;
import app.scan.BaseActivity;
import app.cleaner.JunkScanner;
import app.clean.FileUtils;
import app.pair.TaggedPair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PictureCleanActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;
    public List<File> mediaFiles;
    public List<File> otherFiles;
    /**
     * The NEW_TASK flag lets a Context that is not an Activity start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PictureCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The registration here must stay paired with the unregister in onDestroy; otherwise
        // events keep arriving for a destroyed activity.
        EventBus.getDefault().register(this);
        showBackButton();
        showTitle(getString(R.string.image_clean_title));
        JunkScanner.getInstance().getPackageFiles();

        LinkedList<File> thumbnailFiles = JunkScanner.getInstance().getThumbnailFiles();
        LinkedList<File> cacheFiles = JunkScanner.getInstance().getCacheFiles();
        LinkedList<File> apkFiles = JunkScanner.getInstance().getResidualFiles();

        // These two lists back the initial tab sizes and are summed again each time onFileDeleted
        // recalculates a label.
        mediaFiles = new ArrayList<>();
        mediaFiles.addAll(thumbnailFiles);

        otherFiles = new ArrayList<>();
        otherFiles.addAll(cacheFiles);
        otherFiles.addAll(apkFiles);

        // i takes only the values 0 and 1, so two tabs are added, and each tab's position matches
        // the index used in onFileDeleted.
        for (int i = 0; i < 2; i++) {
            View v = LayoutInflater.from(PictureCleanActivity.this).inflate(R.layout.item_tab_layout, null);
            TextView title = v.findViewById(R.id.tab_title);
            TextView size = v.findViewById(R.id.tab_size);
            switch (i) {
                case 0:
                    title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The formatted size is upper-cased to keep the label style uniform; the
                    // second tab does the same with otherFiles.
                    size.setText(Formatter.formatShortFileSize(PictureCleanActivity.this, FileUtils.totalSize(mediaFiles)).toUpperCase());
                    break;
                case 1:
                    title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    size.setText(Formatter.formatShortFileSize(PictureCleanActivity.this, FileUtils.totalSize(otherFiles)).toUpperCase());
                    break;
                case 2:
                    title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;

            }
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(v);
            tabLayout.addTab(tab);
        }

        // The adapter gets the tab count, which is 2, so the number of pages matches the number of
        // tabs.
        pagerAdapter = new PictureCleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        viewPager.setAdapter(pagerAdapter);
        // With 2 pages this gives 1, so the other page stays alive while the user switches; a
        // single page also gives 1.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        // Swiping the pager selects the matching tab, and the listener below makes tab taps move
        // the pager, so the two stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        onSetupComplete();
    }

    public final void onSetupComplete() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_picture_clean;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onFileDeleted(TaggedPair taggedPair) {
        // Only the first value is type-checked; the second is cast to Long without a check, so any
        // other type throws ClassCastException.
        if (taggedPair.getCode() == 4009 && taggedPair.getPair().first instanceof Integer) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Pair fileSizePair = taggedPair.getPair();
            int tabIndex = (Integer) fileSizePair.first;
            Long deletedSize = (Long) fileSizePair.second;
            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
                if (tab != null) {
                    View tabView = tab.getCustomView();
                    TextView tabSize = tabView.findViewById(R.id.tab_size);
                    if (tabSize != null) {
                        // The label is the full total of the tab's list minus the reported size;
                        // for example, 10,000,000 bytes minus 3,000,000 shows about 7 MB.
                        long totalSize = 0;
                        switch (tabIndex) {
                            case 0:
                                totalSize = FileUtils.totalSize(mediaFiles) - deletedSize;
                                break;
                            case 1:
                                totalSize = FileUtils.totalSize(otherFiles) - deletedSize;
                                break;
                            // Only tab indexes 0 and 1 have lists; any other index throws
                            // IllegalArgumentException.
                            default:
                                String message = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        tabIndex);
                                throw new IllegalArgumentException(message);
                        }
                        tabSize.setText(Formatter.formatShortFileSize(this, totalSize).toUpperCase());
                    }
                }
            }

        }
        // Code 4010 sets the label to zero without looking at the file lists.
        if (taggedPair.getCode() == 4010 && taggedPair.getPair().first instanceof Integer) {
            int tabIndex = (Integer) taggedPair.getPair().first;
            if (tabLayout != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
                if (tab != null) {
                    View tabView = tab.getCustomView();
                    TextView tabSize = tabView.findViewById(R.id.tab_size);
                    tabSize.setText(Formatter.formatShortFileSize(this, 0).toUpperCase());
                }
            }
        }

    }
}
