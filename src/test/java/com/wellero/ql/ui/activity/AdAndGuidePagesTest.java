/*
 * Covers three separate pages. The vertical native ad activity opens with an empty ad container
 * and finishes on its close button. The two guide activities, reached from the launched screen,
 * each finish on a click, and the first reports a page-browse event and returns RESULT_OK.
 * WallpaperHelper writes a WallpaperPicker log only while the ads.wallpaper system property is
 * true.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import app.adstate.permission.WallpaperHelper;

import com.cqsqx.ql.R;
import com.wellero.ql.AppStart;
import com.wellero.ql.AppTest;
import com.wellero.ql.bi.track.page.PageBrowseEventModel;
import com.wellero.ql.ui.activity.ads.VerticalNativeActivity;
import com.wellero.ql.ui.activity.guide.GuideFirstActivity;
import com.wellero.ql.ui.activity.guide.GuideSecondActivity;

import java.util.List;

import lib.core.track.event.EventReporter;
import lib.core.track.event.PageEventBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The pages around the ad, analytics and wallpaper stand-ins, and the first-run guide. */
public class AdAndGuidePagesTest extends AppTest {

    @Test
    public void adPageOpensEmptyAndCloses() {
        VerticalNativeActivity ad = Robolectric.buildActivity(VerticalNativeActivity.class).setup().get();
        // No views are added to the ad container when the page opens.
        assertEquals(0, ((ViewGroup) ad.findViewById(R.id.fadsLayout)).getChildCount());
        ad.closeButton.performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void guidePagesStepThroughAndTrackTheirClicks() {
        // Unlike StartTest, no permissions are granted first; the screen reached starts
        // GuideFirstActivity for result.
        Activity main = AppStart.launch().get();
        Intent first = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(GuideFirstActivity.class.getName(), first.getComponent().getClassName());

        GuideFirstActivity one = Robolectric.buildActivity(GuideFirstActivity.class, first).setup().get();
        one.findViewById(R.id.parentLayout).performClick();
        assertTrue(one.isFinishing());
        // RESULT_OK is what makes main go on to the second guide below.
        assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
        List<PageEventBuilder<?>> events = EventReporter.getReportedEvents();
        // The last reported event belongs to the click just made, with the activity's class name
        // as its element source.
        PageBrowseEventModel click = (PageBrowseEventModel) events.get(events.size() - 1).getEventData();
        assertEquals(GuideFirstActivity.class.getName(), click.getElementSource());

        // Delivering RESULT_OK for the first guide's intent makes main start the second guide with
        // a plain startActivity.
        shadowOf(main).receiveResult(first, Activity.RESULT_OK, null);
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideSecondActivity.class.getName(), second.getComponent().getClassName());
        GuideSecondActivity two = Robolectric.buildActivity(GuideSecondActivity.class, second).setup().get();
        two.findViewById(R.id.parentLayout).performClick();
        assertTrue(two.isFinishing());
    }

    @Test
    public void wallpaperHelperOpensThePickerOnlyWhenTheFlagIsOn() {
        Activity host = Robolectric.buildActivity(VerticalNativeActivity.class).setup().get();
        // The live wallpaper feature is off in both calls, so the difference in logs comes from
        // the property alone.
        shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER, false);
        WallpaperHelper.INSTANCE.applyWallpaper(host);
        // Without the property, nothing is logged.
        assertTrue(ShadowLog.getLogsForTag("WallpaperPicker").isEmpty());

        System.setProperty("ads.wallpaper", "true");
        try {
            WallpaperHelper.INSTANCE.applyWallpaper(host);
        } finally {
            // Cleared in finally so the property does not carry over to other tests in the same
            // JVM.
            System.clearProperty("ads.wallpaper");
        }
        // Exactly one log once the property is true.
        assertEquals(1, ShadowLog.getLogsForTag("WallpaperPicker").size());
    }
}
