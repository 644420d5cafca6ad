/*
 * Answers a page's location prompt from its activity's geolocationEnabled flag, read at the moment
 * each prompt arrives, so flipping the flag affects the next prompt.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177312.geolocationEnabled.
 */
class ChromeClient177312 extends WebChromeClient {
    private final Website177312 activity;

    ChromeClient177312(Website177312 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // With retain false the answer is not stored, so each later request from this origin comes
        // back here and reads the current flag.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
