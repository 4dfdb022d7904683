/*
 * Tests the game booster from an empty selection to the boost. The first test starts the booster
 * and opens the game picker for a result with request code 1024. It toggles rows in the picker,
 * which saves the chosen package list in ActivityTracker under selectedGamesKey, then hands the
 * result back so the booster shows the chosen games as a grid and enables the boost button. The
 * second test runs SpeedUpActivity with Lottie's background loads queued in a list. It advances
 * the clock until the page opens the result page, and then checks that the booster's starter sends
 * the user straight to the result page.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieTask;
import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;
import com.wellero.ql.model.AppFileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.clean.ActivityTracker;

/**
 * Game booster: pick games, see them as a grid, boost them through the game variant of the speed-up page.
 */
public class GameBoosterTest extends AppTest {

    /**
     * Gives the fully qualified class name of the activity an intent targets.
     */
    private static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void chosenGamesAreSavedShownAsAGridAndBoosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GameBoosterActivity.start(app);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(GameBoosterActivity.class.getName(), startedClass(start));
        GameBoosterActivity booster = Robolectric.buildActivity(GameBoosterActivity.class, start).setup().get();
        // With no game saved yet, the "add game" area shows and the boost button is disabled.
        assertEquals(View.VISIBLE, booster.llAddGameContainer.getVisibility());
        assertFalse(booster.btnBooster.isEnabled());

        // The permission asked before the picker is hidden (GameBoosterActivity:104): go on as when granted.
        booster.openGamePicker();
        ShadowActivity.IntentForResult pick = shadowOf(booster).getNextStartedActivityForResult();
        // The picker must be opened for a result with request code 1024, the code the booster
        // expects back.
        assertEquals(1024, pick.requestCode);
        GameBoosterDetailActivity detail = Robolectric.buildActivity(GameBoosterDetailActivity.class, pick.intent)
                .setup().get();
        // Recent apps need a service with a hidden name (AppCacheScanner:39): tap rows through the click handler.
        List<AppFileModel> rows = new ArrayList<>();
        for (String pkg : new String[]{"com.game.one", "com.game.two", "com.game.three"}) {
            AppFileModel row = new AppFileModel();
            row.setPkg(pkg);
            rows.add(row);
        }
        // Toggling rows 0, 1 and 2 and then row 1 again leaves the first and third packages
        // chosen. They are stored in the order they were picked, as the list's string form.
        detail.toggleSelection(rows, 0);
        detail.toggleSelection(rows, 1);
        detail.toggleSelection(rows, 2);
        detail.toggleSelection(rows, 1);
        assertEquals("[com.game.one, com.game.three]",
                ActivityTracker.get(app, GameBoosterActivity.selectedGamesKey, ""));

        // The picker's result comes back as cancelled, yet the booster must still reload the saved
        // list and show the grid.
        shadowOf(booster).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        shadowOf(booster).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, booster.llSelectedGameContainer.getVisibility());
        assertEquals(View.GONE, booster.llAddGameContainer.getVisibility());
        assertTrue(booster.btnBooster.isEnabled());
        // Exactly one item decoration must be on the grid, so a reload that added a second one
        // would fail here.
        assertEquals(1, booster.rvSelectedGameList.getItemDecorationCount());

        BatterySaverTest.click(booster.findViewById(R.id.btn_game_booster));
        // Boosting must open the speed-up page.
        assertEquals(SpeedUpActivity.class.getName(), startedClass(shadowOf(booster).getNextStartedActivity()));
    }

    @Test
    public void theGameSpeedUpEndsOnTheResultPageAndThenCountsAsDone() {
        Application app = RuntimeEnvironment.getApplication();
        // Lottie cannot load the animation's hidden asset name (SpeedUpActivity:79): let the page go on without it.
        List<Runnable> loads = new ArrayList<>();
        // The current Lottie executor is kept so the finally block can put it back for later
        // tests.
        Executor lottieExecutor = LottieTask.EXECUTOR;
        // Load tasks are collected instead of run, so a failure listener can be set before they
        // execute.
        LottieTask.EXECUTOR = loads::add;
        SpeedUpActivity speedUp;
        try {
            speedUp = Robolectric.buildActivity(SpeedUpActivity.class, new Intent(app, SpeedUpActivity.class)).setup().get();
            speedUp.wifiSpeedResultAnimationView.setFailureListener(error -> { });
            // The queued loads run only now, after a no-op failure listener is in place, so a
            // failed load does not throw.
            loads.forEach(Runnable::run);
        } finally {
            LottieTask.EXECUTOR = lottieExecutor;
        }
        // The page shows its double-channel booster area.
        assertEquals(View.VISIBLE, speedUp.llDoubleChannelBooster.getVisibility());
        // Five seconds of main-looper time are run so the page's timers fire.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(CompleteActivity.class.getName(), startedClass(shadowOf(speedUp).getNextStartedActivity()));
        assertTrue(speedUp.isFinishing());

        // The finished speed-up counts as a recent boost, so the booster's starter opens the
        // result page.
        GameBoosterActivity.start(app);
        assertEquals(CompleteActivity.class.getName(), startedClass(shadowOf(app).getNextStartedActivity()));
    }
}
