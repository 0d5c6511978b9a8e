/*
 * Static helpers that each page calls to set up its action bar. The mode comes from an integer
 * resource. setupNavigation installs the page list, styleActionBar and refreshActionBar apply the
 * mode, and handleOptionsItem answers the about menu item.
 */
package com.pridatia;

import android.app.Activity;
import android.content.Context;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up shared by the pages. Modes: 0 icon and list, 1 list without icon, 2 no bar.
 */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    public static int loadActionBarMode(Context context) {
        return context.getResources().getInteger(R.integer.action_bar_mode);
    }

    public static void setupNavigation(ActionBar actionBar, boolean showTitle, NavigationListFactory.NavigationList list) {
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(list, list);
        // list.current is the calling page's index in the page list, so the page's own entry
        // starts out selected.
        actionBar.setSelectedNavigationItem(list.current);
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }

    public static void styleActionBar(Context context, ActionBar actionBar, int mode) {
        // Only mode 0 shows the icon; modes 1 and 2 hide it.
        actionBar.setDisplayShowHomeEnabled(mode == 0);
    }

    public static void refreshActionBar(ActionBar actionBar, int mode) {
        // Any value other than 2 shows the bar, so modes 0 and 1 both leave it visible.
        if (mode == 2)
            actionBar.hide();
        else
            actionBar.show();
    }

    /** Shows dialog 0 for the about item; any other item is left to the caller. */
    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() != R.id.about)
            return false;
        // Returning true tells the menu code that the click was consumed.
        activity.showDialog(0);
        return true;
    }
}
