/*
 * Answers a page's location prompt from its activity's geolocationEnabled flag, which is read
 * afresh for every prompt, so a change to the flag takes effect on the next one.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177192.geolocationEnabled.
 */
class ChromeClient177192 extends WebChromeClient {
    private final Website177192 activity;

    ChromeClient177192(Website177192 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Retain is false, so the answer is not stored and the next request from the same origin
        // asks again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
