/*
 * Checks the tool box list and the page that hosts one tool, plus the BMI tool asking a local
 * BmiServer. A tapped row starts PrivoNiaActivity, which puts into fl_container the fragment
 * picked by the intent's type extra. toolShown builds that activity and reads the container.
 * askBmi fills the BMI inputs, taps query and polls until the result text changes. The BMI test
 * points the fragment at the server through the bmi.base_url system property, then clears that
 * property and stops the server in finally.
 */
package com.wellero.ql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cqsqx.ql.R;
import com.tool.bmi.BmiFragment;
import com.tool.bmi.BmiServer;
import com.tool.cookbook.LifeTipsFragment;
import com.tools.weather.WeatherFragment;
import com.wellero.ql.AppTest;
import com.wellero.ql.FragmentHost;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The tool box tab and the tool pages it opens, with the BMI tool asking its server. */
public class PrivoNiaActivityTest extends AppTest {

    /**
     * Builds the activity through create, start and resume and returns whatever sits in
     * fl_container, so a null there fails the callers' instanceof checks.
     */
    private static Fragment toolShown(Intent intent) {
        PrivoNiaActivity page = Robolectric.buildActivity(PrivoNiaActivity.class, intent).setup().get();
        return page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void toolBoxOpensTheToolPageByName() {
        ToolBoxFragment toolBox = FragmentHost.show(new ToolBoxFragment());
        // The list holds six tools; the tap goes to position 3.
        assertEquals(6, toolBox.getRecyclerView().getAdapter().getItemCount());
        toolBox.getRecyclerView().findViewHolderForAdapterPosition(3).itemView.performClick();

        // The row starts the page from the application context, so the intent is read from the
        // application's shadow and not from an activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivoNiaActivity.class.getName(), opened.getComponent().getClassName());
        // Every tool name is hidden text, so each matches the first named tool.
        assertTrue(toolShown(opened) instanceof LifeTipsFragment);
        // A type extra that names no tool falls back to WeatherFragment.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), PrivoNiaActivity.class)
                .putExtra(PrivoNiaActivity.extraType, "no such tool");
        assertTrue(toolShown(unknown) instanceof WeatherFragment);
        // turned, the page shows the tool it had, once
        PrivoNiaActivity turned = Robolectric.buildActivity(PrivoNiaActivity.class, opened).setup().recreate().get();
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
    }

    /**
     * Polls for up to 250 rounds of 20 ms, about 5 seconds, and idles the main looper each round
     * so a posted answer can reach resultText. It returns the text either way, so a timeout shows
     * up as a mismatch with the old text.
     */
    private static String askBmi(BmiFragment bmi, String height, String weight) throws InterruptedException {
        bmi.heightInput.setText(height);
        bmi.weightInput.setText(weight);
        bmi.queryButton.performClick();
        String before = bmi.resultText.getText().toString();
        for (int i = 0; i < 250 && bmi.resultText.getText().toString().equals(before); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return bmi.resultText.getText().toString();
    }

    @Test
    public void bmiToolShowsTheServersAnswer() throws Exception {
        // Port 0 lets the system pick a free loopback port; server.url() carries the port it
        // picked.
        BmiServer server = BmiServer.start(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        System.setProperty("bmi.base_url", server.url());
        try {
            BmiFragment bmi = FragmentHost.show(new BmiFragment());
            // 70 / 1.75² = 70 / 3.0625 ≈ 22.86, shown as 22.9; the next pair gives 80.4 / 1.605² ≈
            // 31.21, shown as 31.2.
            assertEquals("BMI 22.9", askBmi(bmi, "175", "70"));
            assertEquals("BMI 31.2", askBmi(bmi, "160.5", "80.4"));

            // With the height empty, the message is read right after the click with no looper
            // idling, so it is set at once and not by a server answer.
            bmi.heightInput.setText("");
            bmi.queryButton.performClick();
            assertEquals("Enter height and weight", bmi.resultText.getText().toString());
        } finally {
            // Runs even when an assertion fails, so later tests do not inherit a URL that points
            // at the stopped server.
            System.clearProperty("bmi.base_url");
            server.stop();
        }
    }
}
