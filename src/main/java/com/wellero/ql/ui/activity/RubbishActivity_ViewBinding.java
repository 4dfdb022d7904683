/*
 * Binds RubbishActivity's own views after the base class binds its views: the list view and the
 * clear button by id, with ButterKnife throwing when either is missing or has the wrong type.
 * Clicks on the button reach clearClick through a DebouncingOnClickListener, which drops further
 * clicks until its posted reset runs.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.Button;

import com.cqsqx.ql.R;
import com.wellero.ql.base.FullBaseActivity_ViewBinding;
import com.wellero.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class RubbishActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    public RubbishActivity_ViewBinding(RubbishActivity rubbishActivity, View view) {
        super(rubbishActivity, view);
        rubbishActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.lrv_linear, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        View view2 = Utils.findRequiredView(view, R.id.btn_rubbish_clear, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rubbishActivity.mClearButton = Utils.castView(view2, R.id.btn_rubbish_clear, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                rubbishActivity.clearClick();
            }
        });
    }
}
