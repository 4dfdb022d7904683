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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.clean.ActivityTracker;
import app.clean.core.StringDecoder;
import app.clean.scan.CacheScanner;
import app.clean.scan.FileCleaner;
import app.clean.scan.WaterMelonFileCleaner;
import app.pair.TaggedPair;

/**
 * The three video-cache jobs: scan the app's folders, clear, the cleaning screen deletes what was found, then the
 * finish animation. The category patterns are hidden names, so what the scanners sort here are the empty folders.
 */
public class VideoCacheCleanTest extends AppTest {

    private List<File> emptyFolders;
    private File kept;

    private void placeFiles() throws Exception {
        AppStart.grantAppPermissions();
        kept = place("video/played.mp4", 700, 1);
        // three: the screens split the found size's text at a hidden mark, which needs two characters (KSActivity:105-106)
        File cache = new File(Environment.getExternalStorageDirectory(), "video/cache");
        emptyFolders = Arrays.asList(new File(cache, "a"), new File(cache, "b"), new File(cache, "c"));
        for (File folder : emptyFolders) {
            assertTrue(folder.mkdirs());
        }
    }

    /** Drives a scan screen to the finish animation; it stops before the cleaning screen reads its lists (worst race). */
    private void scanAndClean(Class<? extends Activity> cleaning, List<File> found,
                              ActivityController<? extends Activity> scan) throws Exception {
        Button clear = scan.get().findViewById(com.cqsqx.ql.R.id.btn_clear);
        await(() -> clear.getVisibility() == View.VISIBLE);
        assertEquals(new HashSet<>(emptyFolders), new HashSet<>(found));
        // the categories the scan found nothing in add nothing to the total it stores
        long foundSize = 0;
        for (File folder : emptyFolders) {
            foundSize += folder.length();
        }
        assertEquals(foundSize, ActivityTracker.get(scan.get(), StringDecoder.decode(new byte[]{}, new byte[]{}), -1L));

        clear.performClick();
        Intent next = shadowOf(scan.get()).getNextStartedActivity();
        assertEquals(cleaning.getName(), next.getComponent().getClassName());
        scan.pause().stop().destroy();
        Robolectric.buildActivity(cleaning, next).setup();
        await(() -> emptyFolders.stream().noneMatch(File::exists));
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

    /** Holds the scan at the first file it reports until the test lets it go on. */
    public static class ScanHold {
        final CountDownLatch reached = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onEvent(TaggedPair event) throws InterruptedException {
            if (event.getCode() == 1016 && reached.getCount() > 0) {
                reached.countDown();
                release.await();
            }
        }
    }

    @Test
    public void kuaishouCacheIsScannedAndCleanedAfterABackgroundTripMidScan() throws Exception {
        placeFiles();
        ScanHold hold = new ScanHold();
        EventBus.getDefault().register(hold);
        ActivityController<KSActivity> scan = Robolectric.buildActivity(KSActivity.class).setup();
        assertTrue(hold.reached.await(5, TimeUnit.SECONDS));
        scan.pause().stop().restart().resume(); // home and back while the scan runs
        EventBus.getDefault().unregister(hold);
        hold.release.countDown();
        scanAndClean(KsAnimationActivity.class, FileCleaner.getCacheFiles(), scan);
    }

    @Test
    public void longVideoCacheIsScannedAndCleanedAfterABackgroundTrip() throws Exception {
        placeFiles();
        WaterMelonVideoActivity.start(RuntimeEnvironment.getApplication());
        ActivityController<WaterMelonVideoActivity> scan = started(WaterMelonVideoActivity.class);
        scan.pause().stop().restart().resume(); // home and back: the screen registers on the bus again
        scanAndClean(WaterMelonAnimationActivity.class, WaterMelonFileCleaner.cacheFiles, scan);
    }
}
