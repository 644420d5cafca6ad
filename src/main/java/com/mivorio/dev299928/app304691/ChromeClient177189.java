/*
 * Answers a page's location prompt by reading its activity's geolocationEnabled flag when each
 * prompt arrives, so a later change to the flag applies to the next prompt.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177189.geolocationEnabled.
 */
class ChromeClient177189 extends WebChromeClient {
    private final Website177189 activity;

    ChromeClient177189(Website177189 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The false third argument keeps the answer from being retained, so the next request from
        // this origin asks again and reads the flag anew.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
