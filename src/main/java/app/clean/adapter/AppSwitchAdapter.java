/*
 * Shows one row per AppFileModel with the app's icon, its name and an on/off switch image. Tapping
 * a row flips the model's select flag and keeps a JSON array of package names in ActivityTracker
 * storage in step with that flag. Turning a switch off appends the package to the stored array,
 * and turning it on removes the package again. The list is held by reference, so selection changes
 * made here are visible to whoever passed it in. setApps must run before the RecyclerView asks for
 * items.
 */
package app.clean.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.AppFileModel;

import java.util.List;

import app.clean.core.StringDecoder;
import app.clean.ActivityTracker;

import org.json.JSONArray;

public class AppSwitchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by setApps and read without a null check by getItemCount and onBindViewHolder, so it
     * must be assigned before the adapter is attached.
     */
    public List<AppFileModel> apps;
    public Context            context;

    public AppSwitchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor that the anonymous click listener uses to reach the adapter's context when
     * it builds its toasts.
     */
    public static Context getContext(AppSwitchAdapter adapter) {
        return adapter.context;
    }

    /**
     * Looks up the package through PackageManager and loads its application icon. If the package
     * is not installed, getPackageInfo throws, the exception is swallowed and the launcher mipmap
     * is returned, so an unknown package yields a default icon instead of an error.
     */
    public final Drawable getAppIcon(Context context, String packageName) {
        try {
            PackageManager pm          = context.getPackageManager();
            PackageInfo    packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.loadIcon(pm);
            }
        } catch (Exception ignore) {
        }

        return context.getResources().getDrawable(R.mipmap.ic_launcher);
    }

    public void setApps(List<AppFileModel> apps) {
        this.apps = apps;
    }

    @Override
    public int getItemCount() {

        return apps.size();
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView never
     * hands one row's holder to another position; onCreateViewHolder ignores the value and always
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int position
    ) {

        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.adapter_notification_setting_inner,
                                           parent,
                                           false
                                  );
        return new AppSwitchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {

        AppFileModel appFile = apps.get(position);
        if (holder instanceof AppSwitchViewHolder) {
            String              packageName = appFile.getPkg();
            AppSwitchViewHolder item      = (AppSwitchViewHolder) holder;
            Drawable            appIcon   = getAppIcon(context, packageName);
            item.icon.setImageDrawable(appIcon);
            item.name.setText(appFile.getName());
            // The flag is captured when the row is bound. The listener flips this captured value,
            // and notifyDataSetChanged then rebinds the row with a new listener that holds the new
            // state.
            boolean selected = appFile.isSelect();
            item.switchIcon.setImageResource(selected ?
                                              R.drawable.ic_switch_on :
                                              R.drawable.ic_switch_off
            );

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final boolean select = !selected;
                        appFile.setSelect(select);
                        // The redraw happens before storage is touched, so the switch image
                        // changes at once; if any later step throws, the catch block puts the old
                        // flag back and redraws.
                        notifyDataSetChanged();
                        String pkg = appFile.getPkg();
                        if (select) {
                            // 重新开启时，从已保存的包名列表中移除该应用
                            String arrays = ActivityTracker.getString(view.getContext(),
                                                                      StringDecoder.decode(
                                                                              new byte[]{},
                                                                              new byte[]{}
                                                                      ),
                                                                      ""
                            );
                            // With nothing stored, or an empty stored array, there is nothing to
                            // remove, so the handler returns without writing or showing a toast;
                            // the model flag has already been flipped.
                            if (TextUtils.isEmpty(arrays)) {
                                return;
                            }
                            // new JSONArray throws on malformed text, which lands in the catch
                            // block and restores the previous switch state.
                            JSONArray jsonArray   = new JSONArray(arrays);
                            if (jsonArray.length() <= 0) {
                                return;
                            }
                            // Entries are compared with equals against the package name and
                            // removed in place. For example, with ["a", "b"] and pkg "b", index 1
                            // matches and the array becomes ["a"].
                            for (int j = 0; j < jsonArray.length(); j++) {
                                if (jsonArray.get(j).equals(pkg)) {
                                    jsonArray.remove(j);
                                }
                            }
                            // Stores the shortened array as its JSON text through
                            // ActivityTracker.putString.
                            ActivityTracker.putString(view.getContext(),
                                                      StringDecoder.decode(
                                                              new byte[]{},
                                                              new byte[]{}
                                                      ),
                                                      jsonArray.toString()
                            );
                            // The toast text is the app's name followed by a decoded suffix.
                            String s = appFile.getName() +
                                       StringDecoder.decode(new byte[]{},
                                                            new byte[]{}
                                       );
                            final Toast toast = Toast.makeText(getContext(AppSwitchAdapter.this),
                                                               s,
                                                               Toast.LENGTH_LONG
                            );
                            toast.show();
                        } else {
                            // 关闭时，将该应用包名追加到已保存的列表中
                            String sourcesArray = ActivityTracker.getString(view.getContext(),
                                                  StringDecoder.decode(
                                                  new byte[]{},
                                                  new byte[]{}
                                          ),
                                                  ""
                            );
                            // An empty stored value is treated as "[]", so the first app switched
                            // off produces a one-element array such as ["pkg"]; put appends
                            // without looking for an existing entry.
                            JSONArray jsonArray = new JSONArray(TextUtils.isEmpty(sourcesArray) ? "[]" : sourcesArray);
                            jsonArray.put(pkg);
                            ActivityTracker.putString(view.getContext(),
                                                      StringDecoder.decode(
                                                              new byte[]{},
                                                              new byte[]{}
                                                      ),
                                                      jsonArray.toString()
                            );
                            String s = appFile.getName() +
                                       StringDecoder.decode(new byte[]{},
                                                            new byte[]{}
                                       );
                            final Toast toast = Toast.makeText(getContext(AppSwitchAdapter.this),
                                                               s,
                                                               Toast.LENGTH_LONG
                            );
                            toast.show();
                        }
                    } catch (Exception e) {
                        // the stored list is unchanged: show the switch as it was
                        appFile.setSelect(selected);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Looks up the icon, name and switch views once per inflated row so that binding does not
     * search the view tree again.
     */
    public class AppSwitchViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView  name;
        public ImageView switchIcon;

        public AppSwitchViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.iv_icon);
            name = view.findViewById(R.id.tv_title);
            switchIcon = view.findViewById(R.id.iv_switch);
        }
    }

}
