package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import k.b.b;
import k.b.c;

import module.cleaner.app.StringDecoder;

public class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity_ViewBinding(NotificationActivity target, View source){
        target.mNoPermissionLayout = c.c(source,R.id.ll_no_permission,
                StringDecoder.decode(new byte[]{}, new byte[]{}),LinearLayout.class);
        target.mNoDataLayout = c.c(source,R.id.ll_no_data,
                StringDecoder.decode(new byte[]{}, new byte[]{}),LinearLayout.class);
        target.mPermissionLayout = c.c(source,R.id.ll_permission,
                StringDecoder.decode(new byte[]{}, new byte[]{}),LinearLayout.class);
        target.lRecyclerView = c.c(source, R.id.lrv_notification,
                StringDecoder.decode(new byte[]{}, new byte[]{}), LRecyclerView.class);
        View view;
        view = c.b(source,R.id.request_permission,StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((View)view).setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.requestPermission();
            }
        });
        View view2;
        view2 = c.b(source,R.id.btn_clear_notification,StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((View)view2).setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.clearNotification();
            }
        });
    }
}
