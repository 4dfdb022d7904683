package sdk.core.app.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import m.g.b.c.AdCallback;

/**
 * Base Application: runs the app's start-up ({@link #onInit}) from onCreate and is the ad SDK's callback.
 */
public abstract class AppBase extends Application implements AdCallback {

    @Override
    public void onCreate() {
        super.onCreate();
        onInit(new InitParams());
    }

    public abstract void onInit(InitParams params);

    /** Whether this build is debuggable (android:debuggable / debug build type). */
    public boolean isDebugBuild() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Start-up parameters handed to {@link #onInit}. */
    public static class InitParams {
    }
}
