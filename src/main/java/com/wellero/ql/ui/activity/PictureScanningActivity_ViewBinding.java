/*
 * Looks up the required LottieAnimationView with id image_scanning_animation_view and the required
 * TextView with id text_scanned_size. Each is cast to its class and stored in the matching field
 * of PictureScanningActivity.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class PictureScanningActivity_ViewBinding implements Unbinder {
    public PictureScanningActivity_ViewBinding(PictureScanningActivity activity, View view) {
        activity.imageScanningAnimationView = Utils.findRequiredViewAsType(view, R.id.image_scanning_animation_view,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                LottieAnimationView.class);
        activity.textScannedSize = Utils.findRequiredViewAsType(view, R.id.text_scanned_size,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextView.class);
    }

    /**
     * Does nothing, so both fields keep their views after unbinding.
     */
    public void unbind() {
    }
}
