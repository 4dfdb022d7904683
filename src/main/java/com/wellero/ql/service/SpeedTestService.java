/*
 * Measures the network in three chained stages: a ping command, then a download, then an upload.
 * The last two stages each use their own SpeedTestSocket listener. One SampleStats object,
 * speedResult, is created per run and filled in as the stages report. The same object is posted
 * after each update on the default EventBus as a TaggedPair. Its integer code marks the kind of
 * event, and its Pair holds a SpeedLevel level plus the stats or an error text. The upload starts
 * only from the download's onCompletion callback. The test server can be redirected through a
 * system property read by serverUrl and serverHost.
 */
package com.wellero.ql.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Keep;

import app.clean.core.StringDecoder;
import app.pair.TaggedPair;
import app.storage.model.CommandExecutor;
import app.storage.model.CommandTask;
import app.storage.model.SampleStats;
import app.storage.model.SpeedLevel;

import androidx.core.util.Pair;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedTestService extends IntentService {

    public static final String TAG = SpeedTestService.class.getCanonicalName();

    /**
     * Intent action that start() sets and onHandleIntent() checks; an intent with any other action
     * is ignored.
     */
    public static final String ACTION_START_SPEED_TEST = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** The setting (a system property) pointing the speed test at a server, as a URL; unset, the test uses its own addresses. */
    public static final String SERVER_SETTING = "speedtest.server";

    /**
     * Replaced with a fresh instance at the start of every run; the listeners then mutate and
     * repost this same object, so subscribers receive a live reference rather than a snapshot.
     */
    public SampleStats speedResult;

    public SpeedTestService() {
        // The name given to IntentService names its worker thread; registering here lets
        // stopService receive events for the whole life of the instance.
        super(StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Balances the registration made in the constructor; without it the default EventBus would
        // keep delivering to, and referencing, a destroyed service.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION_START_SPEED_TEST);
        // Setting the package makes the otherwise implicit service intent resolve only within this
        // app.
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The system may pass a null intent when it restarts the service, so that case is skipped.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_START_SPEED_TEST.equals(action)) {
                runSpeedTest();
            }
        }
    }

    public final void runSpeedTest() {
        speedResult = new SampleStats();

        // The ping target comes from serverHost, so the configured server overrides the built-in
        // host; the command, result and success flag are read and logged right after
        // executeCommand returns.
        CommandTask commandTask = new CommandTask(serverHost(StringDecoder.decode(new byte[]{}, new byte[]{})), 5, 5, new StringBuffer());
        CommandExecutor.executeCommand(commandTask);
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), commandTask.getCommand());
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + commandTask.getResult());
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + commandTask.isSuccess());

        // The ping result goes into the minimum field and is posted with code 8003 and the PING
        // level before any transfer begins.
        speedResult.setMinimum(commandTask.getResult());
        EventBus.getDefault().post(new TaggedPair<>(8003, new Pair<>(SpeedLevel.PING.getLevel(), speedResult)));

        // Called on the IntentService worker thread only after the ping has been recorded, giving
        // the ping, download, upload order.
        startDownloadTest();
    }

    public final void startDownloadTest() {
        // Each stage gets a new socket so that one stage's listener never sees the other stage's
        // reports.
        SpeedTestSocket speedTester = new SpeedTestSocket();
        speedTester.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport testResult) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateOctet());
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateBit());
                // Completion posts code 8003 with the RESULT level, then chains straight into the
                // upload stage.
                EventBus.getDefault().post(new TaggedPair<>(8003, new Pair<>(SpeedLevel.RESULT.getLevel(), speedResult)));
                startUploadTest();
            }

            @Override
            public void onProgress(float percentage, SpeedTestReport testResult) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + percentage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateOctet());
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateBit());

                // During download the bit rate is stored as the sum value and the percentage as
                // the average, then posted with code 8002.
                speedResult.setSumValue(testResult.getTransferRateBit());
                speedResult.setAverage(percentage);

                EventBus.getDefault().post(new TaggedPair<>(8002, new Pair<>(SpeedLevel.RESULT.getLevel(), speedResult)));
            }

            @Override
            public void onError(SpeedTestError errorType, String errorMessage) {
                // The posted text is built from the error type and fixed strings; no upload
                // follows, because startUploadTest is reached only from onCompletion.
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorType + StringDecoder.decode(new byte[]{}, new byte[]{});
                EventBus.getDefault().post(new TaggedPair<>(8004, new Pair<>(SpeedLevel.RESULT.getLevel(), message)));
            }
        });
        // serverUrl returns the configured server when the property is set, else the built-in
        // address.
        speedTester.startDownload(serverUrl(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public final void startUploadTest() {
        SpeedTestSocket speedTester = new SpeedTestSocket();
        speedTester.addSpeedTestListener(new ISpeedTestListener() {
            @Override
            public void onCompletion(SpeedTestReport testResult) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateOctet());
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateBit());

                // Last stage: completion posts code 8003 with the DOWNLOAD level and starts
                // nothing further.
                EventBus.getDefault().post(new TaggedPair<>(8003, new Pair<>(SpeedLevel.DOWNLOAD.getLevel(), speedResult)));
            }

            @Override
            public void onProgress(float percentage, SpeedTestReport testResult) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + percentage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateOctet());
                Log.v(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + testResult.getTransferRateBit());

                // During upload the percentage is stored as the maximum and the bit rate as the
                // latest value, then posted with code 8005.
                speedResult.setMaximum(percentage);
                speedResult.setLatest(testResult.getTransferRateBit());

                EventBus.getDefault().post(new TaggedPair<>(8005, new Pair<>(SpeedLevel.DOWNLOAD.getLevel(), speedResult)));

            }

            @Override
            public void onError(SpeedTestError errorType, String errorMessage) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorType + errorMessage;
                // Here the posted text includes both the error type and the library's message,
                // under code 8004 with the DOWNLOAD level.
                EventBus.getDefault().post(new TaggedPair<>(8004, new Pair<>(SpeedLevel.DOWNLOAD.getLevel(), message)));

            }
        });
        speedTester.startUpload(serverUrl(StringDecoder.decode(new byte[]{}, new byte[]{})), 1000000, 10000);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressLint("")
    @Keep
    public void stopService(TaggedPair taggedPair) {
        final int code = taggedPair.getCode();
        switch (code) {
            case 8006:
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }
    }

    /** The server the setting names, else the given address. */
    public static String serverUrl(String defaultUrl) {
        // Returns defaultUrl whenever the property is unset.
        return System.getProperty(SERVER_SETTING, defaultUrl);
    }

    /** The host of the server the setting names (the ping target), else the given host. */
    public static String serverHost(String defaultHost) {
        String url = System.getProperty(SERVER_SETTING);
        return url == null ? defaultHost : Uri.parse(url).getHost();
    }
}
