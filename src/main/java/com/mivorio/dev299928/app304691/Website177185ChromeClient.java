/*
 * Answers a page's location prompt from its activity's geolocationEnabled flag, read anew for each
 * prompt, so a change to the flag holds from the next prompt on.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177185.geolocationEnabled.
 */
class Website177185ChromeClient extends WebChromeClient {
    private final Website177185 activity;

    Website177185ChromeClient(Website177185 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The answer is not retained, so each later request from this origin comes back here and
        // reads the flag again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
