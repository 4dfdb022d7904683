package com.wellero.ql.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import k.b.c;

import lib.core.app.StringDecoder;

public class FullBaseActivity_ViewBinding implements Unbinder {
  public FullBaseActivity_ViewBinding(FullBaseActivity target, View source) {

    target.topBar = c.c(source, R.id.top_bar,
        StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

}
