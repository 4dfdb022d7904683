package com.wellero.ql.ui.activity.permission;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class ProblemActivity_ViewBinding implements Unbinder {

    public ProblemActivity_ViewBinding(final ProblemActivity target, View view) {
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, StringDecoder.decode(new byte[]{}, new byte[]{}), WebView.class);
        View view2 = Utils.findRequiredView(view, R.id.agreeBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(view, R.id.cancelBtn, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
