/*
 * Binds the three views of VirusScanningActivity. The constructor looks up each id in the source
 * view, checks it has the expected type and stores it in the activity's public field. The decoded
 * string is the description Butter Knife puts into the exception when a required view is missing
 * or of the wrong type.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.clean.core.StringDecoder;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import butterknife.internal.Utils;

public class VirusScanningActivity_ViewBinding implements Unbinder {
    public VirusScanningActivity_ViewBinding(VirusScanningActivity target, View source) {
        target.virusAnimationView = Utils.findRequiredViewAsType(source, R.id.virus_animation_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.virusProgress = Utils.findRequiredViewAsType(source, R.id.virus_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), ProgressBar.class);
        target.virusText = Utils.findRequiredViewAsType(source, R.id.virus_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    /**
     * Leaves the bound fields set; nothing is released here.
     */
    @Override
    public void unbind() {

    }
}
