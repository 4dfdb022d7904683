/*
 * Tests the notification cleaner end to end. Two packages are installed, one is whitelisted on the
 * settings screen, and the test checks that the choice holds when that screen is reopened.
 * NotificationCleanListener is built as a service with notifications placed in its shadow shade.
 * After it connects or is told of a post, the non-whitelisted app's notifications leave the shade
 * and are stored in NotificationStore. The list screen's count and the cleaning animation both
 * read that store. The clear button opens the animation, which empties the store and then starts
 * the result page. The helpers app, open, close and waitFor are inherited from ScreenTest.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.wellero.ql.AppStart;
import com.wellero.ql.model.NotificationUIModel;
import com.wellero.ql.service.NotificationCleanListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clean.core.StringDecoder;
import app.notification.db.NotificationStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** The notification cleaner: whitelist, listener, list and clear. */
public class NotificationCleanTest extends ScreenTest {

    /**
     * The chat app stays on the cleaning list; the news app is the one the test whitelists.
     */
    private static final String CHAT = "com.example.chat";
    private static final String NEWS = "com.example.news";

    /**
     * Adds the package, with its application info, to the shadow package manager so the app lists
     * include it.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The row of the app's switch in the settings list (labelled with the package name here). */
    private static View row(View root, String label) {
        // Takes the first view whose text matches the label, then walks up its parents to the view
        // that sits directly in the RecyclerView. Returns null when nothing matches.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        View row = found.isEmpty() ? null : found.get(0);
        while (row != null && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Reads which drawable resource the row's switch image was created from, which tells the on
     * icon from the off icon.
     */
    private static int switchIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId();
    }

    /** A notification as an app posts it. The listener reads title and text under hidden keys
     * (NotificationCleanListener:67-69), which read as one empty key here: the text is there too. */
    private Notification notification(String text) {
        Bundle extras = new Bundle();
        extras.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        return new Notification.Builder(app, "default").setContentTitle(text).setContentText(text)
                .setSmallIcon(R.mipmap.ic_launcher).addExtras(extras).build();
    }

    @Test
    public void keepsTheNotificationsOfAppsNotWhitelistedAndClearsThem() throws Exception {
        AppStart.grantAppPermissions();
        install(CHAT);
        install(NEWS);
        NotificationActivity.start(app);
        ActivityController<NotificationActivity> screen = open(NotificationActivity.class, shadowOf(app).getNextStartedActivity());
        // Before the listener runs, the screen shows its empty state.
        waitFor(() -> screen.get().mNoDataLayout.getVisibility() == View.VISIBLE);

        // whitelist News in the settings the menu opens; it stays so when the settings screen is opened again
        shadowOf(screen.get()).clickMenuItem(R.id.notification_setting);
        Intent settingsIntent = shadowOf(screen.get()).getNextStartedActivity();
        // The list screen is paused and stopped, as when the user leaves it for settings.
        screen.pause().stop();
        ActivityController<NotificationSettingActivity> settings = open(NotificationSettingActivity.class, settingsIntent);
        waitFor(() -> row(settings.get().getWindow().getDecorView(), NEWS) != null);
        row(settings.get().getWindow().getDecorView(), NEWS).performClick();
        close(settings);
        // The settings screen is opened again from the same intent, to check that the whitelist
        // choice was kept.
        View restarted = open(NotificationSettingActivity.class, settingsIntent).get().getWindow().getDecorView();
        waitFor(() -> row(restarted, NEWS) != null);
        // After the tap, News shows the off switch while Chat keeps the on switch.
        assertEquals(R.drawable.ic_switch_off, switchIcon(row(restarted, NEWS)));
        assertEquals(R.drawable.ic_switch_on, switchIcon(row(restarted, CHAT)));
        // The list screen comes back to the front, as when the user returns from settings.
        screen.restart().resume();

        // the listener connects with both apps' notifications in the shade, then Chat posts another
        NotificationCleanListener listener = Robolectric.buildService(NotificationCleanListener.class).create().get();
        // The shadow acts as the notification shade, so the test can place notifications for the
        // listener to find.
        ShadowNotificationListenerService shade = Shadow.extract(listener);
        shade.addActiveNotification(CHAT, 1, notification("Ann: lunch?"));
        // The key is kept to check later that the News notification is left in the shade.
        String newsKey = shade.addActiveNotification(NEWS, 2, notification("Rain today"));
        // On connect, the listener goes through both notifications. Only Chat's is taken, so the
        // screen's count reads "1".
        listener.onListenerConnected();
        waitFor(() -> screen.get().mPermissionLayout.getVisibility() == View.VISIBLE);
        assertEquals("1", screen.get().countText.getText().toString());

        // The new notification is put in the shade, and the posted callback is delivered for that
        // one alone, as the system would do.
        shade.addActiveNotification(CHAT, 3, notification("Bob: on my way"));
        for (StatusBarNotification posted : listener.getActiveNotifications()) {
            if (posted.getId() == 3) {
                listener.onNotificationPosted(posted);
            }
        }
        // Only the whitelisted News notification is left in the shade.
        assertEquals(newsKey, listener.getActiveNotifications()[0].getKey());
        assertEquals(1, listener.getActiveNotifications().length);
        List<NotificationUIModel> kept = new NotificationStore(app).loadAll();
        // The store holds both Chat notifications, newest first, so the first entry carries the
        // later text.
        assertEquals(Arrays.asList(CHAT, CHAT), Arrays.asList(kept.get(0).getPkg(), kept.get(1).getPkg()));
        assertEquals("Bob: on my way", kept.get(0).getText());

        // clear runs the cleaning animation, which empties the store, then the result page
        screen.get().findViewById(R.id.btn_clear_notification).performClick();
        ActivityController<NotificationAnimationActivity> cleaning = open(NotificationAnimationActivity.class,
                shadowOf(screen.get()).getNextStartedActivity());
        // The store is already empty once the cleaning animation has been set up.
        assertTrue(new NotificationStore(app).loadAll().isEmpty());
        // Six seconds of looper time let the animation finish and move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(cleaning.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
