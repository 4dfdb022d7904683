package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import k.b.b;
import k.b.c;

import app.clean.core.StringDecoder;

public class WaterMelonVideoActivity_ViewBinding implements Unbinder {

    public WaterMelonVideoActivity_ViewBinding(final WaterMelonVideoActivity target, View source) {
        target.mRecyclerView = c.c(source, R.id.lrv_linear,
            StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        target.mUIFile = c.c(source, R.id.ui_tiktok_file,
            StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mTotalSize = c.c(source, R.id.total_size,
            StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.mTotalUnit = c.c(source, R.id.total_unit,
            StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        View view;
        view = c.b(source, R.id.btn_clear, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.mClearButton = c.a(view, R.id.btn_clear,
            StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.clearClick();
            }
        });
    }
}
