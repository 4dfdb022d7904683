/*
 * Fills the fragment's view fields from the inflated layout. Each required view is looked up by id
 * and cast to the field's type, and the decoded string is the description ButterKnife uses in the
 * error when a view is missing or has the wrong type. The save and delete views also get click
 * listeners that forward to onBottomClick, which tells them apart by id. unbind leaves all fields
 * and listeners as they are.
 */
package com.wellero.ql.ui.fragment.cleanup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cqsqx.ql.R;

import app.clean.core.StringDecoder;

public class BaseCleanFragment_ViewBinding implements Unbinder {
    /**
     * The fragment's fields are set in declaration order. A missing view makes ButterKnife throw
     * IllegalStateException, so the layout must contain every id.
     */
    public BaseCleanFragment_ViewBinding(BaseCleanFragment target, View source) {
        target.fileList = Utils.findRequiredViewAsType(source, R.id.file_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.noContentContainer = Utils.findRequiredViewAsType(source, R.id.no_content_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.bottomActionContainer = Utils.findRequiredViewAsType(source, R.id.bottom_action_container, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
        target.deleteSuggest = Utils.findRequiredViewAsType(source, R.id.delete_suggest, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        View view = Utils.findRequiredView(source, R.id.save_to, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.saveTo = Utils.castView(view, R.id.save_to, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap
        // opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_button, StringDecoder.decode(new byte[]{}, new byte[]{}));
        target.deleteButton = Utils.castView(view, R.id.delete_button, StringDecoder.decode(new byte[]{}, new byte[]{}), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomClick(v);
            }
        });
        // No listener is attached here; initViews gives select-all its own click handler.
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_all, StringDecoder.decode(new byte[]{}, new byte[]{}), CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
