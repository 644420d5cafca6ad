/*
 * Relays WebView page events to the owning activity's spinner. A start sets showProgressOnCreate
 * and calls showProgress, and a finish clears the field and calls hideProgress, so the field
 * always holds the latest event's state.
 */
package com.mivorio.dev299928.app304691;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the load spinner on the refresh item while a page loads. The flag lets
 * onCreateOptionsMenu show it for a load that started before the menu existed.
 */
class Website177181ViewClient extends WebViewClient {
    private final Website177181 activity;

    Website177181ViewClient(Website177181 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Set before showProgress, so the flag is recorded even if the spinner cannot appear yet.
        activity.showProgressOnCreate = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A boolean and not a count, so the first finish after several starts clears the flag and
        // hides the spinner.
        activity.showProgressOnCreate = false;
        activity.hideProgress();
    }
}
