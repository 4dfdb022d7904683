/*
 * Keeps a reference to the resumed FragmentActivity so that permission dialogs can be shown on the
 * screen in front. with() records the caller and returns a new PermissionRequest. The first call
 * for an application registers lifecycle callbacks that replace the reference on each resume and
 * clear it when that activity is destroyed. The static fields are shared by every request.
 */
package app.permission.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import app.permission.core.request.PermissionRequest;

/**
 * Entry of the permission library. The first with() of an application registers activity lifecycle
 * callbacks on it, so that topActivity() knows the resumed FragmentActivity from then on.
 */
public final class Permissions {
    /**
     * The application the callbacks were registered on; it is compared by identity, so
     * registration happens once per Application object.
     */
    private static Application trackedApplication;
    /**
     * A weak reference, so the tracked activity can still be collected once it is finished; it
     * starts empty.
     */
    private static WeakReference<FragmentActivity> top = new WeakReference<>(null);

    private Permissions() {
    }

    public static PermissionRequest with(FragmentActivity activity) {
        track(activity);
        return new PermissionRequest(activity);
    }

    /**
     * The FragmentActivity resumed last (or the one the first request came from), null when it is gone.
     */
    public static FragmentActivity topActivity() {
        return top.get();
    }

    private static void track(FragmentActivity activity) {
        Application application = activity.getApplication();
        // Already tracking: the caller only fills an empty reference, so an activity recorded by
        // the resume callback is not replaced.
        if (application == trackedApplication) {
            if (top.get() == null) {
                top = new WeakReference<>(activity);
            }
            return;
        }
        trackedApplication = application;
        top = new WeakReference<>(activity);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed instanceof FragmentActivity) {
                    // Other activities are ignored, so top keeps the last FragmentActivity even
                    // while a different kind of activity is in front.
                    top = new WeakReference<>((FragmentActivity) resumed);
                }
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                // Only the tracked activity clears the reference; destroying any other activity
                // leaves it as it is.
                if (top.get() == destroyed) {
                    top = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity created, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity started) {
            }

            @Override
            public void onActivityPaused(Activity paused) {
            }

            @Override
            public void onActivityStopped(Activity stopped) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
