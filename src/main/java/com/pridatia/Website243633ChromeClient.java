/*
 * Answers each geolocation prompt from Website243633's WebView with the activity's
 * geolocationEnabled flag as it stands at that moment.
 */
package com.pridatia;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client of Website243633: answers the page's geolocation prompt.
 */
class Website243633ChromeClient extends WebChromeClient {

    private final Website243633 activity;

    Website243633ChromeClient(Website243633 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Because retain is false, the answer is not remembered and the next prompt reads the flag
        // again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
