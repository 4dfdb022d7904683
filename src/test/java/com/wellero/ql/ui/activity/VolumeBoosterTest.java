/*
 * Checks the volume screen and the speaker cleaner against Robolectric's AudioManager.
 * openVolumeScreen only creates VolumeActivity and tolerates a NullPointerException thrown during
 * create. It then gives the screen's helper the test AudioManager and runs the setup steps create
 * did not reach. The presets and the max toggle are checked through the resulting stream volumes,
 * the amplified flag in FirstAdConfig and the labels. The speaker test gives the media player a
 * fixed duration and reads the screen's state after setup has run the counter out. The After
 * method unregisters the screen from EventBus.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.view.View.MeasureSpec;

import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.common.core.util.store.prefs.FirstAdConfig;

/**
 * Volume booster (presets, max toggle) and speaker cleaner. Robolectric's audio streams: music 0-15, ring/alarm 0-7.
 */
public class VolumeBoosterTest extends AppTest {

    private final AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
    private VolumeActivity screen;

    /** The audio service's name is hidden (VolumeController:47-49): creation stops at VolumeActivity:93; go on. */
    private VolumeActivity openVolumeScreen() {
        ActivityController<VolumeActivity> controller = Robolectric.buildActivity(VolumeActivity.class);
        try {
            // Only create runs: the screen never reaches start or resume.
            controller.create();
        } catch (NullPointerException noAudioService) {
            // the audio service is handed over below
        }
        screen = controller.get();
        // The AudioManager is handed over before the three setup calls, because the text and
        // preset list are built from stream volumes read through it.
        screen.volumeHelper.audioManager = audio;
        screen.updateIncreaseText();
        screen.initSuggestItems();
        screen.initSuggestList();
        return screen;
    }

    @After
    public void closeVolumeScreen() {
        if (screen != null) {
            EventBus.getDefault().unregister(screen);
        }
    }

    @Test
    public void aPresetTapSetsTheMediaVolumeToItsPercent() {
        // Music starts at 3 of 15, so the preset taps must move it both up and down.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        openVolumeScreen();

        BatterySaverTest.clickRow(screen.volumeSuggestList, 1);
        // Preset row 1 gives 12 of 15, which is 80 percent; row 3 then gives 0.
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        BatterySaverTest.clickRow(screen.volumeSuggestList, 3);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // a wide, low box: the dial is the square it measures to, centred in it
        screen.volumeProgress.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        // Exact specs of 400×200 yield a 200-wide square, the smaller side, so the centre x and
        // the radius are both 200 / 2 = 100.
        assertEquals(200, screen.volumeProgress.getMeasuredWidth());
        assertEquals(100, screen.volumeProgress.centerX, 0);
        assertEquals(100, screen.volumeProgress.radius, 0);
    }

    @Test
    public void theMaxToggleRaisesEachStreamToItsOwnMaximumThenBackToSixtyPercent() {
        openVolumeScreen();
        // The max button's handler needs a service with a hidden name (VolumeActivity:169): run what it runs.
        screen.toggleMaxVolume();
        // Each stream goes to its own maximum: music 15, ring and alarm 7.
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertTrue(FirstAdConfig.isVolumeAmplified(screen));
        assertEquals(screen.getString(R.string.text_increase_already_max_volume), screen.volumeIncreaseText.getText());

        screen.toggleMaxVolume();
        // Back at 60 percent, music is 15 × 0.6 = 9, while ring and alarm go from 7 × 0.6 = 4.2 to
        // 5, so that result is not rounded down.
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertFalse(FirstAdConfig.isVolumeAmplified(screen));

        screen.toggleMaxVolume();
        // After a third toggle amplifies again, a volume change to 40 turns the amplified flag off
        // and puts the button label back to amplification.
        screen.onVolumeChanged(40);
        assertFalse(FirstAdConfig.isVolumeAmplified(screen));
        assertEquals(screen.getString(R.string.volume_amplification), screen.maxButtonModel.getButtonStatus());
    }

    @Test
    public void theSpeakerCleanerPlaysItsSoundWhileTheCounterRunsThenOpensTheResultPage() {
        // Each media source reports a 60000 ms duration and no preparation delay, so the player
        // can prepare and loop during setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Robolectric plays the 20 s counter out while the screen is set up (its frames move the clock).
        VibrateActivity cleaner = Robolectric.buildActivity(VibrateActivity.class).setup().get();

        assertTrue(cleaner.mediaPlayer.isLooping());
        // When the counter has ended, the looping player is stopped, the percent reads 100 and
        // CompleteActivity is next.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(cleaner.mediaPlayer).getState());
        assertEquals("100", cleaner.percent.getText().toString());
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(cleaner).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cleaner.isFinishing());
    }
}
