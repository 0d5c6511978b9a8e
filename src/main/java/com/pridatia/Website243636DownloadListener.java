/*
 * Hands each download started in Website243636's WebView to another app instead of fetching it in
 * place.
 */
package com.pridatia;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Download listener of Website243636: hands what the WebView cannot show to the system.
 */
class Website243636DownloadListener implements DownloadListener {

    private final Website243636 activity;

    Website243636DownloadListener(Website243636 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // The intent carries only the URL, so whichever app the system picks for ACTION_VIEW
        // fetches the file itself.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
