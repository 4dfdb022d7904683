/*
 * Reports one permission-page event: track wraps a permission and an event value in a
 * PermissionEventModel, sets it as a PageEventBuilder's event data and passes the builder to
 * EventReporter.report.
 */
package com.wellero.ql.bi.track.permission;

import lib.core.track.event.EventReporter;
import lib.core.track.event.PageEventBuilder;

public final class PermissionTrackUtilsKt {

	public static final void track(String permission, String event) {
		PageEventBuilder builder = new PageEventBuilder<>();
		builder.setEventData(new PermissionEventModel(permission, event));
		EventReporter.report(builder);
	}
}
