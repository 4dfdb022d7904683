/*
 * Builds and reports function analytics events, using this model as the payload: a source name
 * plus either a step or an integer value. Each of the three track overloads creates a fresh model
 * and fills the source from an activity's class name or a given string. It then sets the event
 * name from the function event type and hands the builder to the reporter, swallowing any
 * Exception.
 */
package com.wellero.ql.bi.track.function;

import android.app.Activity;

import com.wellero.ql.bi.track.EventType;

import lib.core.track.event.EventReporter;
import lib.core.track.event.PageEventBuilder;

public class FunctionEventModel {
  private String function_source;// 触发此次事件的源类
  private String function_step;// 步骤
  private int function_value;// 方式

  /**
   * Sets only the value, so the step stays null in the payload.
   */
  public static void track(Activity activity, int functionValue) {
    try {
      PageEventBuilder<FunctionEventModel> pageEventBuilder = new PageEventBuilder<>();
      FunctionEventModel functionEventModel = new FunctionEventModel();
      functionEventModel.setFunction_source(activity.getClass().getName());
      functionEventModel.setFunction_value(functionValue);

      pageEventBuilder.setEventName(EventType.FUNCTION.getEventName());
      pageEventBuilder.setEventData(functionEventModel);

      EventReporter.report(pageEventBuilder);
    } catch (Exception ignored) {
    }
  }

  /**
   * Sets only the step, so the value stays at the int default of 0, which a reader of the payload
   * cannot tell apart from a real 0.
   */
  public static void track(Activity activity, String step) {
    try {
      PageEventBuilder<FunctionEventModel> pageEventBuilder = new PageEventBuilder<>();
      FunctionEventModel functionEventModel = new FunctionEventModel();
      functionEventModel.setFunction_source(activity.getClass().getName());
      functionEventModel.setFunction_step(step);

      pageEventBuilder.setEventName(EventType.FUNCTION.getEventName());
      pageEventBuilder.setEventData(functionEventModel);

      EventReporter.report(pageEventBuilder);
    } catch (Exception ignored) {
    }
  }

  /**
   * For callers without an activity; the source string is used as given, including null.
   */
  public static void track(String source, String step) {
    try {
      PageEventBuilder<FunctionEventModel> pageEventBuilder = new PageEventBuilder<>();
      FunctionEventModel functionEventModel = new FunctionEventModel();
      functionEventModel.setFunction_source(source);
      functionEventModel.setFunction_step(step);

      pageEventBuilder.setEventName(EventType.FUNCTION.getEventName());
      pageEventBuilder.setEventData(functionEventModel);

      EventReporter.report(pageEventBuilder);
    } catch (Exception ignored) {
    }
  }

  public String getFunction_source() {
    return function_source;
  }

  public String getFunction_step() {
    return function_step;
  }

  public int getFunction_value() {
    return function_value;
  }

  public void setFunction_source(String function_source) {
    this.function_source = function_source;
  }

  public void setFunction_step(String function_step) {
    this.function_step = function_step;
  }

  public void setFunction_value(int function_value) {
    this.function_value = function_value;
  }
}
