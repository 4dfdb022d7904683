/*
 * Binds every view field of IMScanActivity from the root view and routes taps on btn_clear to
 * onDeleteClick. Each lookup goes through Utils, which rejects a missing id or a view of the wrong
 * class, and each takes a description string from StringDecoder. The constructor must complete
 * before IMScanActivity.initData and the subclass initData methods run, because they use these
 * fields directly.
 */
package com.wellero.ql.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class IMScanActivity_ViewBinding implements Unbinder {

    public IMScanActivity_ViewBinding(final IMScanActivity target, View source) {
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
        target.deepCleanList = Utils.findRequiredViewAsType(source, R.id.deep_clean_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.totalSize = Utils.findRequiredViewAsType(source, R.id.total_size, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.totalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.scanningText = Utils.findRequiredViewAsType(source, R.id.scanning_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.cacheSizeText = Utils.findRequiredViewAsType(source, R.id.cache_size_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        // btn_clear is fetched as a plain View first, so the same instance can be cast into the
        // field and also given the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_clear, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.btnClear = Utils.castView(view, R.id.btn_clear, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
        // onDeleteClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteClick(clicked);
            }
        });
        target.cleanAnimationView = Utils.findRequiredViewAsType(source, R.id.clean_animation_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.cleanAnimationText = Utils.findRequiredViewAsType(source, R.id.clean_animation_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.deepCleanTitle = Utils.findRequiredViewAsType(source, R.id.deep_clean_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
    }

}
