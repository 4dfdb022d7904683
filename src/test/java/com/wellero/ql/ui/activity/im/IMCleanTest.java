package com.wellero.ql.ui.activity.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.wellero.ql.AppStart;
import com.wellero.ql.AppTest;
import com.wellero.ql.ui.fragment.cleanup.BaseCleanFragment;
import com.wellero.ql.ui.fragment.cleanup.IMCleanFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cleaner.CacheCleaner;
import app.pair.TaggedPair;

public class IMCleanTest extends AppTest {

    private final List<Throwable> subscriberFaults = new ArrayList<>();

    @Subscribe
    public void onSubscriberFault(SubscriberExceptionEvent event) {
        subscriberFaults.add(event.throwable);
    }

    /** Writes a file of the given size under the external storage, modified the given number of days ago. */
    public static File place(String path, int size, int daysAgo) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo) - 60_000);
        return file;
    }

    /** Runs the main looper until the work the screens hand to worker threads has come back. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Shows a clean page's tabs with the content hidden: the file rows cannot be drawn, their holder throws on the
     * hidden category name (TypeViewHolder:55-70, :105). The pager builds its pages when measured; at no size no row binds.
     */
    public static void showPagesUndrawn(ActivityController<? extends Activity> controller, ViewPager pager) {
        controller.get().findViewById(android.R.id.content).setVisibility(View.GONE);
        controller.visible();
        int none = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        pager.measure(none, none);
    }

    /** Selects all files of a tab, taps delete and confirms. */
    public static void deleteAll(BaseCleanFragment tab) {
        tab.selectAll.performClick();
        confirm(tab, tab.deleteButton);
    }

    /** Taps a tab's bottom button and confirms its dialog. */
    private static void confirm(BaseCleanFragment tab, View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : tab.requireFragmentManager().getFragments()) {
            if (f instanceof DynamicDialogFragment) {
                ((AlertDialog) ((DynamicDialogFragment) f).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
    }

    @Test
    public void qqScanSumsTheFilesFoundAndOneTapDeletesThem() throws Exception {
        AppStart.grantAppPermissions();
        File photo = place("Tencent/QQfile_recv/a.jpg", 3000, 1);
        File log = place("b.log", 2000, 40);
        ActivityController<QQScanActivity> controller = Robolectric.buildActivity(QQScanActivity.class).setup();
        QQScanActivity screen = controller.get();
        await(() -> screen.btnClear.getVisibility() == View.VISIBLE);

        assertEquals(5000, screen.cleaner.getTotalSize());
        assertEquals(5, screen.deepCleanItems.size());
        // 4011 carries the deep-clean bytes (total minus the one-tap files): none here, so the title hides
        assertEquals(View.GONE, screen.deepCleanTitle.getVisibility());

        // a picture-clean deletion (tab index, bytes) reaching the QQ rows is read without a fault
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new TaggedPair<>(4009, new Pair<>(0, 10L)));
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(this);
        assertTrue(subscriberFaults.toString(), subscriberFaults.isEmpty());

        screen.btnClear.performClick();
        await(() -> screen.btnClear.getVisibility() == View.GONE);
        assertFalse(photo.exists());
        assertFalse(log.exists());
        assertEquals(0, screen.cleaner.getTotalSize());
        controller.destroy();
    }

    @Test
    public void weChatTabsSortTheFilesByAgeAndDeleteTheSelection() throws Exception {
        AppStart.grantAppPermissions();
        CacheCleaner.getInstance().reset();
        // the scan's own folders are hidden names; give its package list the files it would have found there
        File week = place("tencent/MicroMsg/w.jpg", 100, 2);
        File month = place("tencent/MicroMsg/m.jpg", 200, 20);
        File quarter = place("tencent/MicroMsg/q.jpg", 300, 60);
        File old = place("tencent/MicroMsg/o.jpg", 400, 200);
        File[] byTab = {week, month, quarter, old};
        CacheCleaner.getInstance().getPackageFiles().addAll(Arrays.asList(byTab));

        // started by the scan screen's row, which cannot show for WeChat (IMScanActivity:83-84 split by a hidden text)
        Activity scan = Robolectric.buildActivity(Activity.class).get();
        WXCleanActivity.start(scan, "");
        Intent intent = shadowOf(scan).getNextStartedActivity();
        ActivityController<WXCleanActivity> controller = Robolectric.buildActivity(WXCleanActivity.class, intent).create().start().resume();
        WXCleanActivity clean = controller.get();
        showPagesUndrawn(controller, clean.viewPager);
        List<IMCleanFragment> tabs = new ArrayList<>();
        for (Fragment f : clean.getSupportFragmentManager().getFragments()) {
            tabs.add((IMCleanFragment) f);
        }
        tabs.sort((a, b) -> a.cleanTypeIndex - b.cleanTypeIndex);
        await(() -> tabs.stream().allMatch(t -> t.fileList.getVisibility() == View.VISIBLE));
        for (int i = 0; i < 4; i++) {
            assertEquals(1, tabs.get(i).cleanUpModels.size());
            assertEquals(byTab[i].getAbsolutePath(), tabs.get(i).cleanUpModels.get(0).getFilePath());
        }

        IMCleanFragment firstTab = tabs.get(0);
        firstTab.selectAll.performClick();
        // saving a file that was removed meanwhile copies nothing, and the toast's count says so
        File away = new File(week.getPath() + ".away");
        assertTrue(week.renameTo(away));
        confirm(firstTab, firstTab.saveTo);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("0", ShadowToast.getTextOfLatestToast());
        assertTrue(away.renameTo(week));

        confirm(firstTab, firstTab.deleteButton);
        await(() -> firstTab.cleanUpModels.isEmpty());
        assertFalse(week.exists());
        assertTrue(month.exists());
        assertEquals(View.VISIBLE, firstTab.noContentContainer.getVisibility());
        controller.destroy();
    }
}
