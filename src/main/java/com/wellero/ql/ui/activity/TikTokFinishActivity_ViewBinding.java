/*
 * Binds the two title texts, the share layout and the ads layout by id onto the activity, and
 * routes taps on the share layout to shareTo.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class TikTokFinishActivity_ViewBinding implements Unbinder {
  public TikTokFinishActivity_ViewBinding(final TikTokFinishActivity target, View source) {
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.big_title, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.small_title, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    View view;
    // The share view is found once and reused both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_share, StringDecoder.decode(new byte[] {}, new byte[] {}));
    target.shareButton = Utils.castView(view, R.id.ll_share, StringDecoder.decode(new byte[] {}, new byte[] {}), RelativeLayout.class);
    // The debouncing listener ignores a tap that follows another too closely, so the chooser is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareTo();
      }
    });
    // Required like the other views, so a layout without this id fails when binding.
    target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, StringDecoder.decode(new byte[] {}, new byte[] {}), RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
