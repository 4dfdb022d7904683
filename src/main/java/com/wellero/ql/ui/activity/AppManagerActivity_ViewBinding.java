/*
 * Binds AppManagerActivity's views from a root view and wires its permission button to
 * clickPermission. Each findRequiredViewAsType call looks up a view by id and casts it to the
 * given class, failing with an exception that uses the description string if the view is absent.
 * The button uses DebouncingOnClickListener, which ignores further clicks until the first one has
 * been handled. unbind does nothing, so the activity's fields keep their view references.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;

public class AppManagerActivity_ViewBinding implements Unbinder {

    public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
        target.mPermissionLayout = Utils.findRequiredViewAsType(source, R.id.ll_permission, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mListLayout = Utils.findRequiredViewAsType(source, R.id.rl_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        target.adsLayout = Utils.findRequiredViewAsType(source, R.id.app_adsLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPermission();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
