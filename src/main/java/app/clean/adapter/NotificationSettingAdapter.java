/*
 * Builds a two-section settings screen from a Pair of app lists. Position 0 shows the user apps
 * and position 1 the system apps, each as a title above a nested FixRecyclerView driven by its own
 * AppSwitchAdapter. The outer adapter always reports two rows; a section whose list is null or
 * empty is not bound and shows only the inflated layout. The nested adapters receive the same list
 * objects, so toggles made in them change the models held here.
 */
package app.clean.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.AppFileModel;
import com.wellero.ql.views.recycleview.FixRecyclerView;

import app.clean.core.StringDecoder;
import app.clean.core.widget.recycler.decoration.DividerItemDecoration;

import java.util.List;

public class NotificationSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context            context;
    public List<AppFileModel> systemApps;
    public List<AppFileModel> userApps;

    /**
     * Pair.first becomes the system list and Pair.second the user list; swapping them in the
     * caller swaps the two sections.
     */
    public NotificationSettingAdapter(
            Context context,
            Pair<List<AppFileModel>, List<AppFileModel>> apps
    ) {
        this.context = context;
        this.systemApps = apps.first;
        this.userApps = apps.second;
    }

    @Override
    public int getItemCount() {

        // Fixed at two sections, whatever the lists contain.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position-based types keep the two sections in separate holders, so a holder bound for
        // one section is not reused for the other.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int position
    ) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.adapter_notification_setting,
                                           parent,
                                           false
                                  );
        return new SettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        if (position == 0) {
            if (holder instanceof SettingViewHolder && userApps != null && userApps.size() > 0) {
                SettingViewHolder item = (SettingViewHolder) holder;
                item.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A new layout manager and AppSwitchAdapter replace the previous ones on every
                // bind, so the inner list is rebuilt from the current user list each time.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                                                                                  RecyclerView.VERTICAL,
                                                                                  false
                );
                item.appList.setLayoutManager(linearLayoutManager);
                // Adds the divider only once, so repeated binds of the same holder do not stack
                // extra decorations.
                if (item.appList.getItemDecorationCount() == 0) {
                    item.appList.addItemDecoration(
                            new DividerItemDecoration(context, RecyclerView.VERTICAL, new int[]{1, 1}));
                }
                AppSwitchAdapter appAdapter = new AppSwitchAdapter(context);
                appAdapter.setApps(userApps);
                item.appList.setAdapter(appAdapter);
                item.appList.setFocusableInTouchMode(false);
            }
        }
        if (position == 1) {
            // Unlike position 0, this branch casts without an instanceof check; it holds because
            // onCreateViewHolder only creates SettingViewHolder.
            if (systemApps != null && systemApps.size() > 0) {
                SettingViewHolder item = (SettingViewHolder) holder;
                item.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                                                                                  RecyclerView.VERTICAL,
                                                                                  false
                );
                item.appList.setLayoutManager(linearLayoutManager);
                if (item.appList.getItemDecorationCount() == 0) {
                    item.appList.addItemDecoration(
                            new DividerItemDecoration(context, RecyclerView.VERTICAL, new int[]{1, 1}));
                }
                AppSwitchAdapter appAdapter = new AppSwitchAdapter(context);
                appAdapter.setApps(systemApps);
                item.appList.setAdapter(appAdapter);
                item.appList.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Holds the section title and the nested list that each section fills with its own
     * AppSwitchAdapter.
     */
    public class SettingViewHolder extends RecyclerView.ViewHolder {

        public TextView        title;
        public FixRecyclerView appList;

        public SettingViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.notification_inner_title);
            appList = view.findViewById(R.id.frv_notification_inner);

        }
    }

}
