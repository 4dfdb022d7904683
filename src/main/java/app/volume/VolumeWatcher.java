/*
 * Listens for a volume-change broadcast and reports the music stream's volume, as a percent, to
 * one listener. register() creates a VolumeReceiver that reaches this watcher through a weak
 * reference and registers it with the stored context for ACTION. unregister() removes it and drops
 * the listener. On each broadcast, the receiver checks the action and a stream-type extra, then
 * reads the percent through the watcher's VolumeController.
 */
package app.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

import app.clean.core.StringDecoder;

public class VolumeWatcher {

    public interface VolumeListener {
        public void onVolumeChanged(int currentVolume);
    }

    //---------------------------------------------------------------------

    public static final String ACTION = StringDecoder.decode(new byte[] {}, new byte[] {});

    static {
        StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    //---------------------------------------------------------------------

    public static int volumePercentOf(VolumeWatcher watcher) {
        return watcher.getVolumePercent();
    }

    // ---------------------------------------------------------------------

    public VolumeListener volumeListener;
    public VolumeReceiver receiver;
    public Context context;
    public VolumeController volumeController;

    // ---------------------------------------------------------------------

    public static class VolumeReceiver extends BroadcastReceiver {

        /**
         * Weak, so the registered receiver does not keep the watcher alive; once the watcher is
         * collected, broadcasts are ignored.
         */
        public WeakReference<VolumeWatcher> watcherRef;

        // -----------------------------------------------------------------

        public VolumeReceiver(VolumeWatcher watcher) {
            watcherRef = new WeakReference<VolumeWatcher>(watcher);
        }

        @Override
        public void onReceive(Context contextOrNull, Intent intentOrNull) {

            // The intent's action is compared with a separately decoded string, not with ACTION.
            String action = StringDecoder.decode(new byte[] {}, new byte[] {});

            if(action.equals(intentOrNull.getAction())) {
                // The stream type comes from a decoded extra key and defaults to -1, so intents
                // without it never match STREAM_MUSIC.
                int streamType = intentOrNull.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
                if(streamType == AudioManager.STREAM_MUSIC) {
                    VolumeWatcher watcher = watcherRef.get();
                    if(watcher != null) {
                        VolumeListener listener = watcher.getListener();
                        if(listener != null) {
                            int percent = volumePercentOf(watcher);
                            // Only non-negative percents reach the listener.
                            if(percent >= 0) {
                                listener.onVolumeChanged(percent);
                            }
                        }
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------------

    public volatile boolean registered;

    // ---------------------------------------------------------------------

    public final int getVolumePercent() {
        return volumeController.getVolumePercent();
    }

    // ---------------------------------------------------------------------

    public VolumeWatcher(Context contextOrNull) {
        registered = false;
        context = contextOrNull;
        // The controller fetches AudioManager from the context at once, so a null context fails
        // here rather than at register().
        volumeController = new VolumeController(contextOrNull);
    }

    // ---------------------------------------------------------------------

    public void register() {

        // A new receiver is made per registration, and only the one stored here is later
        // unregistered.
        receiver = new VolumeReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        context.registerReceiver(receiver, filter);

        registered = true;
    }

    // ---------------------------------------------------------------------

    public void unregister() {
        // If unregisterReceiver throws, the listener and flag keep their values and the exception
        // is only printed.
        if(registered) {
            try {
                context.unregisterReceiver(receiver);
                volumeListener = null;
                registered = false;
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------------------------------------------------------------

    public void setListener(VolumeListener listenerOrNull) {
        // The receiver reads this on each matching broadcast, so null stops notifications without
        // unregistering.
        volumeListener = listenerOrNull;
    }

    // ---------------------------------------------------------------------

    public VolumeListener getListener() {
        return volumeListener;
    }

    // ---------------------------------------------------------------------
}
