/*
 * Answers each geolocation prompt from Website243634's WebView with the activity's
 * geolocationEnabled flag as it stands at that moment.
 */
package com.pridatia;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client of Website243634: answers the page's geolocation prompt.
 */
class Website243634ChromeClient extends WebChromeClient {

    private final Website243634 activity;

    Website243634ChromeClient(Website243634 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Because retain is false, the answer is not remembered and the next prompt reads the flag
        // again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
