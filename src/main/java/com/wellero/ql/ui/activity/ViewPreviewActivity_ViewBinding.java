package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class ViewPreviewActivity_ViewBinding implements Unbinder {
    public ViewPreviewActivity_ViewBinding(ViewPreviewActivity viewPreviewActivity, View view) {
        viewPreviewActivity.videoView = Utils.findRequiredViewAsType(view,  R.id.jz_video, StringDecoder.decode(new byte[]{}, new byte[]{}), JzvdStd.class);
        viewPreviewActivity.image = Utils.findRequiredViewAsType(view,  R.id.image, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
