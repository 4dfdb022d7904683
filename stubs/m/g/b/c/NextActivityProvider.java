/* Stand-in for the ad SDK's splash contract: the splash names the activity to open after the (absent) splash ad. */
package m.g.b.c;

import android.app.Activity;

public interface NextActivityProvider {
    Class<? extends Activity> getNextActivity();
}
