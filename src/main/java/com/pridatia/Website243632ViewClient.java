/*
 * Ties Website243632's loading state to its refresh menu item. Page starts and finishes set the
 * activity's showProgress flag and switch the item's progress display.
 */
package com.pridatia;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * View client of Website243632: shows the refresh item's progress while a page loads.
 */
class Website243632ViewClient extends WebViewClient {

    private final Website243632 activity;

    Website243632ViewClient(Website243632 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is set before the call, so a menu built later during the load still shows
        // progress.
        activity.showProgress = true;
        activity.showActionProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The flag is cleared first for the same reason, so a menu rebuilt after loading shows the
        // plain item.
        activity.showProgress = false;
        activity.hideActionProgress();
    }
}
