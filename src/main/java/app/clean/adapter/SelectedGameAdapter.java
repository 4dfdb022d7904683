/*
 * Shows the icons of chosen apps by package name, followed by one extra trailing cell that shows
 * the ic_select_game drawable. getItemCount adds one to the list size, and onBindViewHolder treats
 * the position equal to the list size as that extra cell. Every other position loads its icon
 * through PackageManager. setData stores the list without notifying, so a refresh is left to the
 * caller.
 */
package app.clean.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;

import java.util.List;

public class SelectedGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set through setData before the view binds, since getItemCount reads its size without
     * a null check.
     */
    public List<String> packageNames;
    public Context context;

    public SelectedGameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // For example, three package names give four cells: positions 0 to 2 for apps and 3 for
        // the trailing cell.
        return packageNames.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != packageNames.size()) {
            PackageManager packageManager = context.getPackageManager();
            Drawable icon = null;
            // A package that is not installed throws NameNotFoundException; the stack trace is
            // printed and icon stays null.
            try {
                icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(packageNames.get(position), 0));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // With no icon, the ImageView keeps whatever drawable it already had.
            if (icon != null) {
                ((SelectedGameViewHolder) holder).icon.setImageDrawable(icon);
            }
        } else {
            ((SelectedGameViewHolder) holder).icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_select_game));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_game, parent, false);
        return new SelectedGameViewHolder(view);
    }

    public void setData(List<String> packageNames) {
        this.packageNames = packageNames;
    }

    public static class SelectedGameViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public SelectedGameViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
        }
    }

}
