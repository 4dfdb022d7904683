package com.wellero.ql.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class BaseViewHolder$1 implements LifecycleObserver {
  public BaseFragment fragment;
  public BaseViewHolder viewHolder;

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public void onCreate() {
    viewHolder.onAttached();

  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    viewHolder.onDetached();
    fragment.getLifecycle().removeObserver(this);
  }
}
