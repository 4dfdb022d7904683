/*
 * Fills ResidueCleanActivity's six view fields from the given root view by id. It uses
 * ButterKnife's findRequiredViewAsType, which looks each view up, casts it to the given class, and
 * throws when the view is missing or has another type; the decoded strings are the descriptions
 * those errors carry. ButterKnife.bind in onCreate builds this class, so the activity's getters
 * return views only after that call. unbind is empty, so the fields keep their views after it.
 */
package com.wellero.ql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cqsqx.ql.R;

import butterknife.internal.Utils;

import app.clean.core.StringDecoder;

public final class ResidueCleanActivity_ViewBinding implements Unbinder {
    public ResidueCleanActivity_ViewBinding(ResidueCleanActivity residueCleanActivity, View view) {
        residueCleanActivity.back = Utils.findRequiredViewAsType(view, R.id.back, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        residueCleanActivity.parentTitle = Utils.findRequiredViewAsType(view, R.id.parentTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        residueCleanActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        residueCleanActivity.selectAll = Utils.findRequiredViewAsType(view, R.id.select_all, StringDecoder.decode(new byte[]{}, new byte[]{}), CheckBox.class);
        residueCleanActivity.btnAction = Utils.findRequiredViewAsType(view, R.id.btn_action, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        residueCleanActivity.txtScanner = Utils.findRequiredViewAsType(view, R.id.txt_scanner, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    }

    @Override
    public void unbind() {
    }
}
