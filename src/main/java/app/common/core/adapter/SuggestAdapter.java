/*
 * Shows a RecyclerView list of volume models as two kinds of row. getItemViewType picks the kind
 * by whether the item is a VolumeMaxButtonUiModel, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the holder and sets a click listener that posts a TaggedPair
 * on the default EventBus. The list is kept by reference and is public, so callers change it in
 * place and then call refresh to redraw.
 */
package app.common.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.volume.VolumeMaxButtonUiModel;
import com.wellero.ql.model.volume.VolumeSuggestUiModel;
import com.wellero.ql.model.volume.VolumeUiModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.pair.TaggedPair;

/**
 * The volume suggestions (icon, title, suggested percent; a tap posts event 10011 with the suggestion's type and
 * percent) followed by the max-volume button (a tap posts event 10012).
 */
public class SuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; every model
     * that is not the max button gets the suggestion type.
     */
    private static final int TYPE_SUGGEST = 0;
    private static final int TYPE_MAX_BUTTON = 1;

    /**
     * The caller's own list, not a copy; changes to it appear only after refresh.
     */
    public final List<VolumeUiModel> items;

    public SuggestAdapter(List<VolumeUiModel> items) {
        this.items = items;
    }

    /**
     * Redraws every row at once, since no finer change notice is sent.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof VolumeMaxButtonUiModel ? TYPE_MAX_BUTTON : TYPE_SUGGEST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MAX_BUTTON) {
            return new MaxButtonViewHolder(inflater.inflate(R.layout.item_volume_max, parent, false));
        }
        return new SuggestViewHolder(inflater.inflate(R.layout.item_volume_suggest, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VolumeUiModel item = items.get(position);
        if (holder instanceof SuggestViewHolder) {
            // The cast relies on getItemViewType: a suggestion holder is made for any item that is
            // not a max button, so such an item must be a VolumeSuggestUiModel or this throws.
            VolumeSuggestUiModel suggest = (VolumeSuggestUiModel) item;
            SuggestViewHolder suggestHolder = (SuggestViewHolder) holder;
            suggestHolder.icon.setImageResource(suggest.getIconRes());
            suggestHolder.title.setText(suggest.getSuggestTitle());
            // Shows the suggested volume followed by a percent sign; for example, 60 is shown as
            // "60%".
            suggestHolder.percent.setText(suggest.getSuggestVolume() + "%");
            // The lambda captures this row's model, so a tap posts the type and volume the row was
            // last bound with; rebinding a recycled holder replaces the listener.
            holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(
                    new TaggedPair<>(10011, new Pair<>(suggest.getVolumeType(), suggest.getSuggestVolume()))));
        } else if (holder instanceof MaxButtonViewHolder) {
            MaxButtonViewHolder buttonHolder = (MaxButtonViewHolder) holder;
            buttonHolder.button.setText(((VolumeMaxButtonUiModel) item).getButtonStatus());
            // Tag 10012 carries no payload, so the second value of the pair is null.
            buttonHolder.button.setOnClickListener(view -> EventBus.getDefault().post(
                    new TaggedPair<Integer, Integer>(10012, null)));
        }
    }

    public static class SuggestViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView percent;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
            percent = itemView.findViewById(R.id.item_text);
        }
    }

    public static class MaxButtonViewHolder extends RecyclerView.ViewHolder {
        public final TextView button;

        public MaxButtonViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.item_button);
        }
    }
}
