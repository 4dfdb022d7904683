/*
 * Shows deep-clean scan results, one ImScanningItemViewHolder per row. Each holder gets the
 * activity passed in, and at bind time the model at its position. Ids come from the models'
 * hashCodes and view types from positions, so each position keeps its own holder.
 */
package app.clean.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.adapter.holder.wechat.ImScanningItemViewHolder;
import com.wellero.ql.model.DeepCleanUiModel;

import java.util.List;

import app.scan.BaseActivity;

public class ImScanningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<DeepCleanUiModel> items;
    public final BaseActivity callback;

    public ImScanningAdapter(BaseActivity callback, List<DeepCleanUiModel> items) {
        setHasStableIds(true);
        this.callback = callback;
        this.items = items;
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
        return position;
    }

    /**
     * The second argument to bindModel is false only at position 4 and true everywhere else. The
     * cast relies on onCreateViewHolder building every holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImScanningItemViewHolder) holder).bindModel(items.get(position), !(position == 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImScanningItemViewHolder(callback, LayoutInflater.from(parent.getContext()).inflate(R.layout.im_scan_item_holder, parent, false));
    }
}
