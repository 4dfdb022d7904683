/*
 * Binds the list, file label, size and unit texts and the clear button by id onto the activity's
 * fields, and routes clicks on the button to clearClick.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import app.clean.core.StringDecoder;

public class TikTokActivity_ViewBinding implements Unbinder {
  /**
   * Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another type;
   * the string argument is only used in that error message.
   */
  public TikTokActivity_ViewBinding(final TikTokActivity target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_linear, StringDecoder.decode(new byte[] {}, new byte[] {}), LRecyclerView.class);
    target.mUIFile = Utils.findRequiredViewAsType(source, R.id.ui_tiktok_file, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.mTotalUnit = Utils.findRequiredViewAsType(source, R.id.total_unit, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_clear, StringDecoder.decode(new byte[] {}, new byte[] {}));
    target.mClearButton = Utils.castView(view, R.id.btn_clear, StringDecoder.decode(new byte[] {}, new byte[] {}), Button.class);
    // The debouncing listener drops a click that comes right after another, so clearClick does not
    // open the animation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clearClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
