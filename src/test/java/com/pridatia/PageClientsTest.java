/*
 * Drives the WebView clients each page installs by calling their callbacks directly, then checks
 * what the activity does. It covers progress on the refresh item, back-key history walking, the
 * download hand-off and geolocation answers. The clients are taken from the Robolectric shadow of
 * the page's WebView, so these are the instances the page actually set.
 */
package com.pridatia;

import static com.pridatia.PagesTest.ASSETS;
import static com.pridatia.PagesTest.PAGES;
import static com.pridatia.PagesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

/** What the pages' WebView clients and keys do. */
@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {

    @Test
    public void refreshReloadsAndShowsProgressWhileAPageLoads() {
        for (Class<?> page : PAGES) {
            Activity activity = start(page);
            WebView webView = activity.findViewById(R.id.webView1);
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // The load starts before the menu exists, so the refresh item must take its progress
            // from the activity's showProgress flag when the menu is built.
            client.onPageStarted(webView, webView.getUrl(), null);
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
            MenuItem refresh = menu.findItem(R.id.refresh);
            assertTrue(page.getName(), refresh.getActionView() instanceof ProgressBar);
            client.onPageFinished(webView, webView.getUrl());
            // Finishing the load clears the action view, and a new start brings the progress back
            // on the same item.
            assertNull(refresh.getActionView());
            client.onPageStarted(webView, webView.getUrl(), null);
            assertTrue(refresh.getActionView() instanceof ProgressBar);

            assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
            // The refresh click is consumed and reloads the WebView once, as counted by its
            // shadow.
            assertEquals(1, shadowOf(webView).getReloadInvocations());
        }
    }

    @Test
    public void backWalksHistoryThenClosesThePage() {
        Website243633 activity = (Website243633) start(Website243633.class);
        // Two history entries make #second current, so the first back goes to index.html and the
        // second has no history left.
        shadowOf(activity.webView).pushEntryToHistory(ASSETS + "Website243633/index.html");
        shadowOf(activity.webView).pushEntryToHistory(ASSETS + "Website243633/index.html#second");
        pressBack(activity);
        assertEquals(ASSETS + "Website243633/index.html", activity.webView.getUrl());
        // The first back only steps back in history, so the page stays open.
        assertFalse(activity.isFinishing());
        pressBack(activity);
        // With no history left, back reaches the activity and finishes it.
        assertTrue(activity.isFinishing());
        // Entry 2, which follows the started and resumed lines from setup, is the back-press line.
        assertEquals("back pressed: Website243633", ShadowLog.getLogsForTag(WebLifecycleHooks.TAG).get(2).msg);
    }

    private static void pressBack(Activity activity) {
        // Both down and up are sent, as a real key press does, so handling on either event is
        // exercised.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void downloadsAreHandedToTheSystem() {
        for (Class<?> page : PAGES) {
            Activity activity = start(page);
            // Any URL works here, because the listener never fetches it; it only wraps it in the
            // started intent.
            String url = "http://localhost/report.pdf";
            shadowOf((WebView) activity.findViewById(R.id.webView1)).getDownloadListener()
                    .onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(page.getName(), Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(url), started.getData());
        }
    }

    @Test
    public void geolocationPromptIsAnsweredFromTheActivitysSetting() throws Exception {
        // An array of one lets the lambda write the answer out, since a lambda can only capture
        // effectively final locals.
        boolean[] allowed = new boolean[1];
        for (Class<?> page : PAGES) {
            Activity activity = start(page);
            WebChromeClient chrome = shadowOf((WebView) activity.findViewById(R.id.webView1)).getWebChromeClient();
            for (boolean enabled : new boolean[] { true, false }) {
                // The field is set by reflection on the page class, and the chrome client reads it
                // when the prompt comes.
                page.getDeclaredField("geolocationEnabled").setBoolean(activity, enabled);
                // The lambda stands in for GeolocationPermissions.Callback and records only the
                // allow argument.
                chrome.onGeolocationPermissionsShowPrompt("http://localhost", (origin, allow, retain) -> allowed[0] = allow);
                assertEquals(page.getName(), enabled, allowed[0]);
            }
        }
    }
}
