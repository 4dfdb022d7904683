/*
 * Shows a list of strings, with one ConductHolder per row built from conduct_item. setItems swaps
 * the list and redraws all rows. It must run before the list is shown, since items starts null and
 * getItemCount reads its size.
 */
package app.clean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;

import java.util.List;

import app.clean.adapter.holder.conduct.ConductHolder;

public class ConductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<String> items;
  public void setItems(List<String> items) {
    this.items = items;
    notifyDataSetChanged();
  }
  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Using the position as the view type means no holder is reused for another position.
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ConductHolder) {

      ((ConductHolder) holder).bind(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ConductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conduct_item, parent, false));
  }
}
