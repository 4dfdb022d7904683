/*
 * Lists cleanup items for one category and chooses the row layout from the category string rather
 * than from the item. getItemViewType maps the category to a type from 1 to 3, and
 * onCreateViewHolder turns that type into a TypeViewHolder on the square layout or a
 * FileViewHolder on the rectangle layout. onBindViewHolder then passes the item at the position to
 * whichever holder came back, and setItems replaces the list and redraws everything.
 */
package app.clean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.CleanUpUiModel;

import java.util.List;

import app.clean.core.StringDecoder;
import app.cleanup.holder.FileViewHolder;
import app.cleanup.holder.TypeViewHolder;

public class CleanUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Fixed for the adapter's lifetime and handed to every holder it creates.
   */
  public final String category;           //The category corresponding to the adapter
  public List<CleanUpUiModel> items;

  public CleanUpAdapter(List<CleanUpUiModel> items, String category) {
    this.items = items;
    this.category = category;
    // Stable ids come from getItemId, which uses each item's hashCode, so two items with equal
    // hashes get the same id.
    setHasStableIds(true);
  }


  public void setItems(List<CleanUpUiModel> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return items.get(position).hashCode();
  }

  @Override
  public int getItemViewType(int position) {
    // The result depends only on category, so every row in one adapter has the same type. A
    // category matching none of the listed strings returns 0, and onCreateViewHolder throws for 0.
    // Type 3 builds the same holder and layout as type 1.
    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        || category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        || category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      return 1;
    }
    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        || category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      return 2;
    }
    if (category.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      return 3;
    }
    return 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof TypeViewHolder) {
      ((TypeViewHolder) holder).bind(items.get(position));
    }
    if (holder instanceof FileViewHolder) {
      FileViewHolder fileHolder = (FileViewHolder) holder;
      //The last item does not need padding
      boolean paddingEnable = position != this.getItemCount() - 1;
      // For example, with 5 items, positions 0 to 3 get padding and position 4 does not.
      fileHolder.bind(items.get(position), paddingEnable);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;

    switch (viewType) {
      case 1:
        holder = new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_square_item_holder, parent, false),category);
        break;
      case 2:
        holder = new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_rectangle_item_holder, parent, false),category);
        break;
      case 3:
        holder = new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clean_square_item_holder, parent, false), category);
        break;
      default:
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + viewType);
    }
    return holder;
  }
}
