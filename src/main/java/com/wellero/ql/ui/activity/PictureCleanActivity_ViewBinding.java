/*
 * Looks up the required TabLayout with id tab_layout and the required ViewPager with id
 * view_pager. Each is cast to its class and assigned to the matching field on
 * PictureCleanActivity.
 */
package com.wellero.ql.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class PictureCleanActivity_ViewBinding implements Unbinder {
    public PictureCleanActivity_ViewBinding(PictureCleanActivity activity, View view) {
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                ViewPager.class);
    }

    /**
     * Does nothing, so both fields keep their views after unbinding.
     */
    public void unbind() {
    }
}
