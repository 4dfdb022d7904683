package com.wellero.ql;

import android.app.Activity;

import com.wellero.ql.adstate.GlobalAdsControl;
import com.wellero.ql.ui.activity.SplashActivity;

import q.v.d.l_2;
import q.v.d.o_2;
import q.v.d.u_2;
import q.y.g;
import sdk.core.app.base.AppBase;
import sdk.core.common.StringDecoder;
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
    l_2.f(params, StringDecoder.decode(new byte[]{}, new byte[]{}));

    Companion.bind(companion, this);
    GlobalAdsControl globalAdsControl = GlobalAdsControl.INSTANCE;
    String appKey = DeviceChecker.getMetaDataString(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
    boolean debugBuild = isDebugBuild();
    String channel = DeviceChecker.getMetaDataString(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
    if(channel == null) {
      channel = "";
    }
    String str = channel;
    l_2.e(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
    globalAdsControl.init(this, new LaunchConfig(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "", "", StringDecoder.decode(new byte[]{}, new byte[]{}), SplashActivity.class, Activity.class, debugBuild, false, "", StringDecoder.decode(new byte[]{}, new byte[]{}), str, 512, null), this);
  }

  /**
   * Binds the application instance to the delegated property held by {@link NotNullHolder}.
   */
  public static final class Companion {
    public static final g<Object>[] PROPERTIES;
    static {
      g[] properties = new g[1];
      o_2 reference = new o_2(Companion.class, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
      u_2.d(reference);
      properties[0] = reference;
      PROPERTIES = properties;
    }

    public Companion() {

    }

    public Companion(q.v.d.g marker) {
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

    public void setValue(final Object thisRef, final g property, final Object value) {
      l_2.f(property, StringDecoder.decode(new byte[]{}, new byte[]{}));
      if(this.value != null) {
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      else {
        this.value = value;

      }
    }
  }

}
