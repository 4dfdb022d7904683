/*
 * Binds MemoryCleanActivity's three view fields by id from the source view: the Lottie view, the
 * memory TextView and the airplane ImageView, each cast to its stated type. ButterKnife's
 * findRequiredViewAsType fails when an id is absent, so the layout must contain all three before
 * initData and the animation listeners use them.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class MemoryCleanActivity_ViewBinding implements Unbinder {
    public MemoryCleanActivity_ViewBinding(MemoryCleanActivity target, View source) {
        target.exhaustAnimationView = Utils.findRequiredViewAsType(source, R.id.ram_animation_view,
                StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.currentMemoryText = Utils.findRequiredViewAsType(source, R.id.current_memory_text,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.airplaneImageView = Utils.findRequiredViewAsType(source, R.id.ic_airplane,
                StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);


    }

    @Override
    public void unbind() {
    }
}
