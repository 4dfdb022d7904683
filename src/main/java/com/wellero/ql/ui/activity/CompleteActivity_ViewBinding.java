/*
 * Binds CompleteActivity's views and click handlers from an inflated layout. Each field is looked
 * up by resource id and cast to its widget type, and three views get click listeners that call
 * back into the activity. All lookups happen once, in the constructor, so the activity's fields
 * are set as soon as the binding is built. Any id missing from the layout makes the lookup throw,
 * with the description string as part of the message.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class CompleteActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup is independent, but a lookup that throws stops binding there and leaves the
     * fields after it unset.
     */
    public CompleteActivity_ViewBinding(CompleteActivity completeActivity, View view) {
        completeActivity.parentTitle = Utils.findRequiredViewAsType(view, R.id.parentTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.topIcon = Utils.findRequiredViewAsType(view, R.id.topIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        completeActivity.topTitle = Utils.findRequiredViewAsType(view, R.id.topTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.topContent = Utils.findRequiredViewAsType(view, R.id.topContent, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.contentIcon = Utils.findRequiredViewAsType(view, R.id.contentIcon, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        completeActivity.contentTitle = Utils.findRequiredViewAsType(view, R.id.contentTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.contentText = Utils.findRequiredViewAsType(view, R.id.contentText, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        completeActivity.adsLayout = Utils.findRequiredViewAsType(view, R.id.adsLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        // The view is fetched as a plain View first, so the same object can be stored as a
        // LinearLayout and also receive the click listener.
        View againWifiView = Utils.findRequiredView(view, R.id.againWifiLayout, StringDecoder.decode(new byte[]{}, new byte[]{}));
        completeActivity.againWifiLayout = Utils.castView(againWifiView, R.id.againWifiLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        // DebouncingOnClickListener drops further clicks until the first one has been handled, so
        // rapid taps call againWifi, back or contentBtn only once.
        againWifiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.againWifi();
            }
        });
        Utils.findRequiredView(view, R.id.back, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.back();
            }
        });
        Utils.findRequiredView(view, R.id.contentBtn, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                completeActivity.contentBtn();
            }
        });
    }

    /**
     * Does nothing, so the activity keeps its view fields and the listeners stay attached after
     * unbind.
     */
    public void unbind() {
    }
}
