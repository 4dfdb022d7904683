/*
 * Looks up lav_animation in the inflated layout and stores it as BatteryAnimationActivity's
 * LottieAnimationView. The lookup throws if the id is missing or the view has another type. unbind
 * does nothing.
 */
package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class BatteryAnimationActivity_ViewBinding implements Unbinder {


    public BatteryAnimationActivity_ViewBinding(BatteryAnimationActivity target, View source) {
        target.cleanAnimation = Utils.findRequiredViewAsType(source, R.id.lav_animation, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
