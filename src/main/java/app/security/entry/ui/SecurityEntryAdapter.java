package app.security.entry.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.security.SecurityEntryUiModel;

import app.security.entry.holder.SecurityEntryViewHolder;

import java.util.List;

public class SecurityEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public List<SecurityEntryUiModel> items;

    public void setItems(List<SecurityEntryUiModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position){
        if(items.get(position).getSecurityEntryType() == SecurityEntryUiModel.SecurityEntryType.ADS){
            // 广告条目使用固定的视图类型
            return 1001;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SecurityEntryViewHolder)
            ((SecurityEntryViewHolder)holder).bind(items.get(position));

        if(holder instanceof AdsViewHolder)
            ((AdsViewHolder)holder).bindAd(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 1001){
            return new AdsViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.security_entry_item_ads, parent, false));
        }

        return new SecurityEntryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.security_entry_view_layout, parent, false));
    }
}
