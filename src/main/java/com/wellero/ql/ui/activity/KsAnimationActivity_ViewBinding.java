/*
 * Assigns the view with id animation_view to the activity's cleanAnimation field as a
 * LottieAnimationView; unbind does nothing.
 */
package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class KsAnimationActivity_ViewBinding implements Unbinder {
    public KsAnimationActivity_ViewBinding(KsAnimationActivity target, View source) {
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view, StringDecoder.decode(
                new byte[]{},
                new byte[]{}), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
