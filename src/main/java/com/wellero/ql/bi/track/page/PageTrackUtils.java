/*
 * Static helpers that report click and page-view analytics events. Each one builds a new payload,
 * takes the event name from the event type and passes the builder to the reporter. Click events
 * carry a source, an element name and a detail; page events carry a source and a page name. Unlike
 * the other trackers, these do not catch exceptions, so they reach the caller.
 */
package com.wellero.ql.bi.track.page;

import android.app.Activity;
import android.content.Context;

import com.wellero.ql.bi.track.EventType;

import app.clean.core.StringDecoder;
import lib.core.track.event.EventReporter;
import lib.core.track.event.PageEventBuilder;

public class PageTrackUtils {

  /**
   * The private constructor throws, which blocks instantiation even through reflection.
   */
  private PageTrackUtils() {

    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void trackElement(Activity activity, String elementName, String elementDetail) {
    PageEventBuilder<PageBrowseEventModel> builder = new PageEventBuilder<>();
    builder.setEventName(EventType.CLICK_ACTION.getEventName());
    PageBrowseEventModel model = new PageBrowseEventModel();
    // The source is the activity's fully qualified class name; the String overload below takes the
    // source directly.
    model.setElementSource(activity.getClass().getName());
    model.setElementName(elementName);
    model.setElementDetail(elementDetail);
    builder.setEventData(model);
    EventReporter.report(builder);
  }

  public static void trackElement(String elementSource, String elementName, String elementDetail) {
    PageEventBuilder<PageBrowseEventModel> builder = new PageEventBuilder<>();
    builder.setEventName(EventType.CLICK_ACTION.getEventName());
    PageBrowseEventModel model = new PageBrowseEventModel();
    model.setElementSource(elementSource);
    model.setElementName(elementName);
    model.setElementDetail(elementDetail);
    builder.setEventData(model);
    EventReporter.report(builder);
  }

  public static void trackPage(Context context, String pageName) {
    PageEventBuilder<PageBrowseEventModel> builder = new PageEventBuilder<>();
    builder.setEventName(EventType.PAGE_APP.getEventName());
    PageBrowseEventModel model = new PageBrowseEventModel();
    // Any Context works here; its runtime class name, whether an Activity or an Application
    // subclass, becomes the source.
    model.setElementSource(context.getClass().getName());
    model.setPageName(pageName);
    builder.setEventData(model);
    EventReporter.report(builder);
  }

}
