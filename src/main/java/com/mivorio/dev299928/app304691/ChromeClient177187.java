/*
 * Answers a page's location prompt by reading its activity's geolocationEnabled flag each time a
 * prompt arrives, so a later change to the flag applies to the next prompt.
 */
package com.mivorio.dev299928.app304691;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's location prompt from Website177187.geolocationEnabled.
 */
class ChromeClient177187 extends WebChromeClient {
    private final Website177187 activity;

    ChromeClient177187(Website177187 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The false third argument means the answer is not retained, so later requests from the
        // origin ask again and read the current flag.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
