/*
 * Fills BatteryAppListActivity's five view fields from the inflated layout. It also routes taps on
 * two more views to the activity's methods: rl_top to selectClick and uninstall to uninstall. Each
 * required lookup throws if its id is missing, so a layout that drops one fails at bind time
 * rather than later.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class BatteryAppListActivity_ViewBinding implements Unbinder {


    public BatteryAppListActivity_ViewBinding(final BatteryAppListActivity target, View source) {

        // The decoded string is the description Butter Knife puts in its error message when the
        // view cannot be found.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mNoApp = Utils.findRequiredViewAsType(source, R.id.tv_no, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.tv_total, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_app, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.iv_all, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);

        View view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not toggle the
        // selection twice or open the next screen twice.
        view = Utils.findRequiredView(source, R.id.rl_top, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.uninstall, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uninstall();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
