/*
 * Checks the Wi-Fi speed test against a local SpeedTestServer. startSpeedTest points the service
 * at the server through a system property and registers a phase recorder on EventBus. It starts
 * the scanner screen, backs out of the permission screen it opens with request 3001 and hands that
 * result back. It then builds and starts the service the screen asked for. The service posts
 * phases under code 8003, and the scanner finishes and opens the result page. tearDown clears the
 * property, unregisters the recorder and closes the server, while ScreenTest closes the screens.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.core.util.Pair;

import com.cqsqx.ql.R;
import com.wellero.ql.service.SpeedTestServer;
import com.wellero.ql.service.SpeedTestService;
import com.wellero.ql.ui.activity.permission.ConductActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pair.TaggedPair;
import app.storage.model.SampleStats;
import app.storage.model.SpeedLevel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The Wi-Fi speed test against the stub server on this machine, its result page and its error dialog. */
public class WifiSpeedTest extends ScreenTest {

    /** Records the phases SpeedTestService reports (8003) in the order they arrive. */
    public static class PhaseRecorder {
        /**
         * Written by the synchronized onEvent on whatever thread posts, and read by the test once
         * waitFor has returned.
         */
        final List<Object> phases = new ArrayList<>();

        @Subscribe
        public synchronized void onEvent(TaggedPair event) {
            if (event.getCode() == 8003) {
                // The pair's first element is the phase level, so the list holds levels such as 1,
                // 2, 3.
                phases.add(((Pair<?, ?>) event.getPair()).first);
            }
        }
    }

    private final PhaseRecorder recorder = new PhaseRecorder();
    private SpeedTestServer server;
    private ServiceController<SpeedTestService> service;

    @After
    public void tearDown() throws Exception {
        System.clearProperty(SpeedTestService.SERVER_SETTING);
        EventBus.getDefault().unregister(recorder);
        if (server != null) {
            server.close();
        }
    }

    /** Starts the screen as the app does, closes the permission step it opens, runs the service it starts. */
    private WifiSpeedScannerActivity startSpeedTest() {
        System.setProperty(SpeedTestService.SERVER_SETTING, server.url());
        EventBus.getDefault().register(recorder);
        WifiSpeedScannerActivity.start(app);
        // ScreenTest.open checks that the started intent targets the scanner and closes the screen
        // after the test.
        WifiSpeedScannerActivity scanner = open(WifiSpeedScannerActivity.class, shadowOf(app).getNextStartedActivity()).get();
        ShadowActivity.IntentForResult permission = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(3001, permission.requestCode);
        ConductActivity conduct = open(ConductActivity.class, permission.intent).get();
        conduct.onBackPressed();
        // Hands back whatever result code ConductActivity set when backed out, as the system would
        // on return.
        shadowOf(scanner).receiveResult(permission.intent, shadowOf(conduct).getResultCode(), null);
        runService();
        return scanner;
    }

    private void runService() {
        // Flags 0 and start id 1; building from the started intent runs the same start command
        // that the screen asked for.
        service = Robolectric.buildService(SpeedTestService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void measuresAgainstTheServerAndShowsTheResult() throws Exception {
        server = new SpeedTestServer();
        WifiSpeedScannerActivity scanner = startSpeedTest();
        // The scanner finishes once it has the results and has opened the result page.
        waitFor(scanner::isFinishing);

        // All three phases arrive, in order.
        assertEquals(Arrays.asList(1, 2, 3), recorder.phases);
        service.destroy(); // the system ends the service when its work is done: it leaves the bus
        assertFalse(EventBus.getDefault().isRegistered(service.get()));
        // A positive peak shows that at least one transfer against the stub server gave a rate.
        assertTrue(scanner.videoSpeedPeak > 0); // the first transfer's rate
        // the ping command is hidden (CommandExecutor:42-46) and cannot run: its average, the router delay, is 0;
        // the extras' keys are one hidden key: the page reads the last one, the router delay, for all three
        WifiSpeedStateResultActivity page = open(WifiSpeedStateResultActivity.class,
                shadowOf(scanner).getNextStartedActivity()).get();
        assertEquals("0", page.tvRouterDelay.getText().toString());
        assertSame(page.findViewById(R.id.tv_total_delay_value), page.tvTotalDelay); // the id its field names
        assertEquals(app.getString(R.string.internet_no_delay), page.wifiSpeedResultContent.getText().toString());
        assertEquals(app.getString(R.string.video_speed_zero), page.tvVideoSpeedResultContent.getText().toString());

        page.findViewById(R.id.btn_game_delay_speed_up).performClick();
        Intent game = shadowOf(page).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), game.getComponent().getClassName());
        // The game button starts SpeedUpActivity with no type extra, while the video button adds
        // one.
        assertNull(game.getStringExtra(SpeedUpActivity.EXTRA_TYPE));
        // Runs what the first click posted before the second button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_video_delay_speed_up).performClick();
        Intent video = shadowOf(page).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), video.getComponent().getClassName());
        assertNotNull(video.getStringExtra(SpeedUpActivity.EXTRA_TYPE));
    }

    @Test
    public void phasesGiveTheDelayFromThePingAndTheSpeedsFromTheTransfers() {
        // No service runs here: the phase events are posted by hand straight to the screen.
        WifiSpeedScannerActivity scanner = open(WifiSpeedScannerActivity.class, new Intent(app, WifiSpeedScannerActivity.class)).get();
        SampleStats stats = new SampleStats();
        stats.setMinimum(12f);
        stats.setSumValue(new BigDecimal(4000000));
        stats.setLatest(new BigDecimal(3000000));
        // From the same stats, gameDelay takes the minimum 12, videoSpeedPeak takes the sum
        // 4,000,000 and videoSpeed takes the latest 3,000,000.
        for (SpeedLevel phase : new SpeedLevel[]{SpeedLevel.PING, SpeedLevel.RESULT, SpeedLevel.DOWNLOAD}) {
            EventBus.getDefault().post(new TaggedPair<>(8003, new Pair<>(phase.getLevel(), stats)));
        }
        assertEquals(12, scanner.gameDelay, 0);
        assertEquals(4000000, scanner.videoSpeedPeak, 0);
        assertEquals(3000000, scanner.videoSpeed, 0);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void serverDownOpensTheRetryDialog() throws Exception {
        server = new SpeedTestServer();
        // Closing the server before the test starts leaves the URL pointing at a port where
        // nothing answers.
        server.close();
        WifiSpeedScannerActivity scanner = startSpeedTest();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Only phase 1 is reported before the failure opens the dialog.
        assertEquals(Arrays.asList(1), recorder.phases);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Retry starts the service again with ACTION_START_SPEED_TEST, and the scanner stays open
        // for the new run.
        assertEquals(SpeedTestService.ACTION_START_SPEED_TEST, shadowOf(app).getNextStartedService().getAction());
        assertFalse(scanner.isFinishing());
    }
}
