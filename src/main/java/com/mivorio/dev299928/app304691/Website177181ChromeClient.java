/*
 * Answers a page's location prompt from its activity's geolocationEnabled flag, read anew each
 * time, so a change to the flag applies to the next prompt.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177181.geolocationEnabled.
 */
class Website177181ChromeClient extends WebChromeClient {
    private final Website177181 activity;

    Website177181ChromeClient(Website177181 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The false retain argument keeps the answer from being stored, so every later request
        // from this origin reads the flag again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
