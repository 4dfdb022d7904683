package com.wellero.ql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import k.b.b;
import k.b.c;

import app.clean.core.StringDecoder;

public class AllAppFragment_ViewBinding implements Unbinder {
  public AllAppFragment_ViewBinding(final AllAppFragment fragment, View source) {

    fragment.mLayout = c.c(source, R.id.ll_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    fragment.mNoApp = c.c(source, R.id.tv_no, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    fragment.mTotalApp = c.c(source, R.id.tv_total, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    fragment.mRecyclerView = c.c(source, R.id.lrv_app, StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
    fragment.mICheckBox = c.c(source, R.id.iv_all, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);

    c.b(source, R.id.rl_top, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new b() {
      @Override
      public void a(View source) {

        fragment.selectClick();
      }
    });

    c.b(source, R.id.uninstall, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new b() {
      @Override
      public void a(View source) {

        fragment.uninstall();
      }
    });
  }

  @Override
  public void unbind() {}
}
