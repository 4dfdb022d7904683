/*
 * Shows rubbish groups, each with a title, a total size, an expand arrow, a three-state select
 * icon and a nested list of its files drawn by RubbishFileAdapter. setGroups stores the list and
 * also fills groupsCopy with the same group objects. Checking a single file, or tapping a group's
 * select header, changes the file models and the icon, resets the child adapter, writes the list
 * and select type into the groupsCopy entry at that position, and then posts a TaggedPair on the
 * default EventBus. Expanding or collapsing changes only view visibility, not the model.
 */
package app.clean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.RubbishFileModel;
import com.wellero.ql.model.RubbishUiModel;
import com.wellero.ql.views.recycleview.FixRecyclerView;
import com.wellero.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;
import app.clean.scan.SizeFormatter;
import androidx.core.util.Pair;
import org.greenrobot.eventbus.EventBus;

public class RubbishGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<RubbishUiModel> groups;

    /**
     * Returns the live list, not a snapshot.
     */
    public ArrayList<RubbishUiModel> getGroupsCopy() {
        return groupsCopy;
    }

    public ArrayList<RubbishUiModel> groupsCopy = new ArrayList<>();



    public RubbishGroupAdapter(Context context, LRecyclerView recyclerView) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so group holders are never reused across
        // positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // Groups stay null until setGroups is called, and the list then shows zero rows.
        return groups == null ? 0 : groups.size();
    }

    public void setGroups(ArrayList<RubbishUiModel> groups) {
        this.groups = groups;
        notifyDataSetChanged();
        // groupsCopy is a new list holding the same group objects, so setList and setType on its
        // entries also change the models in groups.
        groupsCopy.clear();
        groupsCopy.addAll(groups);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int position) {
        if (viewholder instanceof GroupViewHolder) {
            final RubbishUiModel group = groups.get(position);
            GroupViewHolder holder = (GroupViewHolder) viewholder;
            holder.titleText.setText(group.getText());
            // In the formatted size, each occurrence of the string decoded from the one-byte table
            // is replaced with a space.
            holder.sizeText.setText(SizeFormatter.formatSize(group.getMb()).replace(
                    StringDecoder.decode(new byte[]{67}, new byte[]{}),
                    " "
            ));
            // Whether the group starts expanded comes from the group's status.
            holder.childList.setVisibility(group.isStatus() ? View.VISIBLE : View.GONE);
            holder.arrowView.setImageResource(group.isStatus() ? R.drawable.ic_up : R.drawable.ic_down);

            // The icon uses the stored type rather than one recomputed from the files.
            updateSelectIcon(group.getType(), holder);

            bindExpandToggle(holder);
            bindChildList(group, holder, position);

        }
    }

    public final void bindExpandToggle(final GroupViewHolder holder) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the current visibility, not the model, so rebinding the row
                // sets it back from group.isStatus().
                boolean before = holder.childList.getVisibility() == View.VISIBLE;
                holder.childList.setVisibility(before ? View.GONE : View.VISIBLE);
                holder.arrowView.setImageResource(before ? R.drawable.ic_down : R.drawable.ic_up);
            }
        });
    }

    public final void bindChildList(final RubbishUiModel group, final GroupViewHolder holder, final int position) {
        final ArrayList<RubbishFileModel> files = group.getList();
        // For a null or empty file list, no child adapter and no header click listener are set on
        // this holder.
        if (files == null || files.size() <= 0) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.childList.setLayoutManager(layoutManager);

        final RubbishFileAdapter childAdapter = new RubbishFileAdapter(context);
        childAdapter.setListener(new RubbishFileAdapter.OnItemCheckListener() {
            @Override
            public void onItemCheckChanged(int itemPosition, boolean isChecked) {
                ArrayList<RubbishFileModel> newFiles = childAdapter.getFiles();
                // The listener changes the model itself, because RubbishFileAdapter only reports
                // the proposed status.
                newFiles.get(itemPosition).setStatus(isChecked);
                int type = computeSelectType(newFiles);
                updateSelectIcon(type, holder);
                // A new list holding the same file objects is passed to setFiles, which rebinds
                // every child row.
                ArrayList<RubbishFileModel> temp = new ArrayList<>();
                temp.clear();
                for (int i = 0; i < newFiles.size(); i++) temp.add(newFiles.get(i));
                childAdapter.setFiles(temp);
                // Any exception from updating groupsCopy or posting the event is printed and
                // swallowed; the icon and the child list have already been updated by then.
                try {
                    groupsCopy.get(position).setList(temp);
                    groupsCopy.get(position).setType(type);
                    EventBus.getDefault().post(new TaggedPair<>(1017, new Pair<>(1, 1)));
                } catch (Exception e) { e.printStackTrace(); }
            }
        });
        holder.childList.setAdapter(childAdapter);
        // The child adapter holds the group's own list, so status changes land on the group's file
        // models.
        childAdapter.setFiles(files);

        // select toggle at header
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<RubbishFileModel> lastFiles = childAdapter.getFiles();
                // Example: with three files and one checked, before is 2 and next is 3, so all
                // three become unchecked. When none are checked, before is 3 and next is 1, so all
                // three become checked.
                int before = computeSelectType(lastFiles);
                int next = invertSelectType(before);
                updateSelectIcon(next, holder);
                ArrayList<RubbishFileModel> newFiles = new ArrayList<>();
                newFiles.clear();
                for (int i = 0; i < lastFiles.size(); i++) {
                    RubbishFileModel model = lastFiles.get(i);
                    model.setStatus(next == 1);
                    newFiles.add(model);
                }
                childAdapter.setFiles(newFiles);
                try {
                    groupsCopy.get(position).setList(newFiles);
                    groupsCopy.get(position).setType(next);
                    EventBus.getDefault().post(new TaggedPair<>(1017, new Pair<>(1, 1)));
                } catch (Exception e) { e.printStackTrace(); }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int position) {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.adapter_clean, viewgroup, false);
        return new GroupViewHolder(view);
    }

    // 1 = all selected, 2 = partly selected, 3 = none selected
    public final int computeSelectType(ArrayList<RubbishFileModel> files) {
        if (allSelected(files)) return 1;
        if (noneSelected(files)) return 3;
        return 2;
    }

    /**
     * Any type other than 1, 2 or 3 leaves the icon unchanged.
     */
    public final void updateSelectIcon(int type, GroupViewHolder holder) {
        if (type == 1) {
            holder.typeIcon.setImageResource(R.drawable.rubbish_select_all);
        } else if (type == 2) {
            holder.typeIcon.setImageResource(R.drawable.rubbish_select_half);
        } else if (type == 3) {
            holder.typeIcon.setImageResource(R.drawable.rubbish_select_null);
        }
    }

    /**
     * A partly selected group flips to none selected, not to all. Any other value returns -1,
     * which updateSelectIcon ignores.
     */
    public final int invertSelectType(int type) {
        if (type == 1 || type == 2) return 3;
        if (type == 3) return 1;
        return -1;
    }

    public final boolean allSelected(ArrayList<RubbishFileModel> files) {
        for (int i = 0; i < files.size(); i++) {
            if (!files.get(i).isStatus()) return false;
        }
        return true;
    }

    public final boolean noneSelected(ArrayList<RubbishFileModel> files) {
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isStatus()) return false;
        }
        return true;
    }

    /**
     * Looks up the header views and the nested file list once when the group row is inflated.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, sizeText;
        public ImageView typeIcon, arrowView;
        public LinearLayout itemLayout;
        public RelativeLayout selectLayout;
        public FixRecyclerView childList;

        public GroupViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            titleText = (TextView) itemView.findViewById(R.id.item_text);
            arrowView = (ImageView) itemView.findViewById(R.id.item_arrow);
            sizeText = (TextView) itemView.findViewById(R.id.item_mb);
            typeIcon = (ImageView) itemView.findViewById(R.id.item_type);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.item_select);
            childList = (FixRecyclerView) itemView.findViewById(R.id.frv_rubbish_list);
        }
    }
}
