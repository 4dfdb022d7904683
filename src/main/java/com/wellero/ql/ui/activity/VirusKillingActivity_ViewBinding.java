package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import app.clean.core.StringDecoder;

public class VirusKillingActivity_ViewBinding implements Unbinder {
    public VirusKillingActivity_ViewBinding(final VirusKillingActivity virusKillingActivity, View view) {
        virusKillingActivity.virusResultList = Utils.findRequiredViewAsType(view, R.id.virus_result_list,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), LRecyclerView.class);
        Utils.findRequiredView(view, R.id.deal_all_btn, StringDecoder.decode(new byte[]{},
                new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                virusKillingActivity.onDealAllClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
