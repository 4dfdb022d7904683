/*
 * Binds a list of scan rows to one row layout. setItems replaces the whole list and redraws it.
 * Each bind shows the row's text and size and switches between a progress bar and a check icon by
 * the row's status.
 */
package app.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.TikTokUIModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanned video-cache categories: label and size, with a spinner while scanning (status 0) and a check mark
 * once done (status 1).
 */
public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Set by setItems by reference, not copied, so later edits to the caller's list show only
     * after a notify call.
     */
    public List<TikTokUIModel> items = new ArrayList<>();

    public FileListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<TikTokUIModel> items) {
        this.items = items;
        // Rebinds every visible row, since no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems shows as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TikTokUIModel item = items.get(position);
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.titleText.setText(item.getText());
        itemHolder.sizeText.setText(item.getMb());
        // Any status other than 1, not only 0, shows the spinner.
        boolean done = item.getStatus() == 1;
        itemHolder.progressBar.setVisibility(done ? View.GONE : View.VISIBLE);
        itemHolder.statusIcon.setVisibility(done ? View.VISIBLE : View.GONE);
        // The icon is set on each bind even while it is hidden, so it is already correct when the
        // status turns done.
        itemHolder.statusIcon.setImageResource(R.drawable.rubbish_select_all);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_desidue_clean, parent, false);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView sizeText;
        public final ImageView statusIcon;
        public final ProgressBar progressBar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_title);
            sizeText = itemView.findViewById(R.id.txt_content);
            statusIcon = itemView.findViewById(R.id.checkBox_img);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }
}
