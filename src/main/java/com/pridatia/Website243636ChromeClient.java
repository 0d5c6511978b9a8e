/*
 * Answers each geolocation prompt from Website243636's WebView with the activity's
 * geolocationEnabled flag as it stands at that moment.
 */
package com.pridatia;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Chrome client of Website243636: answers the page's geolocation prompt.
 */
class Website243636ChromeClient extends WebChromeClient {

    private final Website243636 activity;

    Website243636ChromeClient(Website243636 activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Because retain is false, the answer is not remembered and the next prompt reads the flag
        // again.
        callback.invoke(origin, activity.geolocationEnabled, false);
    }
}
