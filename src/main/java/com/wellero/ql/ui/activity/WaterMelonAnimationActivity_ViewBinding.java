/*
 * Binds WaterMelonAnimationActivity's animation view and size label by id into its public fields.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind leaves both
 * fields set.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class WaterMelonAnimationActivity_ViewBinding implements Unbinder {

    public WaterMelonAnimationActivity_ViewBinding(WaterMelonAnimationActivity target, View source) {
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.animation_view,
            StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size,
            StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    /**
     * Nothing is cleared here, so the target keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
