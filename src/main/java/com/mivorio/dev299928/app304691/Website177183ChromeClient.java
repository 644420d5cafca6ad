/*
 * Answers a page's location prompt by reading its activity's geolocationEnabled flag each time a
 * prompt arrives, so flipping the flag affects the next prompt.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177183.geolocationEnabled.
 */
class Website177183ChromeClient extends WebChromeClient {
    private final Website177183 activity;

    Website177183ChromeClient(Website177183 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Retain is false, so the answer is not stored and every later request from the origin
        // reads the current flag.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
