/*
 * Binds the five views of VolumeActivity after the superclass binding has bound the views of
 * FullBaseActivity. Each lookup finds the id in the source view, checks its type and writes the
 * result into the activity's public field. A missing or mismatched view raises an exception whose
 * message carries the decoded description string.
 */
package com.wellero.ql.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.core.StringDecoder;

import com.cqsqx.ql.R;
import com.wellero.ql.base.FullBaseActivity_ViewBinding;
import com.wellero.ql.uicomponents.widget.CircularLinesProgress;

import butterknife.internal.Utils;

public class VolumeActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    public VolumeActivity_ViewBinding(VolumeActivity target, View source) {
        // The base binding runs first, so the inherited views are set before this screen's own.
        super(target, source);

        target.volumeSuggestList = Utils.findRequiredViewAsType(source, R.id.volume_suggest_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.volumeProgressText = Utils.findRequiredViewAsType(source, R.id.volume_progress_text, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        target.volumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), CircularLinesProgress.class);
        target.volumeImage = Utils.findRequiredViewAsType(source, R.id.volume_image, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        target.volumeIncreaseText = Utils.findRequiredViewAsType(source, R.id.volume_increase_text, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    }
}
