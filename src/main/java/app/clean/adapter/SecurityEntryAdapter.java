/*
 * Shows security entries as rows with a title, content, image, action button, divider and
 * recommend tag, and reports taps on the action button to a single listener. setItems copies the
 * given entries into the adapter's own list, so later changes to the caller's list don't reach the
 * adapter; getItems and getItem read that list. onBindViewHolder fills a SecurityViewHolder from
 * the entry at the position and wires the button to handleClick with that position.
 */
package app.clean.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.security.SecurityEntryItemUiModel;

import java.util.ArrayList;
import java.util.List;

import app.clean.core.StringDecoder;

public final class SecurityEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener listener;
    /**
     * Starts empty, so getItemCount is 0 until setItems runs; setItems changes its contents, not
     * the list object.
     */
    public List<SecurityEntryItemUiModel> items = new ArrayList<>();

    /**
     * Receives the adapter position of the row whose action was tapped; getItem turns it back into
     * the entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final List<SecurityEntryItemUiModel> getItems() {
        return items;
    }

    public final SecurityEntryItemUiModel getItem(int position) {
        return items.get(position);
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(List<SecurityEntryItemUiModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SecurityViewHolder securityViewHolder = (SecurityViewHolder) holder;
        SecurityEntryItemUiModel item = items.get(position);

        securityViewHolder.getTitle().setText(item.getSecurityTitle());
        securityViewHolder.getContent().setText(item.getSecurityContent());
        securityViewHolder.getImage().setImageDrawable(ContextCompat.getDrawable(securityViewHolder.itemView.getContext(), item.getSecurityImageRes()));
        securityViewHolder.getAction().setText(item.getSecurityActionText());

        // Only the last row hides its divider; for example, with 3 entries only position 2 is
        // GONE. Both branches set visibility explicitly, so a rebound holder never keeps the
        // previous state.
        securityViewHolder.getDivider().setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        securityViewHolder.getTag().setVisibility(item.getRecommendTag() ? View.VISIBLE : View.GONE);
        // This replaces the text set from getSecurityActionText above, choosing between two
        // decoded strings by needTodo.
        securityViewHolder.getAction().setText(
                item.getNeedTodo() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // The lambda captures the position bound here, which handleClick forwards unchanged.
        securityViewHolder.getAction().setOnClickListener(view -> handleClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_more, parent, false);
        return new SecurityViewHolder(view);
    }

    private void handleClick(int position, View view) {
        // Taps before setListener is called, or after it is given null, are dropped.
        if (listener != null) {
            listener.onItemClick(position);
        }
    }


    /**
     * Holds the row's views, looked up once by id when the holder is created; the getters return
     * those same references.
     */
    public static final class SecurityViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public ImageFilterView image;
        public AppCompatTextView action;
        public View divider;
        public TextView tag;

        public SecurityViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.security_title);
            content = view.findViewById(R.id.security_content);
            image = view.findViewById(R.id.security_image);
            action = view.findViewById(R.id.security_action);
            divider = view.findViewById(R.id.line);
            tag = view.findViewById(R.id.tag_view);
        }

        public final View getDivider() {
            return divider;
        }

        public final AppCompatTextView getAction() {
            return action;
        }

        public final TextView getContent() {
            return content;
        }

        public final ImageFilterView getImage() {
            return image;
        }

        public final TextView getTitle() {
            return title;
        }

        public final TextView getTag() {
            return tag;
        }
    }
}
