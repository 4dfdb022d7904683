/*
 * Sets up the application. onInit first records this instance in a single-assignment holder. It
 * then reads two manifest meta-data values and passes them to GlobalAdsControl.init in a
 * LaunchConfig, along with the debug flag and SplashActivity. Companion and NotNullHolder together
 * form that holder, and the bind call must come first. Because the holder rejects a second
 * assignment once a value is stored, a second onInit call in the same process throws
 * IllegalStateException before any ad setup runs.
 */
package com.wellero.ql;

import android.app.Activity;

import com.wellero.ql.adstate.GlobalAdsControl;
import com.wellero.ql.ui.activity.SplashActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import sdk.core.app.base.AppBase;
import app.clean.core.StringDecoder;
import app.device.check.DeviceChecker;
import sdk.core.launch.config.LaunchConfig;

public class MainApplication extends AppBase {

  public static final Companion companion = new Companion(null);

  public static final NotNullHolder instanceHolder = new NotNullHolder();

  public static final NotNullHolder getInstanceHolder() {
    return instanceHolder;
  }

  @Override
  public void onInit(AppBase.InitParams params) {
    Intrinsics.checkNotNullParameter(params, StringDecoder.decode(new byte[]{}, new byte[]{}));

    Companion.bind(companion, this);
    GlobalAdsControl globalAdsControl = GlobalAdsControl.INSTANCE;
    String appKey = DeviceChecker.getMetaDataString(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
    boolean debugBuild = isDebugBuild();
    String channel = DeviceChecker.getMetaDataString(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A missing channel entry becomes an empty string, but a missing app key gets no default and
    // fails the null check below.
    if(channel == null) {
      channel = "";
    }
    Intrinsics.checkNotNullExpressionValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
    globalAdsControl.init(this, new LaunchConfig(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", "", StringDecoder.decode(new byte[]{}, new byte[]{}), SplashActivity.class, Activity.class, debugBuild, false, "", StringDecoder.decode(new byte[]{}, new byte[]{}), channel, 512, null), this);
  }

  /**
   * Binds the application instance to the delegated property held by {@link NotNullHolder}.
   */
  public static final class Companion {
    public static final KProperty<Object>[] PROPERTIES;
    static {
      // This single reference describes the delegated property, and bindApplication passes it to
      // the holder, which requires it to be non-null.
      KProperty[] properties = new KProperty[1];
      MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(Companion.class, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
      Reflection.mutableProperty1(reference);
      properties[0] = reference;
      PROPERTIES = properties;
    }

    public Companion() {

    }

    /**
     * Delegates to the no-argument constructor and ignores the marker, which is why the static
     * companion can pass null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public static final void bind(final Companion companion, final MainApplication application) {
      companion.bindApplication(application);
    }

    public final void bindApplication(final MainApplication application) {
      MainApplication.getInstanceHolder().setValue(this, PROPERTIES[0], application);
    }
  }

  /**
   * Holds a value that may be assigned only once.
   */
  public static final class NotNullHolder {
    public Object value;

    public void setValue(final Object thisRef, final KProperty property, final Object value) {
      Intrinsics.checkNotNullParameter(property, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Only a null value can be replaced, so storing null leaves the holder open to a later
      // assignment.
      if(this.value != null) {
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      else {
        this.value = value;

      }
    }
  }

}
