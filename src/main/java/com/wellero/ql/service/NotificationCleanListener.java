/*
 * Notification listener service that copies qualifying notifications from other apps into a
 * NotificationStore and then cancels them from the status bar. onCreate creates the store before
 * any callback uses it. When the listener connects, notifications already showing are swept and a
 * 1013 EventBus event is posted. Each newly posted notification goes through checkOwnNotification,
 * then saveNotification, then a 1020 event. A notification is kept only if its package is not
 * ignored, is not in the InstalledApps saved list, and has both a title and text. Errors during a
 * save are printed and swallowed.
 */
package com.wellero.ql.service;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.wellero.ql.model.NotificationUIModel;

import androidx.core.util.Pair;

import app.notification.db.NotificationStore;
import app.clean.InstalledApps;
import app.notification.db.DatabaseInitializer;
import app.pair.TaggedPair;
import app.clean.core.StringDecoder;

import org.greenrobot.eventbus.EventBus;

public class NotificationCleanListener extends NotificationListenerService {
    /**
     * Set in onCreate; saveNotification uses it, so it must exist before any notification callback
     * runs.
     */
    public NotificationStore store;

    public void removeNotification(StatusBarNotification statusBarNotification) {
        // From API 21 a notification is cancelled by its key; older releases need the package, tag
        // and id together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(statusBarNotification.getKey());
        } else {
            cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
        }
    }

    public final boolean isIgnoredPackage(String packageName) {
        // Two fixed package names are excluded from saving. A null packageName would throw here,
        // and saveNotification's catch would absorb it.
        if (packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || packageName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }

    public final void postNotificationEvent() {
        // Posted after every onNotificationPosted, even when saveNotification skipped the
        // notification.
        EventBus.getDefault().post(new TaggedPair<>(1020, new Pair<>(1, 1)));
    }

    public final void checkOwnNotification(StatusBarNotification statusBarNotification) {
        try {
            if (getPackageName().equals(statusBarNotification.getPackageName())) {
                Bundle bundle = statusBarNotification.getNotification().extras;
                if (bundle != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String channelId = statusBarNotification.getNotification().getChannelId();
                    } else {
                        String key = statusBarNotification.getKey();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveNotification(StatusBarNotification statusBarNotification) {
        try {
            String packageName = statusBarNotification.getPackageName();
            if (!isIgnoredPackage(packageName)) {
                Bundle bundle = statusBarNotification.getNotification().extras;
                // Notifications without extras, or from packages in the saved list, are neither
                // stored nor cancelled.
                if (bundle != null && !InstalledApps.isInSavedList(this, packageName)) {
                    int icon = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String title = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String text = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long postTime = statusBarNotification.getPostTime();
                    // Title and text must both be non-empty; a notification with a title but no
                    // text is left untouched. The icon is 0 when that extra is absent.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
                        NotificationUIModel notificationUIModel = new NotificationUIModel();
                        notificationUIModel.setIcon(icon);
                        notificationUIModel.setTitle(title);
                        notificationUIModel.setText(text);
                        notificationUIModel.setPkg(packageName);
                        notificationUIModel.setTime(postTime);
                        // Storing comes before cancelling. If the store throws, the notification
                        // stays visible and the exception is caught below.
                        this.store.add(notificationUIModel);
                        removeNotification(statusBarNotification);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.app.Service, android.service.notification.NotificationListenerService
    public void onCreate() {
        super.onCreate();
        this.store = new NotificationStore(this);
        // Built only for the effect of its constructor; the instance is not kept.
        new DatabaseInitializer(this);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override // android.service.notification.NotificationListenerService
    public void onListenerConnected() {
        try {
            // Notifications already on screen when the listener binds pass through the same save
            // rules. An exception stops the sweep and also skips the 1013 event without any trace.
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            if (activeNotifications != null && activeNotifications.length > 0) {
                for (StatusBarNotification statusBarNotification : activeNotifications) {
                    saveNotification(statusBarNotification);
                }
            }
            EventBus.getDefault().post(new TaggedPair<>(1013, new Pair<>(null, 1)));
        } catch (Exception e) {
        }
    }

    @Override // android.service.notification.NotificationListenerService
    public void onListenerDisconnected() {
    }

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        checkOwnNotification(statusBarNotification);
        // Runs after checkOwnNotification and before the event, so the event follows any store
        // update.
        saveNotification(statusBarNotification);
        postNotificationEvent();
    }

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }
}
