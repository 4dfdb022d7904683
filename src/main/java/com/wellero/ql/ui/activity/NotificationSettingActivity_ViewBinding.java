package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import k.b.c;

import lib.app.core.StringDecoder;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity activity, View view) {
        activity.lRecyclerView = c.c(view, R.id.lrv_notification_setting,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                LRecyclerView.class);
    }

    public void unbind() {
    }
}
