/*
 * Reports an app-alive analytics event that carries a foreground flag and a step label. A shared
 * throttle drops calls that come too soon after an earlier one, and the model object itself serves
 * as the event payload.
 */
package com.wellero.ql.bi.track.appalive;

import com.wellero.ql.bi.track.EventType;

import app.device.check.ActionThrottle;

import lib.core.track.event.EventReporter;
import lib.core.track.event.PageEventBuilder;

public class AppAliveModel {
  private boolean isForeground;
  private String step;
  private static final ActionThrottle throttler = new ActionThrottle(3 * 1000L);// 3s小节流器

  public static void track(boolean isForeground, String step) {
    // The throttle is static, so it applies across all callers; a suppressed call sends nothing.
    if (throttler.isWithinThreeSeconds()) {
      return;
    }
    try {
      PageEventBuilder<AppAliveModel> pageEventBuilder = new PageEventBuilder<>();
      AppAliveModel appAliveModel = new AppAliveModel();
      appAliveModel.setForeground(isForeground);
      appAliveModel.setStep(step);

      pageEventBuilder.setEventName(EventType.APP_ALIVE.getEventName());
      pageEventBuilder.setEventData(appAliveModel);

      EventReporter.report(pageEventBuilder);
    } catch (Exception ignored) {
    }
  }

  public String getStep() {
    return step;
  }

  public boolean isForeground() {
    return isForeground;
  }

  public void setForeground(boolean foreground) {
    isForeground = foreground;
  }

  public void setStep(String step) {
    this.step = step;
  }
}
