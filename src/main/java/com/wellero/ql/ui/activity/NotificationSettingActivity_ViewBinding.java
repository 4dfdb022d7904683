/*
 * Looks up the required view with id lrv_notification_setting, casts it to LRecyclerView, and
 * stores it in the activity's lRecyclerView field.
 */
package com.wellero.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.cqsqx.ql.R;
import com.wellero.ql.views.recycleview.LRecyclerView;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity activity, View view) {
        activity.lRecyclerView = Utils.findRequiredViewAsType(view, R.id.lrv_notification_setting,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                LRecyclerView.class);
    }

    /**
     * Does nothing, so the field keeps its view after unbinding.
     */
    public void unbind() {
    }
}
