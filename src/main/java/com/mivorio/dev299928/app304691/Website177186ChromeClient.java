/*
 * Answers a page's location prompt by reading its activity's geolocationEnabled flag when each
 * prompt arrives, so the current value always decides the answer.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177186.geolocationEnabled.
 */
class Website177186ChromeClient extends WebChromeClient {
    private final Website177186 activity;

    Website177186ChromeClient(Website177186 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Retain is false, so nothing is stored and the next request from this origin asks again
        // and reads the flag anew.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
