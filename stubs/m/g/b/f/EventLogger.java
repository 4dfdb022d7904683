/* Stand-in for the ad SDK's logger: writes to android.util.Log, sends nothing. */
package m.g.b.f;

import android.util.Log;

public final class EventLogger {
    public static final Logger logger = new Logger();

    private EventLogger() {
    }

    public static final class Logger {
        public void log(String tag, String message) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
