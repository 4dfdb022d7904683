package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import binding.util.ViewFinder;

import support.core.util.StringDecoder;

public final class CleanMoreActivity_ViewBinding implements Unbinder {
    public CleanMoreActivity_ViewBinding(CleanMoreActivity cleanMoreActivity, View view) {
        cleanMoreActivity.recyclerView = ViewFinder.findViewAsType(view, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        cleanMoreActivity.txtTitle = ViewFinder.findViewAsType(view, R.id.txt_clean_percentage, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        cleanMoreActivity.toolbar = ViewFinder.findViewAsType(view, R.id.toolbar, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
        cleanMoreActivity.toolbarTitle = ViewFinder.findViewAsType(view, R.id.toolbar_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        cleanMoreActivity.toolbarBack = ViewFinder.findViewAsType(view, R.id.toolbar_back, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    }

    @Override
    public void unbind() {
    }
}
