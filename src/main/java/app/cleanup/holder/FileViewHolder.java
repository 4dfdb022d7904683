/*
 * Binds one scanned file's details into a list row and reports row actions on the global EventBus.
 * The constructor finds the child views and registers the click and check listeners once, and bind
 * later fills them from a CleanUpUiModel. The row's type string is fixed at construction and picks
 * both how the thumbnail loads and whether a click opens ViewPreviewActivity. Both listeners use
 * the model from the latest bind, so bind must run before any click or check change.
 */
package app.cleanup.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cqsqx.ql.R;
import com.wellero.ql.model.CleanUpUiModel;
import com.wellero.ql.ui.activity.ViewPreviewActivity;

import app.clean.core.StringDecoder;
import app.clean.CategoryRegistry;
import app.pair.TaggedPair;
import app.clean.scan.SizeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FileViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView typeText;
    public final TextView timeText;
    public final TextView sizeText;
    public final ImageView thumbnail;
    public final View divider;
    public final CheckBox checkBox;

    /**
     * Null until the first bind; the listeners read it, so a recycled holder acts on whichever
     * model was bound last.
     */
    public CleanUpUiModel model;
    /**
     * Must equal one of the five decoded strings tested in bind and onItemClick; any other value
     * makes both methods throw, and null fails on hashCode.
     */
    public String type;

    public FileViewHolder(View itemView, String type) {
        super(itemView);
        this.type = type;
        thumbnail = itemView.findViewById(R.id.reassured_image);
        nameText = itemView.findViewById(R.id.file_name);
        typeText = itemView.findViewById(R.id.file_type);
        timeText = itemView.findViewById(R.id.file_time);
        sizeText = itemView.findViewById(R.id.file_size);
        checkBox = itemView.findViewById(R.id.checkbox);
        divider = itemView.findViewById(R.id.dividing);
        // Method references are registered once per holder, not per bind, so rebinding never
        // stacks listeners.
        itemView.setOnClickListener(this::onItemClick);
        checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    /**
     * Stores the model, loads the thumbnail by type, fills the name, extension, date and size
     * texts, and sets the divider and checkbox from the model.
     */
    public void bind(CleanUpUiModel model, boolean showDivider) {
        this.model = model;
        // resolve the category index by hash first, then by exact match
        int typeIndex;
        // The hash code only narrows the choice, and equals confirms it, so a different string
        // that shares a hash still falls to -1.
        switch (type.hashCode()) {
            case 656082:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 3 : -1;
                break;
            case 719625:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1;
                break;
            case 1107293:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 2 : -1;
                break;
            case 1132427:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : -1;
                break;
            case 1149350:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 4 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // Indices 0–2 load the file itself as the image, while 3 and 4 load the model's default
        // drawable. While loading, the row shows a flat placeholder colour, and if the load fails
        // it shows the error icon.
        switch (typeIndex) {
            case 0:
            case 1:
            case 2:
                Glide.with(itemView.getContext())
                        .load(model.getFilePath())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(thumbnail);
                break;
            case 3:
            case 4:
                Glide.with(itemView.getContext())
                        .load(model.getDefaultDrawable())
                        .placeholder(new ColorDrawable(ContextCompat.getColor(itemView.getContext(), R.color.standard_color_glide_place_holder)))
                        .error(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_image_load_error))
                        .into(thumbnail);
                break;
            default:
                // Reached for an unrecognised type, so a holder built with a bad type fails on its
                // first bind rather than showing a blank row.
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type);
        }
        typeText.setText(CategoryRegistry.extensionOf(model.getFilePath()));
        nameText.setText(model.getFileName());
        // A new formatter is built on every bind from the decoded pattern and the device locale.
        // The timestamp from getLastModified is taken as epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        timeText.setText(sdf.format(new Date(model.getLastModified())));
        // The decoded substring in the formatted size is replaced with a plain space.
        sizeText.setText(SizeFormatter.formatSize(model.getFileSize()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        // This must follow the model assignment. If the state changes, the check listener fires
        // and writes back into the model just bound, not into the previous one.
        checkBox.setChecked(model.isSelected());
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        model.setSelected(isChecked);
        // Fires for user taps and for state changes made by bind. The payload holds the adapter
        // position, which is NO_POSITION when the holder is detached.
        EventBus.getDefault().post(new TaggedPair<>(6003, new Pair<>(getAdapterPosition(), "")));
    }

    public final void onItemClick(View view) {
        // resolve the category index by hash first, then by exact match
        int typeIndex;
        // The hash-to-index table here differs from the one in bind. Only hashes 719625 and
        // 1132427 reach index 0 or 1 and open a preview.
        switch (type.hashCode()) {
            case 656082:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 2 : -1;
                break;
            case 719625:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1;
                break;
            case 1107293:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 4 : -1;
                break;
            case 1132427:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : -1;
                break;
            case 1149350:
                typeIndex = type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 3 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        switch (typeIndex) {
            case 0:
            case 1:
                // Passes the file path and the raw type string to the preview screen.
                ViewPreviewActivity.launch(itemView.getContext(), model.getFilePath(), type);
                break;
            case 2:
            case 3:
            case 4:
                break;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.type);
        }
        // Posted after the switch for every recognised type, whether or not a preview was opened.
        EventBus.getDefault().post(new TaggedPair<>(5001, new Pair<>(getAdapterPosition(), "")));
    }
}
