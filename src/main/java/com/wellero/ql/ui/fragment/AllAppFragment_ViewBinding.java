/*
 * Binds the five views of AllAppFragment by resource id and attaches two click handlers: the
 * rl_top view calls selectClick and the uninstall view calls uninstall. Fields are looked up with
 * findRequiredViewAsType and the click targets with findRequiredView, so a missing view throws
 * while binding. unbind is empty, so fields and listeners stay in place afterwards.
 */
package com.wellero.ql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class AllAppFragment_ViewBinding implements Unbinder {
  public AllAppFragment_ViewBinding(final AllAppFragment fragment, View source) {

    fragment.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    fragment.mNoApp = Utils.findRequiredViewAsType(source, R.id.tv_no, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    fragment.mTotalApp = Utils.findRequiredViewAsType(source, R.id.tv_total, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_app, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
    fragment.mICheckBox = Utils.findRequiredViewAsType(source, R.id.iv_all, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);

    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the header
    // does not toggle select-all on and straight back off.
    Utils.findRequiredView(source, R.id.rl_top, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {

        fragment.selectClick();
      }
    });

    // The uninstall button uses the same debouncing listener, so one tap opens the uninstall
    // screens for the selection only once.
    Utils.findRequiredView(source, R.id.uninstall, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {

        fragment.uninstall();
      }
    });
  }

  @Override
  public void unbind() {}
}
