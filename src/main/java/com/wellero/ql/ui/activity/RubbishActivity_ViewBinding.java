package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.Button;

import com.cqsqx.ql.R;
import com.wellero.ql.base.FullBaseActivity_ViewBinding;
import com.wellero.ql.views.recycleview.LRecyclerView;

import k.b.DebouncingOnClickListener;
import k.b.Utils;

import app.clean.core.StringDecoder;

public class RubbishActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    public RubbishActivity_ViewBinding(RubbishActivity rubbishActivity, View view) {
        super(rubbishActivity, view);
        rubbishActivity.mRecyclerView = Utils.c(view, R.id.lrv_linear, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        View view2 = Utils.b(view, R.id.btn_rubbish_clear, StringDecoder.decode(new byte[]{}, new byte[]{}));
        rubbishActivity.mClearButton = Utils.a(view2, R.id.btn_rubbish_clear, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                rubbishActivity.clearClick();
            }
        });
    }
}
