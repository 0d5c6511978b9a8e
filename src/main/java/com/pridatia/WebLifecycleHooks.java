/*
 * Writes one info line to the Android log for each lifecycle event of a page, in the form event,
 * colon, simple class name, for example "paused: Website243632". Each page calls the matching
 * method from its own callback.
 */
package com.pridatia;

import android.app.Activity;
import android.util.Log;

/**
 * Logs each page's lifecycle events, one line an event.
 */
public final class WebLifecycleHooks {

    /**
     * Tests read the lines back by this tag, so renaming it changes what they find.
     */
    static final String TAG = "WebLifecycleHooks";

    private WebLifecycleHooks() {
    }

    public static void activityStarted(Activity activity) {
        log("started", activity);
    }

    public static void activityResumed(Activity activity) {
        log("resumed", activity);
    }

    public static void activityPaused(Activity activity) {
        log("paused", activity);
    }

    public static void activityStopped(Activity activity) {
        log("stopped", activity);
    }

    public static void activityDestroyed(Activity activity) {
        log("destroyed", activity);
    }

    public static void activityBackPressed(Activity activity) {
        log("back pressed", activity);
    }

    private static void log(String event, Activity activity) {
        // Only the simple class name is logged, so pages are told apart by class name alone.
        Log.i(TAG, event + ": " + activity.getClass().getSimpleName());
    }
}
