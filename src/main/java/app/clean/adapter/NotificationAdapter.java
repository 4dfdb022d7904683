/*
 * Lists NotificationUIModel entries with the posting app's icon, title, text and formatted time.
 * loadAppIcon first tries the installed package's icon; when that fails, getFallbackIcon compares
 * the package name with decoded constants to choose a bundled notification drawable and defaults
 * to the launcher icon. setNotifications must be called before the list is shown, because
 * getItemCount reads the list without a null check.
 */
package app.clean.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.model.NotificationUIModel;

import app.clean.core.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NotificationUIModel> notifications;
    public Context                   context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Exceptions from getPackageInfo or loadIcon are caught, so an unknown package always reaches
     * the fallback lookup instead of failing the bind.
     */
    public final Drawable loadAppIcon(
            Context context,
            String packageName
    ) {
        try {
            PackageManager pm          = context.getPackageManager();
            PackageInfo    packageInfo = pm.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.loadIcon(pm);
            }
        } catch (Exception ignore) {
        }

        return getFallbackIcon(context, packageName);
    }

    /**
     * Checks in order and stops at the first match: two names map to the USB drawable, two to the
     * battery drawable, one to the browser drawable, one to the app store drawable, and all others
     * to the launcher icon. packageName must not be null, because equals is called on it.
     */
    public final Drawable getFallbackIcon(
            Context context,
            String packageName
    ) {
        int iconRes;
        if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iconRes = R.drawable.notification_usb;
        } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iconRes = R.drawable.notification_battery;
        } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iconRes = R.drawable.notification_browser;
        } else if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            iconRes = R.drawable.notification_appstore;
        } else {
            iconRes = R.mipmap.ic_launcher;
        }

        return context.getResources().getDrawable(iconRes);
    }

    public void setNotifications(List<NotificationUIModel> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {

        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so each row gets its own holder type while all
        // rows share one layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int position
    ) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.adapter_notification,
                                           parent,
                                           false
                                  );
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {

        NotificationUIModel notification = notifications.get(position);
        if (holder instanceof NotificationViewHolder) {
            String              pkg    = notification.getPkg();
            NotificationViewHolder item   = (NotificationViewHolder) holder;
            Drawable            icon   = loadAppIcon(context, pkg);
            item.icon.setImageDrawable(icon);
            item.title.setText(notification.getTitle());
            item.text.setText(notification.getText());
            // A new formatter is built from a decoded pattern on every bind; the notification time
            // is treated as epoch milliseconds.
            final SimpleDateFormat sdf       = new SimpleDateFormat(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String                 timeText = sdf.format(new Date(notification.getTime()));
            item.time.setText(timeText);
        }
    }

    /**
     * Caches the row's icon, title, text and time views once per inflate.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView  title;
        public TextView  text;
        public TextView  time;

        public NotificationViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.notification_icon);
            title = view.findViewById(R.id.notification_title);
            text = view.findViewById(R.id.notification_text);
            time = view.findViewById(R.id.notification_time);
        }
    }

}
