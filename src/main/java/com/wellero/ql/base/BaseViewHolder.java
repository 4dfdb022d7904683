/*
 * RecyclerView holder that ties itself to an activity's lifecycle when constructed and forwards
 * the create and destroy events to overridable hooks that do nothing by default. A nested observer
 * does the same for a fragment's lifecycle, once the caller sets its fragment and viewHolder
 * fields and registers it on that fragment.
 */
package com.wellero.ql.base;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.BaseActivity;

public class BaseViewHolder extends RecyclerView.ViewHolder {

  public BaseViewHolder(BaseActivity activity, View itemView) {
    super(itemView);
    // An observer added after ON_CREATE is still brought up to the current state, so the create
    // hooks also fire for holders made later.
    bindLifecycle(activity);
  }

  public final void bindLifecycle(BaseActivity activity) {
    activity.getLifecycle().addObserver(new LifecycleObserver() {
      @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
      public void onCreate() {
        // Create calls onLifecycleCreate and then onAttached; destroy mirrors this with
        // onLifecycleDestroy and then onDetached.
        BaseViewHolder.this.onLifecycleCreate();
        BaseViewHolder.this.onAttached();
      }

      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      public void onDestroy() {
        BaseViewHolder.this.onLifecycleDestroy();
        BaseViewHolder.this.onDetached();
        // Removing itself on destroy stops the activity's lifecycle from keeping a reference to
        // this observer.
        activity.getLifecycle().removeObserver(this);
      }
    });
  }

  public void onLifecycleCreate() {

  }

  public void onLifecycleDestroy() {

  }

  public void onAttached() {

  }

  public void onDetached() {

  }

  public static class FragmentLifecycleObserver implements LifecycleObserver {
    public BaseFragment fragment;
    public BaseViewHolder viewHolder;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
      // Both fields must be set before this observer is added to the fragment's lifecycle, or
      // these calls throw a NullPointerException.
      viewHolder.onAttached();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
      viewHolder.onDetached();
      fragment.getLifecycle().removeObserver(this);
    }
  }
}
