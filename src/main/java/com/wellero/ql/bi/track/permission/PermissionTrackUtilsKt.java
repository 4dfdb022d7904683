package com.wellero.ql.bi.track.permission;

import lib.core.analytics.event.EventReporter;
import lib.core.analytics.event.PageEventBuilder;

public final class PermissionTrackUtilsKt {

	public static final void track(String permission, String event) {
		PageEventBuilder builder = new PageEventBuilder<>();
		new PermissionEventModel(permission, event);
		EventReporter.INSTANCE.report(builder);
	}
}
