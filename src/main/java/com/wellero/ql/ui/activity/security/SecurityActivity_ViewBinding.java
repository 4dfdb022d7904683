package com.wellero.ql.ui.activity.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import k.b.c;

import app.clean.core.StringDecoder;

public class SecurityActivity_ViewBinding implements Unbinder {
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {

    target.riskCountText = c.c(source, R.id.risk_count_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.riskCountSubtitle = c.c(source, R.id.risk_count_subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.riskDoneStar = c.c(source, R.id.risk_done_star, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.recyclerView = c.c(source, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    target.mTopBg = c.c(source, R.id.top_bg, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.toolbar = c.c(source, R.id.toolbar, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
    target.toolbarTitle = c.c(source, R.id.toolbar_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.toolbarBack = c.c(source, R.id.toolbar_back, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
  }

  @Override
  public void unbind() {}
}
