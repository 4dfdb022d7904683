/*
 * Binds the four views of AppResetFragment by resource id in the constructor, each cast to its
 * widget class, so a missing or mistyped view throws during binding. Item clicks are wired in the
 * fragment itself, so no listeners are attached here, and unbind releases nothing.
 */
package com.wellero.ql.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class AppResetFragment_ViewBinding implements Unbinder {
  public AppResetFragment_ViewBinding(AppResetFragment target, View source) {

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mNoApp = Utils.findRequiredViewAsType(source, R.id.tv_no, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.tv_total, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_app, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
  }

  @Override
  public void unbind() {}
}
