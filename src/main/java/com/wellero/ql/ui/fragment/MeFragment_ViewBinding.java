package com.wellero.ql.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;

import lib.cleaner.core.StringCipher;

public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    target.llUserPermission = Utils.findRequiredView(source, R.id.ll_user_permission, StringCipher.decrypt(new byte[]{}, new byte[]{}));
    target.llUserPermission.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userPermissionClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_feed, StringCipher.decrypt(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.feedClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_setting, StringCipher.decrypt(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.settingClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_right, StringCipher.decrypt(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rightClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_user, StringCipher.decrypt(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.userClick();
      }
    });
    Utils.findRequiredView(source, R.id.ll_permission, StringCipher.decrypt(new byte[]{}, new byte[]{})).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.permissionQuestion();
      }
    });
  }
}
