/*
 * Shows a list of app entries in a RecyclerView, each row with the entry's icon, name and a
 * selection marker. The list is held by reference and swapped through setFiles, which sends no
 * change notification, so callers must refresh the view themselves. Every row is inflated from the
 * same layout, and onBindViewHolder fills it from the model at that position.
 */
package app.clean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.AppFileModel;

import java.util.List;

public class AppFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before the adapter is attached, since getItemCount reads its size with no null
     * check.
     */
    public List<AppFileModel> files;

    public List<AppFileModel> getFiles() {
        return files;
    }

    public void setFiles(List<AppFileModel> files) {
        // Stores the caller's list itself, so later edits to that list show up only after the
        // caller notifies the adapter.
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is never reused for
        // another position; onCreateViewHolder ignores the type anyway.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppFileModel appFileModel = files.get(position);
        // onCreateViewHolder always returns an AppFileViewHolder, so rows are always filled; a
        // selected entry shows ic_minus and an unselected one shows ic_select_game.
        if (holder instanceof AppFileViewHolder) {
            ((AppFileViewHolder) holder).icon.setImageDrawable(appFileModel.getIcon());
            ((AppFileViewHolder) holder).name.setText(appFileModel.getName());
            ((AppFileViewHolder) holder).selectState.setImageResource(appFileModel.isSelect() ? R.drawable.ic_minus : R.drawable.ic_select_game);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_info, parent, false);
        return new AppFileViewHolder(view);
    }

    public static class AppFileViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public ImageView selectState;

        public AppFileViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_title);
            selectState = itemView.findViewById(R.id.fl_select_state);
        }
    }
}
