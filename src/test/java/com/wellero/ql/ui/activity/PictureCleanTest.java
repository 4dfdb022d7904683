/*
 * Tests the picture cleaner. JunkScanner's scan runs to completion first, and its thumbnail and
 * cache lists each get one file placed on storage before the page is created, so the page's
 * fragments find them in the shared singleton. The page is built without being drawn, and its
 * pager pages are shown by a helper. The two fragments are indexed by cleanTypeIndex. The test
 * deletes the selection in the first tab, then checks that the thumbnail is gone, that the tab's
 * size label drops to zero and that the cache file is left alone.
 */
package com.wellero.ql.ui.activity;

import static com.wellero.ql.ui.activity.im.IMCleanTest.await;
import static com.wellero.ql.ui.activity.im.IMCleanTest.deleteAll;
import static com.wellero.ql.ui.activity.im.IMCleanTest.showPagesUndrawn;
import static com.wellero.ql.ui.activity.im.IMCleanTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cqsqx.ql.R;
import com.wellero.ql.AppStart;
import com.wellero.ql.AppTest;
import com.wellero.ql.ui.fragment.cleanup.PictureCleanFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cleaner.JunkScanner;

public class PictureCleanTest extends AppTest {

    @Test
    public void scannedPicturesFillTheTabsAndTheSelectionIsDeleted() throws Exception {
        AppStart.grantAppPermissions();
        // the scanning screen cannot show (its first text is hidden: PictureScanningActivity:159-160); run its scan
        JunkScanner.getInstance().createScanObservable().blockingSubscribe();
        Application app = RuntimeEnvironment.getApplication();
        PictureCleanActivity.start(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        // the scanned folders are hidden names; give the scan's lists what it would have found there
        File thumbnail = place("DCIM/.thumbnails/t.jpg", 4000, 3);
        File cache = place("Android/data/cache/c.jpg", 1500, 3);
        // The scanner's shared lists are filled before the activity is built, which is when the
        // page reads them.
        JunkScanner.getInstance().getThumbnailFiles().add(thumbnail);
        JunkScanner.getInstance().getCacheFiles().add(cache);

        // The activity is created, started and resumed but never made visible. The helper that
        // follows shows its pager pages without drawing them.
        ActivityController<PictureCleanActivity> clean = Robolectric.buildActivity(PictureCleanActivity.class, next).create().start().resume();
        PictureCleanActivity page = clean.get();
        showPagesUndrawn(clean, page.viewPager);
        PictureCleanFragment[] tabs = new PictureCleanFragment[2];
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Each fragment goes into the slot given by its cleanTypeIndex: slot 0 takes the
            // thumbnail tab and slot 1 the cache tab.
            tabs[((PictureCleanFragment) f).cleanTypeIndex] = (PictureCleanFragment) f;
        }
        await(() -> tabs[0].cleanUpModels.size() == 1 && tabs[1].cleanUpModels.size() == 1);
        assertEquals(cache.getAbsolutePath(), tabs[1].cleanUpModels.get(0).getFilePath());
        TextView firstTabSize = page.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_size);
        // The tab's size label is the short file size, upper-cased. For 4000 bytes it must equal
        // what formatShortFileSize gives for 4000.
        assertEquals(Formatter.formatShortFileSize(page, 4000).toUpperCase(), firstTabSize.getText().toString());

        // Deletes every selected entry in the thumbnail tab only.
        deleteAll(tabs[0]);
        await(() -> !thumbnail.exists());
        // Once the file is gone, the label falls to the formatted size of 0 bytes.
        await(() -> firstTabSize.getText().toString().equals(Formatter.formatShortFileSize(page, 0).toUpperCase()));
        // The cache tab's file must survive, since only the first tab was cleaned.
        assertTrue(cache.exists());
        assertTrue(tabs[0].cleanUpModels.isEmpty());
        clean.destroy();
    }
}
