/*
 * Declares an accessibility service whose event and interrupt callbacks are both empty, so it
 * reacts to nothing it receives.
 */
package com.wellero.adsstatebaidupit.temp;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public final class IAccessibilityService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event){

    }

    @Override
    public void onInterrupt(){

    }

}
