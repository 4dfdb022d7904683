package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public final class VibrateActivity_ViewBinding implements Unbinder {
    public VibrateActivity_ViewBinding(VibrateActivity vibrateActivity, View view) {
        vibrateActivity.toolbarBack = Utils.findRequiredView(view, R.id.toolbar_back, StringDecoder.decode(new byte[]{}, new byte[]{}));
        vibrateActivity.percent = Utils.findRequiredViewAsType(view,  R.id.percent, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        vibrateActivity.cleanLoading = Utils.findRequiredViewAsType(view,  R.id.clean_loading, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
