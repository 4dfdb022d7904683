/*
 * Binds NotificationActivity's three state layouts and its LRecyclerView by id, then attaches
 * click handlers: the request_permission view calls requestPermission and btn_clear_notification
 * calls clearNotification. Each lookup is required, so a missing id fails at bind time instead of
 * later, when initData or the handler touches the view.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity_ViewBinding(NotificationActivity target, View source){
        target.mNoPermissionLayout = Utils.findRequiredViewAsType(source,R.id.ll_no_permission,
                StringDecoder.decode(new byte[]{}, new byte[]{}),LinearLayout.class);
        target.mNoDataLayout = Utils.findRequiredViewAsType(source,R.id.ll_no_data,
                StringDecoder.decode(new byte[]{}, new byte[]{}),LinearLayout.class);
        target.mPermissionLayout = Utils.findRequiredViewAsType(source,R.id.ll_permission,
                StringDecoder.decode(new byte[]{}, new byte[]{}),LinearLayout.class);
        target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lrv_notification,
                StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source,R.id.request_permission,StringDecoder.decode(new byte[]{}, new byte[]{}));
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted
        // re-enable step runs, so a rapid double tap does not start two permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.requestPermission();
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source,R.id.btn_clear_notification,StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same debouncing here, so a double tap does not run clearNotification, which opens the
        // next page and finishes this one, twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clearNotification();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
