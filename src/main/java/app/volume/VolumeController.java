/*
 * Wraps the AudioManager fetched in the constructor to set stream volumes as a percentage of each
 * stream's maximum and to read the music volume back as a percentage. setVolumeMax and
 * setVolumeMedium apply 100 and 60 percent to the music, alarm and ring streams.
 */
package app.volume;

import android.content.Context;
import android.media.AudioManager;

import app.clean.core.StringDecoder;

public class VolumeController {

    /**
     * The constructor sets streamType to STREAM_MUSIC, which getMaxVolume uses; flags is passed on
     * every setStreamVolume call.
     */
    public int streamType;
    public int flags;

    // ---------------------------------------------------------------------

    public AudioManager audioManager;

    // ---------------------------------------------------------------------

    public void setStreamVolumePercent(int streamType, int percent) {

        // Rounds up, then clamps to 0..max. With max 7, 60 percent gives 4.2 and then 5; negative
        // percents give 0, and any overshoot above 100 percent is capped at max.
        int maxVolume = audioManager.getStreamMaxVolume(streamType);
        double raw = percent * maxVolume * .01d;

        int volume = Math.min(Math.max((int) Math.ceil(raw), 0), maxVolume);
        audioManager.setStreamVolume(streamType, volume, flags);
    }

    // ---------------------------------------------------------------------

    public int getStreamVolume(int streamType) {
        return audioManager.getStreamVolume(streamType);
    }

    // ---------------------------------------------------------------------

    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    // ---------------------------------------------------------------------

    public VolumeController(Context context) {

        streamType = AudioManager.STREAM_MUSIC;
        flags = AudioManager.FLAG_PLAY_SOUND;

        // The service name comes from a decoded string, and the result is cast to AudioManager.
        audioManager = (AudioManager) context.getSystemService(
            StringDecoder.decode(new byte[] {}, new byte[] {})
        );
    }

    // ---------------------------------------------------------------------

    public void setVolumeMax() {
        // Switches the audio mode to normal before raising the three streams.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        setStreamVolumePercent(AudioManager.STREAM_MUSIC, 100);
        setStreamVolumePercent(AudioManager.STREAM_ALARM, 100);
        setStreamVolumePercent(AudioManager.STREAM_RING, 100);
    }

    // ---------------------------------------------------------------------

    public void setVolumeMedium() {
        setStreamVolumePercent(AudioManager.STREAM_MUSIC, 60);
        setStreamVolumePercent(AudioManager.STREAM_ALARM, 60);
        setStreamVolumePercent(AudioManager.STREAM_RING, 60);
    }

    // ---------------------------------------------------------------------

    public int getVolumePercent() {
        // Truncating integer percent of the music volume: 7 of max 15 gives 700 / 15 = 46.
        return (getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / getMaxVolume();
    }

    // ---------------------------------------------------------------------
}
