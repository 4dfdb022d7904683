/*
 * Lists AppFileModel entries as rows that show the icon, the name, the first-install and
 * recent-use times, the combined cache and data size, and a checkbox image for the select flag.
 * The caller supplies the list through setFiles before the RecyclerView queries it and can read
 * the same list back through getFiles. The adapter only displays selection: it sets no click
 * handling and never changes the models.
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

import app.clean.core.StringDecoder;
import app.clean.scan.SizeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read without a null check by getItemCount and onBindViewHolder.
     */
    public List<AppFileModel> files;

    public List<AppFileModel> getFiles() {
        return files;
    }

    public void setFiles(List<AppFileModel> files) {
        this.files = files;
    }

    @Override
    public int getItemCount() {

        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so each row gets its own holder type while every
        // row uses the same layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int position
    ) {
        // 返回一个Item布局的ViewHolder
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.adapter_more4week,
                                           parent,
                                           false
                                  );
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        AppFileModel appFile = files.get(position);

        if (holder instanceof FileViewHolder) {
            FileViewHolder item = (FileViewHolder) holder;
            item.icon.setImageDrawable(appFile.getIcon());
            item.title.setText(appFile.getName());
            // A new formatter is built on each bind from a decoded pattern. Both times are epoch
            // milliseconds wrapped in Date, so a value of 0 prints the epoch start rather than a
            // blank.
            final SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                                                                                   new byte[]{}
            ));

            final String firstInstallTime = sdf.format(new Date(appFile.getFirstInstall()));
            final String  recentUseTime = sdf.format(new Date(appFile.getRecentUse()));
            item.firstInstall.setText(StringDecoder.decode(new byte[]{},
                                                           new byte[]{}
            ) + firstInstallTime);
            item.recentUse.setText(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}
            ) + recentUseTime);
            // Cache and data are added before formatting, so the row shows a single total; a
            // decoded substring is then removed from the formatted text.
            final String formatSize = SizeFormatter.formatSize(
                    appFile.getCache() + appFile.getData());
            item.size.setText(formatSize.replace(StringDecoder.decode(new byte[]{},
                                                                      new byte[]{}
            ),
                                                 ""
            ));
            // The view named arrow serves as the checkbox, showing the selected image when the
            // model's select flag is true.
            item.arrow.setImageResource(appFile.isSelect() ?
                                        R.drawable.ic_checkbox_selected :
                                        R.drawable.ic_checkbox
            );
        }

    }

    /**
     * Caches the six views of one row, looked up once when the row is inflated.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView  title;
        public TextView  firstInstall;
        public TextView  recentUse;
        public TextView  size;
        public ImageView arrow;

        public FileViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.more4_icon);
            title = view.findViewById(R.id.more4_title);
            firstInstall = view.findViewById(R.id.more4_first_install);
            recentUse = view.findViewById(R.id.more4_recent_time);
            size = view.findViewById(R.id.tv_size);
            arrow = view.findViewById(R.id.iv_arrow);

        }
    }

}
