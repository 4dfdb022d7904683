/*
 * Installs fake packages, shows one app manager tab alone and waits for its own scan to end empty.
 * It then calls the tab's handler with message 1 and the installed user apps from AppCacheScanner,
 * as a finished scan would. Later steps reach the tab over EventBus with pairs whose first value
 * picks the tab: tag 1012 after packages are deleted, tag 1009 with a search text. Each test ends
 * by removing the tab and only then delivering a scan result, which must not throw.
 */
package com.wellero.ql.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import app.clean.AppCacheScanner;
import app.pair.TaggedPair;

import com.cqsqx.ql.R;
import com.wellero.ql.AppTest;
import com.wellero.ql.FragmentHost;
import com.wellero.ql.model.AppFileModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The app manager's first tab, shown on its own: AppManagerActivity:174 and the usage scan need hidden strings, so the
 * scan ends empty and the tab is handed the installed user apps as a scan would hand them.
 */
public class More4weekFragmentTest extends AppTest {

    /**
     * Shadow of the application's package manager: installPackage and deletePackage on it change
     * what the tab and AppCacheScanner see as installed.
     */
    private final ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    private void install(String pkg, String label, long updated) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.lastUpdateTime = updated;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
    }

    @Test
    public void listsSearchesAndUninstallsTheChosenApps() throws Exception {
        install("com.a.alpha", "Alpha", 3);
        install("com.b.beta", "Beta", 2);
        install("com.c.gamma", "Gamma", 1);
        More4weekFragment tab = FragmentHost.show(new More4weekFragment());
        awaitScanEnd(tab.mNoApp);
        assertEquals(View.VISIBLE, tab.mNoApp.getVisibility());

        // Calling handleMessage directly runs the tab's handling at once on the test thread
        // instead of queueing the message.
        Message scanned = Message.obtain(tab.handler, 1, AppCacheScanner.getUserApps(tab.requireContext()));
        tab.handler.handleMessage(scanned);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, tab.mLayout.getVisibility());
        assertEquals(3, tab.adapter.getItemCount());
        // The uninstall request below names only Alpha and Beta, so after this click Gamma is the
        // app left out of the selection.
        tab.mRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        tab.requireView().findViewById(R.id.uninstall).performClick();
        ShadowLooper.idleMainLooper();
        Set<String> asked = new HashSet<>();
        // Drains every activity the uninstall click started; each is read as a package URI whose
        // scheme-specific part is the package name.
        for (Intent sent; (sent = shadowOf(tab.requireActivity()).getNextStartedActivity()) != null; ) {
            asked.add(sent.getData().getSchemeSpecificPart());
        }
        assertEquals(Set.of("com.a.alpha", "com.b.beta"), asked);

        // The packages are deleted before the 1012 event so the tab finds them gone, leaving Gamma
        // as the one row.
        packages.deletePackage("com.a.alpha");
        packages.deletePackage("com.b.beta");
        EventBus.getDefault().post(new TaggedPair<>(1012, new Pair<>(0, 1)));
        assertEquals(1, tab.adapter.getFiles().size());
        assertEquals("com.c.gamma", tab.adapter.getFiles().get(0).getPkg());

        EventBus.getDefault().post(new TaggedPair<>(1009, new Pair<>(0, "Ga")));
        assertEquals("Gamma", tab.adapter.getFiles().get(0).getName());
        // First value 1 is not this tab's index (0), so the "Al" search is ignored and Gamma stays
        // the only row.
        EventBus.getDefault().post(new TaggedPair<>(1009, new Pair<>(1, "Al")));
        assertEquals(1, tab.adapter.getFiles().size());

        ShadowLooper.idleMainLooper();
        tab.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        tab.requireView().findViewById(R.id.uninstall).performClick();
        // With Gamma deleted too, the uninstall event and then an empty search leave no rows:
        // clearing the search must not bring back removed apps.
        packages.deletePackage("com.c.gamma");
        EventBus.getDefault().post(new TaggedPair<>(1012, new Pair<>(0, 1)));
        EventBus.getDefault().post(new TaggedPair<>(1009, new Pair<>(0, "")));
        assertEquals(0, tab.adapter.getFiles().size());
        leaveThenDeliverScan(tab, tab.handler);
    }

    /** The all-apps tab: an app uninstalled while a search shows stays gone when the search changes. */
    @Test
    public void allAppsTabDropsAnAppUninstalledUnderASearch() throws Exception {
        install("com.a.alpha", "Alpha", 3);
        install("com.b.beta", "Beta", 2);
        AllAppFragment tab = FragmentHost.show(new AllAppFragment());
        awaitScanEnd(tab.mNoApp);
        tab.handler.handleMessage(Message.obtain(tab.handler, 1, AppCacheScanner.getUserApps(tab.requireContext())));
        // Index 2 addresses the all-apps tab: "Al" leaves Alpha the only row, then its uninstall
        // and an emptied search must show Beta alone.
        EventBus.getDefault().post(new TaggedPair<>(1009, new Pair<>(2, "Al")));
        tab.requireView().findViewById(R.id.uninstall).performClick();
        packages.deletePackage("com.a.alpha");
        EventBus.getDefault().post(new TaggedPair<>(1012, new Pair<>(2, 1)));
        EventBus.getDefault().post(new TaggedPair<>(1009, new Pair<>(2, "")));
        assertEquals(1, tab.adapter.getFiles().size());
        assertEquals("com.b.beta", tab.adapter.getFiles().get(0).getPkg());
        leaveThenDeliverScan(tab, tab.handler);
    }

    /** The usage scan needs hidden strings, so it ends with the empty-list panel shown. */
    private static void awaitScanEnd(View noApp) throws InterruptedException {
        // Waits up to about two seconds (100 rounds of 20 ms) for the empty panel; it does not
        // fail on timeout, leaving that to the caller's assertions.
        for (int i = 0; i < 100 && noApp.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The user leaves the screen while the tab's scan runs: the result that arrives after it must not crash the tab. */
    private void leaveThenDeliverScan(Fragment tab, Handler handler) {
        install("com.d.delta", "Delta", 4);
        // The result list is built while the tab is still attached, since requireContext throws
        // once it is removed.
        List<AppFileModel> scanned = AppCacheScanner.getUserApps(tab.requireContext());
        tab.getParentFragmentManager().beginTransaction().remove(tab).commitNow();
        handler.handleMessage(Message.obtain(handler, 1, scanned));
    }
}
