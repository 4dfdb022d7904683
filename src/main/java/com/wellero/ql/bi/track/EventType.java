package com.wellero.ql.bi.track;

import java.util.Locale;

/**
 * Analytics event types; the event name is the constant's name in lower case.
 */
public enum EventType {
    APP_ALIVE,
    FUNCTION,
    CLICK_ACTION,
    PAGE_APP,
    PAGE_BROWSE;

    public String getEventName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
