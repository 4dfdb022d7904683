package com.wellero.ql.ui.activity.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cqsqx.ql.R;
import com.google.android.material.tabs.TabLayout;
import com.wellero.ql.AppStart;
import com.wellero.ql.AppTest;
import com.wellero.ql.StartTest;
import com.wellero.ql.ui.activity.AppManagerActivity;
import com.wellero.ql.ui.fragment.SecurityFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.security.entry.holder.SecurityEntryItemViewHolder;
import app.security.entry.holder.SecurityEntryViewHolder;

/**
 * The security center on a device where the app's permissions are granted: no risk, the "use" entries open their
 * features. (With a risk the header's count text is a hidden pattern and colour, SecurityActivity:134-137.)
 */
public class SecurityJobsTest extends AppTest {

    /** Lays the page out and clicks the app manager entry (the second "use" entry; WeChat clean is first). */
    private static void clickAppManager(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView sections = root.findViewById(R.id.recyclerView);
        SecurityEntryViewHolder use = (SecurityEntryViewHolder) sections.findViewHolderForAdapterPosition(0);
        SecurityEntryItemViewHolder entry = (SecurityEntryItemViewHolder) use.list.findViewHolderForAdapterPosition(1);
        assertEquals("USE_APP_MANAGER", entry.model.getSecurityEntryItemType().name());
        entry.action.performClick(); // the event reaches its subscribers at once
    }

    /** Security tab of the main screen: the app manager entry opens the app manager. */
    @Test
    public void securityTabOpensTheAppManager() {
        AppStart.grantAppPermissions();
        ActivityController<? extends Activity> controller = AppStart.launch();
        Activity main = controller.get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.<TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        AppStart.show(controller);
        SecurityFragment tab = StartTest.page(main, SecurityFragment.class);
        assertEquals(0f, tab.getRiskCount(), 0f);

        clickAppManager(tab.getView());
        assertEquals(AppManagerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Security center page (from the Me tab, the main screen paused below): its entry opens the app manager. */
    @Test
    public void securityCenterOpensTheAppManagerOnce() {
        AppStart.grantAppPermissions();
        ActivityController<? extends Activity> main = AppStart.launch();
        main.pause();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SecurityActivity.start(main.get());
        SecurityActivity center = Robolectric.buildActivity(SecurityActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals("安全中心", center.toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, center.riskDoneStar.getVisibility());

        clickAppManager(center.getWindow().getDecorView());
        assertEquals(AppManagerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
