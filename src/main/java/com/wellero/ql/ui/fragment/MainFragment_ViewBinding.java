/*
 * Finds MainFragment's recycler view by the lrv_linear id under the given root and assigns it to
 * mRecyclerView; ButterKnife's Utils throws if the view is missing or is not an LRecyclerView, and
 * unbind does nothing.
 */
package com.wellero.ql.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import app.clean.core.StringDecoder;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment_ViewBinding(MainFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_linear, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
