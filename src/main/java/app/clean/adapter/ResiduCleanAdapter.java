/*
 * Shows a list of ResiduCleanModel rows, each with a title, content text, an icon, and either a
 * progress bar or a check image. Which of the last two is visible is set for all rows at once by
 * the showProgress flag. Taps on a row's root layout go through dispatchItemClick to the optional
 * OnItemClickListener, along with the position the row was bound at. The adapter keeps the
 * caller's list as given and never calls a notify method itself.
 */
package app.clean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.ResiduCleanModel;

import java.util.List;

public final class ResiduCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is used as passed, not copied, so later edits to it appear only after the
     * caller notifies the adapter.
     */
    public final List<ResiduCleanModel> items;
    public OnItemClickListener clickListener;
    /**
     * Applies to every row. It starts true, so rows first show the progress bar with the check
     * image hidden. A new value takes effect only for rows bound after the change.
     */
    public boolean showProgress = true;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ResiduCleanAdapter(List<ResiduCleanModel> items) {
        this.items = items;
    }

    public final List<ResiduCleanModel> getItems() {
        return items;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns this ViewHolder type, so this check passes for every
        // row this adapter creates.
        if (holder instanceof ViewHolder) {
            ResiduCleanModel item = items.get(position);
            ((ViewHolder) holder).getTitleText().setText(item.getTitle());
            ((ViewHolder) holder).getContentText().setText(item.getContent());
            ((ViewHolder) holder).getIconView().setImageResource(item.getDrawableResource());
            ((ViewHolder) holder).getCheckBox().setImageResource(item.getChecked() ? R.drawable.rubbish_select_all : R.drawable.rubbish_select_null);
            // The progress bar and the check box are shown alternately
            ((ViewHolder) holder).getProgressBar().setVisibility(showProgress ? View.VISIBLE : View.GONE);
            ((ViewHolder) holder).getCheckBox().setVisibility(showProgress ? View.GONE : View.VISIBLE);
            ((ViewHolder) holder).getRootLayout().setOnClickListener(v -> dispatchItemClick(ResiduCleanAdapter.this, position, v));
        }
    }

    /**
     * The listener is read when the click happens, not at bind time, so a listener set after
     * binding still receives clicks. With no listener the click is ignored.
     */
    public static final void dispatchItemClick(ResiduCleanAdapter adapter, int position, View view) {
        OnItemClickListener onItemClickListener = adapter.clickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_desidue_clean, parent, false);
        return new ViewHolder(view);
    }
    
    /**
     * Looks up the row's child views once when the row is inflated, so binding avoids repeated
     * findViewById calls.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout rootLayout;
        public final ProgressBar progressBar;
        public final TextView titleText;
        public final TextView contentText;
        public final ImageView iconView;
        public final ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.txt_content);
            titleText = itemView.findViewById(R.id.item_title);
            iconView = itemView.findViewById(R.id.imageView);
            checkBox = itemView.findViewById(R.id.checkBox_img);
            progressBar = itemView.findViewById(R.id.progress);
            rootLayout = itemView.findViewById(R.id.root_layout);
        }

        public final TextView getTitleText() {
        
            return titleText;
        }

        public final TextView getContentText() {
        
            return contentText;
        }

        public final ImageView getIconView() {
        
            return iconView;
        }

        public final ConstraintLayout getRootLayout() {
        
            return rootLayout;
        }

        public final ProgressBar getProgressBar() {
        
            return progressBar;
        }

        public final ImageView getCheckBox() {
        
            return checkBox;
        }

    }
}
