/*
 * On the first start after install, records that the start has happened and shows dialog 0.
 */
package com.pridatia;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows dialog 0 on the app's very first start only.
 */
public final class AppStartupHelper {

    private static final String FIRST_START = "firstStart";

    private AppStartupHelper() {
    }

    public static void start(Activity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The flag defaults to true when absent, so only the very first call sees true. commit
        // writes synchronously, so the next start already reads false.
        if (preferences.getBoolean(FIRST_START, true)) {
            preferences.edit().putBoolean(FIRST_START, false).commit();
            activity.showDialog(0);
        }
    }
}
