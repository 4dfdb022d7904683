/*
 * Binds five views of CleanMoreActivity's layout into the activity's fields: the list, the
 * percentage text and the toolbar with its title and back icon. Each lookup goes through
 * ButterKnife's Utils.findRequiredViewAsType against the given root view, which fails if an id is
 * missing or has the wrong type. unbind() releases nothing, so the bound fields keep their view
 * references after unbinding.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public final class CleanMoreActivity_ViewBinding implements Unbinder {
    public CleanMoreActivity_ViewBinding(CleanMoreActivity cleanMoreActivity, View view) {
        cleanMoreActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        cleanMoreActivity.txtScore = Utils.findRequiredViewAsType(view, R.id.txt_clean_percentage, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        cleanMoreActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
        cleanMoreActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        cleanMoreActivity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
