/*
 * Looks up the required top bar view in the source view and assigns it to the activity's topBar
 * field; the decoded string is the description ButterKnife uses if the view is missing, and unbind
 * does nothing.
 */
package com.wellero.ql.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class FullBaseActivity_ViewBinding implements Unbinder {
  public FullBaseActivity_ViewBinding(FullBaseActivity target, View source) {

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar,
        StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
