/*
 * Shows one WebView page in a SherlockActivity, configuring it in onCreate and then forwarding
 * lifecycle events to it and to WebLifecycleHooks. The first page is picked in a fixed order: an
 * asset path from the intent extra, else the history saved by onSaveInstanceState, else a URL from
 * a string resource. The refresh menu item, captured in onCreateOptionsMenu, is the only target of
 * the progress spinner, so showActionProgress and hideActionProgress do nothing until the menu
 * exists. onPause and onResume pause and resume the WebView through reflection and stop or start
 * cookie syncing.
 */
package com.pridatia;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website243633 extends SherlockActivity { 

    private static NavigationListFactory navigationListFactory = new NavigationListFactory();

    WebView webView;
    /**
     * -1 means unset; onCreate asks ActionBarHelper for the mode only while it is still -1, and
     * onStart reuses the stored value.
     */
    int actionBarMode = -1;
    /**
     * Stays null until onCreateOptionsMenu assigns it, which is why both progress methods check
     * it.
     */
    private MenuItem refreshItem;
    private int pendingIndex = -1;
    boolean deferred = false;
    boolean showProgress = false;
    boolean geolocationEnabled = true;
    /** Drives zoom controls, zoom support, overview mode and wide viewport together. */
    private boolean zoomEnabled = false;

    /** Calls a no-argument WebView method by name; missing or failing methods are ignored. */
    private void invokeWebViewMethod (String methodName) {
        if (webView != null) {
            try {
                // Only public methods are found; the three caught exceptions are swallowed, so a
                // missing or throwing method leaves no trace for the caller.
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    protected final void showActionProgress () {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideActionProgress () {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    @Override
    public void onBackPressed() {
       // Hooks run first, then the default handling; back presses that the WebView history can
       // absorb are consumed earlier in onKeyDown.
       WebLifecycleHooks.activityBackPressed(this);
       super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) { 

       super.onCreate(savedInstanceState);
       setContentView(R.layout.website243633);

       if (actionBarMode == -1) {
            actionBarMode = ActionBarHelper.loadActionBarMode(this);
       }
       ActionBar actionBar = getSupportActionBar();
       if (actionBar != null) {
           ActionBarHelper.setupNavigation(actionBar, false, navigationListFactory.create(this, "list"));
           ActionBarHelper.styleActionBar(this, actionBar, actionBarMode);
       }

        // Creating the instance here is what lets onPause and onResume call getInstance.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website243633ChromeClient(this, (byte) 0));
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new Website243633ViewClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // ECLAIR_MR1 is API 7, so setPluginState runs from API 8 upward only.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // All four zoom settings follow the single zoomEnabled flag; with false, zoom controls,
        // zoom support, overview mode and wide viewport stay off.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Website243633DownloadListener(this));

        // The empty start value is replaced by null when the intent lacks the extra; both cases
        // skip the asset branch.
        String navTarget = "";
        Intent intent = getIntent();
        if (intent != null) {
            navTarget = intent.getStringExtra("com.pridatia.NAVIGATION_PAGE");
        }
        if (navTarget != null && !navTarget.equals("")) {
            webView.loadUrl("file:///android_asset/Website243633" + navTarget);
        }
        else if (savedInstanceState != null) {
           // Runs when the activity is recreated without an extra, using the Bundle that
           // onSaveInstanceState filled.
           webView.restoreState(savedInstanceState);
        }
        else {
           webView.loadUrl(getString(R.string.Website243633_webview_content));
        }

        AppStartupHelper.start(this);
   }

   @Override
   protected Dialog onCreateDialog(int id) {
        // Dialog id 0 comes from DialogFactory; every other id falls back to the framework.
        switch (id) {
            case 0:
                return DialogFactory.createDialog(this);
            default:
                return super.onCreateDialog(id);
        }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    inflater.inflate(R.menu.default_options_menu, menu);
    // Found after both menus are inflated, so the refresh item may sit in either of them.
    refreshItem = menu.findItem(R.id.refresh);
    if (showProgress)
        showActionProgress();

        return super.onCreateOptionsMenu(menu);
   }
    
   @Override
   protected void onDestroy() {
      WebLifecycleHooks.activityDestroyed(this);

      super.onDestroy();
   }
   
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // WebView history takes back presses first and consumes them; this assumes onCreate has
       // already set webView.
       if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
           webView.goBack();
           return true;
       }
       return super.onKeyDown(keyCode, event);
   }
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                   webView.reload();
                }
                // Handled even if webView is null, so the refresh item never reaches
                // ActionBarHelper.
                return true;
            default:
                return ActionBarHelper.handleOptionsItem(this, item) ||
                        super.onOptionsItemSelected(item);
            }
   }
   
   @Override
   protected void onPause() {
      WebLifecycleHooks.activityPaused(this);

      super.onPause();
      // Resolved by name, so on a WebView without a public onPause the pause is skipped rather
      // than crashing.
      invokeWebViewMethod("onPause");
      CookieSyncManager.getInstance().stopSync();
   }

   
   @Override
   protected void onPrepareDialog(int id, Dialog dialog) {
       super.onPrepareDialog(id, dialog);
   }
   
   @Override
   protected void onResume() {
      super.onResume();

      invokeWebViewMethod("onResume");
      CookieSyncManager.getInstance().startSync();
      WebLifecycleHooks.activityResumed(this);
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saves the back/forward list that onCreate later passes to restoreState.
      webView.saveState(outState);
   }

   @Override
   protected void onStart() {
        super.onStart();

        WebLifecycleHooks.activityStarted(this);
        ActionBarHelper.refreshActionBar(getSupportActionBar(), actionBarMode);
    }

   @Override
   protected void onStop() {
      super.onStop();
      // Hooks follow super here, unlike onPause and onDestroy where they come before it.
      WebLifecycleHooks.activityStopped(this);
   }
}
