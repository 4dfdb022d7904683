/*
 * Binds eight views of the security screen into fields of a SecurityActivity by looking each one
 * up by resource id in the given root view and casting it to the expected widget class. Every
 * lookup happens in the constructor, so the activity's fields are filled as soon as the binding
 * object exists. Because unbind is empty, the fields keep their view references after unbinding.
 */
package com.wellero.ql.ui.activity.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class SecurityActivity_ViewBinding implements Unbinder {
  public SecurityActivity_ViewBinding(SecurityActivity target, View source) {

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the decoded string is passed along as the description for that failure;
    // each line below repeats the same pattern for one field.
    target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.riskCountSubtitle = Utils.findRequiredViewAsType(source, R.id.risk_count_subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.riskDoneStar = Utils.findRequiredViewAsType(source, R.id.risk_done_star, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
  }

  /**
   * No listeners are set in this binding and no fields are cleared, so there is nothing to undo
   * here.
   */
  @Override
  public void unbind() {}
}
