/*
 * Shows a section title above a nested vertical list of that section's entries. The constructor
 * sets up the inner RecyclerView and its own SecurityEntryItemAdapter once. bind only changes the
 * title and hands the adapter the section's items, so a recycled holder keeps its adapter.
 */
package app.security.entry.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.security.SecurityEntryUiModel;

import app.security.entry.ui.SecurityEntryItemAdapter;

/**
 * One section of the security page: its title and the list of its entries.
 */
public class SecurityEntryViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final RecyclerView list;
    public final SecurityEntryItemAdapter adapter = new SecurityEntryItemAdapter();

    public SecurityEntryViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        list = itemView.findViewById(R.id.recycler);
        list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Nested scrolling is turned off so that scroll gestures go to the outer list instead of
        // the inner one.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    public void bind(SecurityEntryUiModel model) {
        title.setText(model.getTitle());
        adapter.setItems(model.getItemUiModelList());
    }
}
