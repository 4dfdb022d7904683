package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import binding.internal.ViewFinder;

import core.app.common.StringDecoder;

public class FinishAnimationActivity_ViewBinding implements Unbinder {
    public FinishAnimationActivity_ViewBinding(FinishAnimationActivity finishAnimationActivity, View view) {
        finishAnimationActivity.cleanAnimation = ViewFinder.findRequiredViewAsType(view, R.id.lav_animation, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    }

    public void unbind() {
    }
}
