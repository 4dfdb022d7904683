package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import binding.internal.ClickListener;
import binding.internal.ViewFinder;

import core.app.common.StringDecoder;

public class CompleteActivity_ViewBinding implements Unbinder {
    public CompleteActivity_ViewBinding(CompleteActivity completeActivity, View view) {
        completeActivity.parentTitle = ViewFinder.findRequiredViewAsType(view, R.id.parentTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.topIcon = ViewFinder.findRequiredViewAsType(view, R.id.topIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        completeActivity.topTitle = ViewFinder.findRequiredViewAsType(view, R.id.topTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.topContent = ViewFinder.findRequiredViewAsType(view, R.id.topContent, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.contentIcon = ViewFinder.findRequiredViewAsType(view, R.id.contentIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        completeActivity.contentTitle = ViewFinder.findRequiredViewAsType(view, R.id.contentTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.contentText = ViewFinder.findRequiredViewAsType(view, R.id.contentText, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.adsLayout = ViewFinder.findRequiredViewAsType(view, R.id.adsLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        View findRequiredView = ViewFinder.findRequiredView(view, R.id.againWifiLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        completeActivity.againWifiLayout = ViewFinder.findViewAsType(findRequiredView, R.id.againWifiLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        findRequiredView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.againWifi();
            }
        });
        ViewFinder.findRequiredView(view, R.id.back, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.back();
            }
        });
        ViewFinder.findRequiredView(view, R.id.contentBtn, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.contentBtn();
            }
        });
    }

    public void unbind() {
    }
}
