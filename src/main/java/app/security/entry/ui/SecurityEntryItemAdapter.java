package app.security.entry.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.security.SecurityEntryItemUiModel;

import app.security.entry.holder.SecurityEntryItemViewHolder;

import java.util.List;

public class SecurityEntryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<SecurityEntryItemUiModel> items;

    public void setItems(List<SecurityEntryItemUiModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SecurityEntryItemViewHolder)
            ((SecurityEntryItemViewHolder)holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecurityEntryItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.security_entry_item_view_layout, parent, false));
    }
}
