/*
 * Publishes a fixed set of public static final String values, one per click action name, each
 * produced by a call to StringDecoder.decode instead of being written as a literal. The JVM runs
 * these initializers once, top to bottom, during static initialization of the class, which the
 * first read of any field triggers. The class declares no methods and no instance state, so
 * callers only read the fields. Because each initializer calls a method, none of these fields is a
 * compile-time constant, and readers fetch the value at run time rather than having text inlined
 * into their own class files.
 */
package com.wellero.ql.bi.track.page;

import app.clean.core.StringDecoder;

/**
 * Click action identifiers used by page tracking, decoded when the class loads.
 */
public class ClickAction {
  /**
   * The first decode call runs here, at the start of static initialization; if any decode call in
   * this class throws, that first access fails with ExceptionInInitializerError and every later
   * access throws NoClassDefFoundError.
   */
  public static final String HOME_ONE_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Each initializer uses only its own array arguments and never reads another field of this
   * class, so reordering or removing fields leaves the other values unchanged.
   */
  public static final String HOME_BOOSTER =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_BAR_BOOSTER =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_TIKTOK =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_WATERMELON_VIDEO_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_KUAI_SHOU_VIDEO_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_COOLER =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_POWER =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Every call receives newly allocated arrays, so whatever decode does with its arguments cannot
   * affect the value of any other constant.
   */
  public static final String POWER_SAVE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String POWER_BATCH_PROCESSING =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_SECURITY_CENTER =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_DAILY_SMILE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String KUAI_SHOW_VIDEO_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * These fields are not constant expressions, so they cannot serve as case labels in a switch
   * statement; code that branches on an action must use if or a map lookup.
   */
  public static final String VOLUME_UP_APPLY =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String VOLUME_UP_OPEN_PA =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String VOLUME_UP_CLOSE_PA =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Nothing in this class interns the decoded values, so code that matches an incoming action
   * against these fields should compare with equals, since == would depend on how decode builds
   * its strings.
   */
  public static final String WECHAT_CLEAN_NOW =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String WECHAT_GO_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String WECHAT_DELETE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String WECHAT_SAVE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_NOTIFICATION_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String NOTIFICATION_CLEAN_PRIVACY =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String NOTIFICATION_CLEAN_NOW_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String NOTIFICATION_CLEAN_MANAGE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String HOME_VIRUS_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String VIRUS_OPEN_ALL =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String WIFI_GAME_ADD =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String WIFI_VIDEO_ADD =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String APP_MANAGE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String APP_MANAGE_UNINSTALL =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String APP_MANAGE_J_UNINSTALL =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String APP_MANAGE_SEARCH =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String GAME =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String GAME_ADD_APP =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String GAME_ACCELERATE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String PIC_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String PIC_CLEAN_DELETE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String PIC_CLEAN_SAVE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String QQ_CLEAN_NOW =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String QQ_GO_CLEAN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String QQ_CLEAN_DELETE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String QQ_CLEAN_SAVE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String QA_BTN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String SETTING =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String GET_PERMISSION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CHECK_UPDATE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * The class does not check that the decoded values are distinct; if two fields produce the same
   * text, a consumer cannot tell those two actions apart.
   */
  public static final String SECURITY_SAVE_PERMISSION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String SECURITY_OVERLAY_PERMISSION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Wrapping the arguments over several lines changes only the layout; the call is the same
   * two-argument decode used by the single-line fields.
   */
  public static final String SECURITY_ACCESSIBILITY_PERMISSION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_BACK_OUT_PERMISSION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String SECURITY_LOCKER_PERMISSION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String SECURITY_NOTIFICATION_PERMISSION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_APP_INFO_PERMISSION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_SUGGEST_RUBBISH =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_SUGGEST_WECHAT_CLEAN =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_SUGGEST_PIC_CLEAN =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_SUGGEST_APP_MANAGER =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_SUGGEST_GAME_BOOSTER =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_SUGGEST_NOTIFICATION_CLEAN =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String SECURITY_SUGGEST_APP_LOCKER =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  /**
   * The JVM's class-initialization locking lets the static initializer finish before any thread
   * reads these fields, and String is immutable, so every thread sees the same assigned values.
   */
  public static final String REMOTE_VIEW_MAIN =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String REMOTE_VIEW_RUBBISH =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String REMOTE_VIEW_BOOSTER =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String REMOTE_VIEW_COOLER =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String REMOTE_VIEW_RACKET =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String NOTIFICATION_MANAGER_CLICK =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Each of these fields holds its own decoded text; nothing here links a field to a numeric tab
   * position, so consumers cannot derive one from the other.
   */
  public static final String TAB_ONE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String TAB_TWO =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String TAB_THREE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String MAIN_MENU =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String ANTI_FRAUD_MORE =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String ANTI_FRAUD_REPORT =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String ANTI_FRAUD_SAVING =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String ANTI_FRAUD_REPORT_SUBMIT =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String VIDEO =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Decoding happens once per field during class initialization, not on each read, so repeated
   * reads of these fields cost no further decode calls.
   */
  public static final String CLEAN_NOW =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String SPEED_NOW =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CPU_COOL_NOW =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * Fields named CLEAN_MORE_..._ACTION are declared here and their CLEAN_MORE_DETAIL_..._ACTION
   * counterparts follow; adding an action to one group does not add it to the other.
   */
  public static final String CLEAN_MORE_NOW =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_VIRUS_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_SPEED_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_NOTIFI_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_TIKTOK_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_CPU_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_PIC_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_WX_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_WIFI_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_RUBBISH_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_XIGUA_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_QQ_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * This group repeats the suffixes of the CLEAN_MORE group above, but each field runs its own
   * decode call, so the two groups share no values through code.
   */
  public static final String CLEAN_MORE_DETAIL_VIRUS_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_DETAIL_SPEED_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_DETAIL_NOTIFI_ACTION =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  public static final String CLEAN_MORE_DETAIL_TIKTOK_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String CLEAN_MORE_DETAIL_CPU_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String CLEAN_MORE_DETAIL_PIC_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String CLEAN_MORE_DETAIL_WX_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String CLEAN_MORE_DETAIL_RUBBISH_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String CLEAN_MORE_DETAIL_XIGUA_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String CLEAN_MORE_DETAIL_QQ_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  public static final String CLEAN_MORE_DETAIL_WIFI_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

  /**
   * This is the last initializer; static initialization of the class, and with it the availability
   * of every field above, finishes only after this decode call returns.
   */
  public static final String CLEAN_MORE_BACK_ACTION =
      StringDecoder.decode(
          new byte[] {},
          new byte[] {});

}
