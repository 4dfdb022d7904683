/*
 * Shows RubbishFileModel rows with an icon, a name, a formatted size and a selected or unselected
 * image. Tapping a row does not change the model. It reports the opposite of the current status
 * and the row position to the OnItemCheckListener, which must update the model and call setFiles
 * to redraw. files is null until setFiles is called, and getItemCount reads its size.
 */
package app.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.RubbishFileModel;

import java.util.ArrayList;

import app.clean.core.StringDecoder;
import app.clean.scan.SizeFormatter;

public class RubbishFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced as a whole by setFiles, which refreshes every row.
     */
    public ArrayList<RubbishFileModel> files;
    public RubbishFileAdapter(Context context) {
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder is reused
        // only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FileViewHolder) {
            final RubbishFileModel file = files.get(position);
            FileViewHolder fh = (FileViewHolder) holder;
            fh.iconView.setImageDrawable(file.getIcon());
            fh.nameText.setText(file.getName());
            // In the formatted size, each occurrence of the string decoded from the one-byte table
            // is replaced with a space.
            fh.sizeText.setText(SizeFormatter.formatSize(file.getSize()).replace(
                    StringDecoder.decode(new byte[]{25}, new byte[]{}),
                    " "));
            fh.statusIcon.setImageResource(file.isStatus() ? R.drawable.rubbish_select_all : R.drawable.rubbish_select_null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the proposed new value is computed here; the model keeps its old status
                    // until the listener changes it.
                    boolean newStatus = !file.isStatus();
                    if (listener != null) {
                        // position is the index captured at bind time.
                        listener.onItemCheckChanged(position, newStatus);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int position) {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.adapter_clean_item, viewgroup, false);
        return new FileViewHolder(view);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, sizeText;
        public ImageView iconView, statusIcon;

        public FileViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.item_icon);
            nameText = (TextView) itemView.findViewById(R.id.item_text);
            sizeText = (TextView) itemView.findViewById(R.id.item_mb);
            statusIcon = (ImageView) itemView.findViewById(R.id.item_status);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheckChanged(int position, boolean isChecked);
    }

    public OnItemCheckListener listener;

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    public ArrayList<RubbishFileModel> getFiles() {
        return files;
    }

    /**
     * Stores the list by reference and triggers a full rebind, since no per-item change is
     * reported.
     */
    public void setFiles(ArrayList<RubbishFileModel> files) {
        this.files = files;
        notifyDataSetChanged();
    }
}
