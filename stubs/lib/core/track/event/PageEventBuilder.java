/* Stand-in for the analytics SDK's event builder: a plain holder of an event name and its data. */
package lib.core.track.event;

public class PageEventBuilder<T> {
    private String eventName;
    private T eventData;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventData(T eventData) {
        this.eventData = eventData;
    }

    public String getEventName() {
        return eventName;
    }

    public T getEventData() {
        return eventData;
    }
}
