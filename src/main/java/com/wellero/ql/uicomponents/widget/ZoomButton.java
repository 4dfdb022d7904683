/*
 * A button that plays the zoom animation from its resources while it is attached to a window. The
 * animation starts on attach and is cancelled and cleared on detach.
 */
package com.wellero.ql.uicomponents.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatButton;

import com.android.secondsspeed.uicomponents.R;

public class ZoomButton extends AppCompatButton {

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * view's context here.
     */
    public Animation zoomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_button_default_anim);

    public ZoomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(zoomAnimation);
    }

    @Override public void onDetachedFromWindow() {
        if (zoomAnimation != null) {
            zoomAnimation.cancel();
        }
        // clearAnimation detaches the animation from the view so it no longer drives drawing after
        // removal.
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
