package com.wellero.ql.ui.activity;

import static com.wellero.ql.ui.activity.im.IMCleanTest.await;
import static com.wellero.ql.ui.activity.im.IMCleanTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.wellero.ql.AppStart;
import com.wellero.ql.AppTest;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.clean.scan.CacheScanner;
import app.clean.scan.FileCleaner;
import app.clean.scan.FileCleaner2;

/**
 * The three video-cache jobs: scan the app's folders, clear, the cleaning screen deletes what was found, then the
 * finish animation. The category patterns are hidden names, so what the scanners sort here are the empty folders.
 */
public class VideoCacheCleanTest extends AppTest {

    private File emptyFolder;
    private File kept;

    private void placeFiles() throws Exception {
        AppStart.grantAppPermissions();
        kept = place("video/played.mp4", 700, 1);
        emptyFolder = new File(Environment.getExternalStorageDirectory(), "video/cache/empty");
        assertTrue(emptyFolder.mkdirs());
    }

    /** Drives a scan screen to the finish animation; it stops before the cleaning screen reads its lists (worst race). */
    private void scanAndClean(Class<? extends Activity> cleaning, List<File> found,
                              ActivityController<? extends Activity> scan) throws Exception {
        Button clear = scan.get().findViewById(com.cqsqx.ql.R.id.btn_clear);
        await(() -> clear.getVisibility() == View.VISIBLE);
        assertEquals(1, found.size());
        assertEquals(emptyFolder, found.get(0));

        clear.performClick();
        Intent next = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(cleaning.getName(), next.getComponent().getClassName());
        scan.pause().stop().destroy();
        Robolectric.buildActivity(cleaning, next).setup();
        await(() -> !emptyFolder.exists());
        assertTrue(kept.exists());

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(FinishAnimationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Builds the scan screen its static starter opened (from the more-cleaning list, an application context). */
    private static <T extends Activity> ActivityController<T> started(Class<T> screen) {
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(screen, start).setup();
    }

    @Test
    public void shortVideoCacheIsScannedAndCleaned() throws Exception {
        placeFiles();
        TikTokActivity.start(RuntimeEnvironment.getApplication());
        scanAndClean(TikTokAnimationActivity.class, CacheScanner.getCacheFiles(), started(TikTokActivity.class));
    }

    @Test
    public void kuaishouCacheIsScannedAndCleaned() throws Exception {
        placeFiles();
        scanAndClean(KsAnimationActivity.class, FileCleaner.getFirstGroupFiles(), Robolectric.buildActivity(KSActivity.class).setup());
    }

    @Test
    public void longVideoCacheIsScannedAndCleanedAfterABackgroundTrip() throws Exception {
        placeFiles();
        WaterMelonVideoActivity.start(RuntimeEnvironment.getApplication());
        ActivityController<WaterMelonVideoActivity> scan = started(WaterMelonVideoActivity.class);
        scan.pause().stop().restart().resume(); // home and back: the screen registers on the bus again
        scanAndClean(WaterMelonAnimationActivity.class, FileCleaner2.cacheFiles, scan);
    }
}
