/*
 * Fills CPUCoolActivity's two Lottie views and its temperature text from a root view. It uses
 * ButterKnife's required-view lookup, which throws with the decoded description when an id is
 * missing or holds a view of the wrong type.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class CPUCoolActivity_ViewBinding implements Unbinder {


    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View source) {
        target.windmillAnimView = Utils.findRequiredViewAsType(
                source,
                R.id.windmill_animation_view,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                LottieAnimationView.class
        );
        target.thermometerAnimView = Utils.findRequiredViewAsType(
                source,
                R.id.thermometer_animation_view,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                LottieAnimationView.class
        );
        target.textTemperature = Utils.findRequiredViewAsType(
                source,
                R.id.text_temperature,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                TextView.class
        );
    }


    /**
     * Leaves the target's view fields set; nothing is released or cleared here.
     */
    @Override
    public void unbind() {
    }
}
