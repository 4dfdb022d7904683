package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import k.b.b;
import k.b.c;

import common.core.app.StringDecoder;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    View view;
    view = c.b(source, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.agreement = c.a(view, R.id.agreement, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });

    view = c.b(source, R.id.policy, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.privacy = c.a(view, R.id.policy, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });

    view = c.b(source, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.rights = c.a(view, R.id.rights, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });

    view = c.b(source, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.updateLayout = c.a(view, R.id.update_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });

    target.update = c.c(source, R.id.update, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.version = c.c(source, R.id.version, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
  }
}
