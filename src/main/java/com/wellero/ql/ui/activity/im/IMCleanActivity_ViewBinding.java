/*
 * Binds the two required views of IMCleanActivity from the given root view. Each lookup goes
 * through Utils, which rejects a missing id or a view of the wrong class. The description argument
 * of each lookup is a string from StringDecoder.
 */
package com.wellero.ql.ui.activity.im;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;

import app.clean.core.StringDecoder;

public class IMCleanActivity_ViewBinding implements Unbinder {

    /**
     * Must complete before IMCleanActivity.setupTabs runs, since that method uses both fields
     * directly.
     */
    public IMCleanActivity_ViewBinding(IMCleanActivity target, View source) {
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
    }

    @Override
    public void unbind() {
    }

}
