/*
 * Assigns SecurityFragment's two text views, its star image and its recycler view by id, checking
 * each view against its expected type. No listeners are attached, and unbind does nothing.
 */
package com.wellero.ql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class SecurityFragment_ViewBinding implements Unbinder {

  public SecurityFragment_ViewBinding(SecurityFragment fragment, View view) {
    // A missing id or a wrong view type fails here at bind time, not later on first use.
    fragment.riskCountText = Utils.findRequiredViewAsType(view, R.id.risk_count_text, StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    fragment.riskCountSubtitle = Utils.findRequiredViewAsType(view, R.id.risk_count_subtitle, StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    fragment.riskDoneStar = Utils.findRequiredViewAsType(view, R.id.risk_done_star, StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, StringDecoder.decode(new byte[]{},
        new byte[]{}), RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
