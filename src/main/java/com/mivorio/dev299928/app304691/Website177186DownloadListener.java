/*
 * Hands each download the WebView reports to the system as an ACTION_VIEW intent on its URL; the
 * type, size, headers and user agent are ignored, so the receiving app decides what to do.
 */
package com.mivorio.dev299928.app304691;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a link the WebView can't show to the system.
 */
class Website177186DownloadListener implements DownloadListener {
    private final Website177186 activity;

    Website177186DownloadListener(Website177186 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
