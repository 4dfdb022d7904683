/*
 * Shows a list of tool items in a RecyclerView, binding each item's name and icon to a row
 * inflated from item_tools and giving the first six rows one of four background shapes. Tapping a
 * row passes the item's name to openPrivoNia, which starts PrivoNiaActivity with that name as an
 * extra, using the context given at construction. The ViewHolder finds its three views by id once,
 * so binding does no lookups.
 */
package app.privonia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.ToolBoxItem;
import com.wellero.ql.ui.activity.PrivoNiaActivity;

import java.util.List;

import app.clean.core.StringDecoder;

public final class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ViewHolder> {
    public List<ToolBoxItem> items;
    /**
     * Context that openPrivoNia uses both to build the intent and to start the activity.
     */
    public Context context;

    public ToolsAdapter(List<ToolBoxItem> list, Context context) {
        super();
        this.items = list;
        this.context = context;
    }

    public final void onItemTapped() {
    }

    /**
     * Static handler the row listener calls; it runs the onItemTapped hook before opening the tool
     * screen with the item's name.
     */
    public static final void onItemClick(ToolsAdapter adapter, ToolBoxItem item, View view) {
        adapter.onItemTapped();
        adapter.openPrivoNia(item.getItemName());
    }

    /**
     * Returns null for a null or empty list; otherwise the position goes straight to List.get.
     */
    public final ToolBoxItem getItem(int position) {
        if (items == null || items.isEmpty()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ToolBoxItem item = getItem(position);
        // A null item returns early and leaves the recycled holder as it was, with its old text,
        // icon and listener.
        if (item == null) {
            return;
        }
        viewHolder.getLabel().setText(item.getItemName());
        viewHolder.getIcon().setImageResource(item.getItemResource());
        // only the first six positions get a background
        switch (position) {
            case 0:
                viewHolder.getContainer().setBackgroundResource(R.drawable.shape_item_tools_bg);
                break;
            case 1:
                viewHolder.getContainer().setBackgroundResource(R.drawable.shape_item_tools_bg1);
                break;
            case 2:
                viewHolder.getContainer().setBackgroundResource(R.drawable.shape_item_tools_bg2);
                break;
            case 3:
                viewHolder.getContainer().setBackgroundResource(R.drawable.shape_item_tools_bg3);
                break;
            case 4:
                viewHolder.getContainer().setBackgroundResource(R.drawable.shape_item_tools_bg);
                break;
            case 5:
                viewHolder.getContainer().setBackgroundResource(R.drawable.shape_item_tools_bg1);
                break;
            // Positions past five clear the background, because a recycled holder may still carry
            // a shape from an earlier position; positions 4 and 5 reuse the shapes of 0 and 1.
            default:
                viewHolder.getContainer().setBackground(null);
                break;
        }

        // The listener captures this bind's item, so rebinding a recycled holder replaces it with
        // the new one.
        viewHolder.itemView.setOnClickListener(view -> onItemClick(this, item, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so layout params apply, with attachToRoot false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tools, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void openPrivoNia(String toolName) {
        Intent intent = new Intent(context, PrivoNiaActivity.class);
        // The tool name is stored under a key decoded at call time.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), toolName);
        context.startActivity(intent);
    }

    /**
     * Inner holder that looks up the icon, label and container once for each inflated row.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final ConstraintLayout container;
        public final TextView label;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_tools_img);
            label = view.findViewById(R.id.item_tools_text);
            container = view.findViewById(R.id.item_parent);
        }

        public final ConstraintLayout getContainer() {
            return container;
        }

        public final AppCompatImageView getIcon() {
            return icon;
        }

        public final TextView getLabel() {
            return label;
        }
    }
}
