/*
 * Passes each download the WebView reports to the system as an ACTION_VIEW intent on the download
 * URL, so another app handles it; type, size, headers and user agent play no part.
 */
package com.mivorio.dev299928.app304691;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a link the WebView can't show to the system.
 */
class DownloadHandler177189 implements DownloadListener {
    private final Website177189 activity;

    DownloadHandler177189(Website177189 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
