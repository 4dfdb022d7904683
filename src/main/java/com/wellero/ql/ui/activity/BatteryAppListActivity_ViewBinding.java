package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import bind.support.ClickListener;
import bind.support.ViewFinder;

import app.clean.core.StringDecoder;

public class BatteryAppListActivity_ViewBinding implements Unbinder {


    public BatteryAppListActivity_ViewBinding(final BatteryAppListActivity target, View source) {

        target.mLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.mNoApp = ViewFinder.findRequiredViewAsType(source, R.id.tv_no, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mTotalApp = ViewFinder.findRequiredViewAsType(source, R.id.tv_total, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.lrv_app, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        target.mICheckBox = ViewFinder.findRequiredViewAsType(source, R.id.iv_all, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);

        View view;
        view = ViewFinder.findRequiredView(source, R.id.rl_top, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.selectClick();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.uninstall, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.setOnClickListener(new ClickListener() {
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
