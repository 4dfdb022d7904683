/*
 * Shows the pages of AppPagerAdapter in a tabbed ViewPager, but only while the app holds usage
 * access; otherwise it shows a permission panel whose button requests that access. hasUsageAccess
 * chooses which of the two layouts is visible, both in initData and again after the request is
 * granted. The search box and onResume reach the pager's fragments only through EventBus
 * TaggedPair events (1009 for a submitted query, 1012 on resume), each carrying the current tab
 * index. Views and the permission button are wired by AppManagerActivity_ViewBinding.
 */
package com.wellero.ql.ui.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.clean.core.StringDecoder;
import app.cleaner.core.adapter.AppPagerAdapter;
import app.scan.BaseActivity;
import app.pair.TaggedPair;

import com.cqsqx.ql.R;
import com.wellero.ql.bi.track.page.PageClickType;
import com.wellero.ql.bi.track.page.PageTrackUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import androidx.core.util.Pair;

import app.permission.core.Permissions;
import app.permission.core.request.PermissionRequest;
import app.permission.core.style.PromptStyle;
import module.permission.request.callback.PermissionCallback;

import org.greenrobot.eventbus.EventBus;

public class AppManagerActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * mPermissionLayout and mListLayout are toggled as a pair: one is VISIBLE and the other GONE.
     */
    @BindView(R.id.ll_permission)
    public LinearLayout mPermissionLayout;
    @BindView(R.id.rl_list)
    public RelativeLayout mListLayout;

    @BindView(R.id.app_adsLayout)
    public RelativeLayout adsLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppManagerActivity.class);
        // NEW_TASK lets callers start this from a non-Activity context such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showBackButton();
        showTitle(getString(R.string.app_title));
        // The pager adapter is set up only when access is held, so without access no pages are
        // created.
        if (!hasUsageAccess(this)) {
            mPermissionLayout.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.GONE);
        } else {

            mPermissionLayout.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);

            // setupWithViewPager takes the tabs, and their titles, from this adapter.
            mViewPager.setAdapter(new AppPagerAdapter(getSupportFragmentManager(), this));
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_appmanager;
    }

    @OnClick(R.id.btn_permission)
    public void clickPermission() {

        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PermissionRequest request = Permissions.with(this);
        // With no prompt style and with rationale and settings disabled, the request runs straight
        // through the guide activity to one of the two callbacks.
        request.setStyle(PromptStyle.NONE);
        request.setGuideActivity(DefaultPermissionActivity.class);
        request.setPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        request.setRationaleEnabled(false);
        request.setSettingsEnabled(false);
        request.onGranted(new PermissionCallback() {
            @Override
            public void onResult(List<String> deniedPermissions) {
                // Access is checked again rather than trusting the callback, and the same layout
                // switch as in initData is applied.
                if (!hasUsageAccess(AppManagerActivity.this)) {
                    mPermissionLayout.setVisibility(View.VISIBLE);
                    mListLayout.setVisibility(View.GONE);
                } else {

                    mPermissionLayout.setVisibility(View.GONE);
                    mListLayout.setVisibility(View.VISIBLE);
                    mViewPager.setAdapter(new AppPagerAdapter(getSupportFragmentManager(), AppManagerActivity.this));
                    mTabLayout.setupWithViewPager(mViewPager);
                }
            }
        });
        // A denial leaves the permission panel showing, so the user can tap again.
        request.onDenied(new PermissionCallback() {
            @Override
            public void onResult(List<String> deniedPermissions) {

            }
        });
        request.request();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_manager, menu);

        SearchManager searchManager = (SearchManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        EditText searchText = searchView.findViewById(R.id.search_src_text);
        // The maximum minimum width stretches the search field across the whole toolbar.
        searchText.setMinWidth(Integer.MAX_VALUE);
        // getDimension returns pixels, which is why the size unit is PX.
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal));
        searchText.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                PageTrackUtils.trackElement(AppManagerActivity.this,
                        PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The query is paired with the current tab index. Returning false leaves
                // SearchView to its default handling of the submit.
                EventBus.getDefault().post(new TaggedPair<>(1009, new Pair<>(mViewPager.getCurrentItem(), query)));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewPager != null) {
            // Posts code 1012 with the current tab and the value 1 each time the screen resumes,
            // as long as the pager is bound.
            EventBus.getDefault().post(new TaggedPair<>(1012, new Pair<>(mViewPager.getCurrentItem(), 1)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean hasUsageAccess(Activity activity) {
        boolean granted;
        // Only API 24 and above is checked; on API 23 or lower the method returns true with no
        // check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // checkOpNoThrow reports the mode for this app's own uid instead of throwing.
            int mode = appOps.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    android.os.Process.myUid(), activity.getPackageName());

            // With the default mode the runtime permission decides
            if (mode == AppOpsManager.MODE_DEFAULT) {
                granted = (activity.checkCallingOrSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED);
            } else {
                // Any mode other than MODE_ALLOWED, such as MODE_IGNORED or MODE_ERRORED, counts
                // as no access.
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            }
            return granted;
        }
        return true;
    }
}
