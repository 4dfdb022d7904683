/*
 * Binds one SecurityEntryItemUiModel into a list row and turns taps on the row's action button
 * into an EventBus post. The constructor looks up the views once and wires the click listener.
 * bind stores the model and fills the views. The click handler then reads that stored model
 * together with the row's adapter position at the moment of the tap.
 */
package app.security.entry.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.security.SecurityEntryItemUiModel;

import org.greenrobot.eventbus.EventBus;

import app.pair.TaggedPair;

/**
 * One security suggestion: icon, title, content, recommend tag and an action button; the action posts event 10021
 * with the entry's type and position.
 */
public class SecurityEntryItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    public final TextView title;
    public final TextView content;
    public final TextView action;
    public final TextView tag;
    public final View divider;
    /**
     * Set only by bind, so it stays null until the holder is first bound, and the click handler
     * checks for that.
     */
    public SecurityEntryItemUiModel model;

    public SecurityEntryItemViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.security_image);
        title = itemView.findViewById(R.id.security_title);
        content = itemView.findViewById(R.id.security_content);
        action = itemView.findViewById(R.id.security_action);
        tag = itemView.findViewById(R.id.tag_view);
        divider = itemView.findViewById(R.id.line);
        action.setOnClickListener(this::onActionClick);
    }

    public void bind(SecurityEntryItemUiModel model) {
        this.model = model;
        image.setImageResource(model.getSecurityImageRes());
        title.setText(model.getSecurityTitle());
        content.setText(model.getSecurityContent());
        action.setText(model.getSecurityActionText());
        tag.setVisibility(model.getRecommendTag() ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        // The divider is hidden only under the final row of its adapter, for example position 4 of
        // 5 items, and only when a binding adapter is attached.
        boolean last = adapter != null && getBindingAdapterPosition() == adapter.getItemCount() - 1;
        divider.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    private void onActionClick(View view) {
        // The position is read at click time, not at bind time, so a row that has moved reports
        // where it is now.
        int position = getBindingAdapterPosition();
        // NO_POSITION means the row is being removed or the adapter is waiting for a layout, so no
        // event is sent.
        if (model == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        EventBus.getDefault().post(new TaggedPair<>(10021,
                new Pair<>(model.getSecurityEntryItemType(), position)));
    }
}
