package com.wellero.ql.bi.track.page;

import java.util.Locale;

/**
 * Element-click event types of the page tracking; the name is the constant's name in lower case.
 */
public enum PageClickType {
    APP_CLICK,
    APP_WARNING;

    public String getEventName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
