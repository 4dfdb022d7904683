/* Stand-in for the analytics SDK's uploader: keeps the latest events in memory and logs them; sends nothing. */
package lib.core.track.event;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    static final int MAX_EVENTS = 200;

    private static final LinkedList<PageEventBuilder<?>> EVENTS = new LinkedList<>();

    private EventReporter() {
    }

    public static void report(PageEventBuilder<?> builder) {
        synchronized (EVENTS) {
            EVENTS.addLast(builder);
            if (EVENTS.size() > MAX_EVENTS) {
                EVENTS.removeFirst();
            }
        }
        Object data = builder.getEventData();
        Log.d("EventReporter", builder.getEventName() + " " + (data == null ? "-" : data.getClass().getSimpleName()));
    }

    /** The reported events, oldest first (at most MAX_EVENTS). */
    public static List<PageEventBuilder<?>> getReportedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
