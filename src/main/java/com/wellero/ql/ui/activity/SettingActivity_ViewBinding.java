/*
 * Binds six views of the settings layout to the activity's fields and attaches click listeners to
 * four of them. Each of agreement, policy, rights and update_layout is found, cast to its field
 * type and given a DebouncingOnClickListener that forwards to target.onClick, which switches on
 * the view id. update and version are bound only as fields. The local view variable is reused for
 * each lookup; each listener gets the clicked view as its argument and does not depend on that
 * variable. unbind is empty, so neither fields nor listeners are cleared.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.agreement = Utils.castView(view, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.policy, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.privacy = Utils.castView(view, R.id.policy, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.rights = Utils.castView(view, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // castView requires a RelativeLayout here; a view of another type makes the binding fail
    // instead of storing a wrong type.
    target.updateLayout = Utils.castView(view, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    target.update = Utils.findRequiredViewAsType(source, R.id.update, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
  }

  @Override
  public void unbind() {
  }
}
