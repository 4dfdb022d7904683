package com.wellero.ql.ui.activity.permission;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class ConductActivity_ViewBinding implements Unbinder {

    public ConductActivity_ViewBinding(final ConductActivity target, View view) {
        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        View view1 = Utils.findRequiredView(view, R.id.conductBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.conductBtn = Utils.castView(view1, R.id.conductBtn, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatButton.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.title =
                Utils.findRequiredViewAsType(view, com.cqsqx.ql.R.id.title, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        view = Utils.findRequiredView(view, R.id.close, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
