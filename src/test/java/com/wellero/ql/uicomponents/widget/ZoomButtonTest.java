/*
 * Attaches a ZoomButton to an activity's layout, detaches it, attaches it again and checks that
 * the view has an animation set after the second attach.
 */
package com.wellero.ql.uicomponents.widget;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.FrameLayout;

import com.wellero.ql.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ZoomButtonTest extends AppTest {

    @Test
    public void aButtonAttachedAgainZoomsAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ZoomButton button = new ZoomButton(activity, null);
        root.addView(button);
        root.removeView(button);
        root.addView(button);
        assertNotNull(button.getAnimation());
    }
}
