/*
 * Base for dialogs with a fixed layout: a subclass supplies a layout id and two init hooks. The
 * lifecycle overrides inflate that layout, run initData and then initView once the view exists,
 * and on start make the window background transparent with wrap-content width. When the view is
 * destroyed they empty both the view tree and the views map. Showing and dismissing both allow
 * state loss, so they can be called after the host has saved its state, at the cost of the change
 * possibly being lost on restore.
 */
package com.wellero.ql.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseDialog extends DialogFragment {

  /**
   * Subclasses keep views here by integer key; insertion order is preserved, and the map is
   * emptied in onDestroyView.
   */
  public Map<Integer, View> views = new LinkedHashMap<>();

  public void clearViews() {
    this.views.clear();
  }

  @Override
  public void dismiss() {
    dismissAllowingStateLoss();
  }

  public abstract void initView();

  public abstract void initData();

  public abstract int getLayoutId();

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final Dialog dialog = new Dialog(requireActivity());
    // Back presses and outside touches do not close the dialog, so code must call dismiss to close
    // it.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is not attached to the container here; the DialogFragment places the returned view
    // into the dialog itself.
    return inflater.inflate(getLayoutId(), container, false);

  }

  @Override
  public void onDestroyView() {
    // Removes the root's children before the fragment drops its view, then clears the map, so
    // neither keeps views from the destroyed layout.
    if (getView() instanceof ViewGroup) {
      View view = getView();
      ((ViewGroup) view).removeAllViews();
    }
    super.onDestroyView();
    clearViews();
  }

  @Override
  public void onStart() {
    super.onStart();
    WindowManager.LayoutParams params;
    Window window = requireDialog().getWindow();
    if (window != null) {
      params = window.getAttributes();
      //设置背景透明
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      //宽度自适应
      params.width = WindowManager.LayoutParams.WRAP_CONTENT;
      window.setAttributes(params);
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initData runs before initView, so views can be set up from data that is already prepared;
    // both run on a fully inflated view.
    initData();
    initView();
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    FragmentTransaction transaction = manager.beginTransaction();
    // Adds itself through its own transaction instead of super.show, so showing after the state is
    // saved does not throw.
    transaction.add(this, tag).commitAllowingStateLoss();
  }

}
