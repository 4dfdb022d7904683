/*
 * Looks up the required view with id lav_animation, casts it to LottieAnimationView, and stores it
 * in the activity's cleanAnimation field.
 */
package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class NotificationAnimationActivity_ViewBinding implements Unbinder {
    public NotificationAnimationActivity_ViewBinding(NotificationAnimationActivity activity, View view) {
        activity.cleanAnimation = Utils.findRequiredViewAsType(view, R.id.lav_animation,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                LottieAnimationView.class);
    }

    /**
     * Does nothing, so the activity keeps its view reference after unbinding.
     */
    public void unbind() {
    }
}
