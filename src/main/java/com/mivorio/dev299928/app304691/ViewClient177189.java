/*
 * Relays WebView page events to the owning activity's spinner: a start sets showProgress and shows
 * the indicator, and a finish clears the field and hides it, so the field always reflects the
 * latest event.
 */
package com.mivorio.dev299928.app304691;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the load spinner on the refresh item while a page loads. The flag lets
 * onCreateOptionsMenu show it for a load that started before the menu existed.
 */
class ViewClient177189 extends WebViewClient {
    private final Website177189 activity;

    ViewClient177189(Website177189 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is written before the indicator call, so it is true even if the indicator
        // cannot be shown yet.
        activity.showProgress = true;
        activity.showProgressIndicator();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Cleared on every finish, even after several starts, because the flag is a boolean and
        // not a count.
        activity.showProgress = false;
        activity.hideProgressIndicator();
    }
}
