/*
 * Wires MeFragment's views by id: it assigns llUserPermission and attaches debounced click
 * listeners to six views, each calling one MeFragment handler. ButterKnife's findRequiredView
 * throws if any of these ids is missing under the given root. unbind does nothing, so the field
 * and listeners stay set after it is called.
 */
package com.wellero.ql.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    target.llUserPermission = Utils.findRequiredView(source, R.id.ll_user_permission, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // ButterKnife's debouncing listener ignores a click that comes too soon after a previous one
    // handled by any such listener, so quick taps on two items do not both fire.
    target.llUserPermission.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userPermissionClick();
      }
    });
    // The remaining five views are not kept in fields; each gets only a listener that forwards to
    // its matching handler.
    Utils.findRequiredView(source, R.id.ll_feed, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.feedClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_setting, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.settingClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_right, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rightClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_user, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_permission, StringDecoder.decode(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.permissionQuestion();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
