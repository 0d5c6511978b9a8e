/*
 * Reports on the start-up rather than asserting anything. start resolves and builds the launcher
 * activity, then reads in turn the page URL, the action bar state, the navigation spinner, the
 * options menu and the latest dialog, and prints each. findSpinner locates the spinner in the view
 * tree. The test fails only if a step throws, for example when no launcher activity resolves and
 * info is null.
 */
package com.pridatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start: finds the launcher activity in the manifest as a phone's launcher does, starts it
 * under Robolectric and prints what the screen holds. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is limited to this package, so only the app's own launcher entry can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        // The resolved class is set on the intent, so the built activity receives the same intent
        // a launcher would send.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup runs the whole visible start: create, start, post-create and resume. Whatever the
        // page does on start, including the first-start dialog, has therefore already happened.
        SherlockActivity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(SherlockActivity.class), launcher).setup().get();

        System.out.println("activity: " + info.activityInfo.name);
        System.out.println("page: " + ((WebView) activity.findViewById(R.id.webView1)).getUrl());
        ActionBar bar = activity.getSupportActionBar();
        // Whether the icon shows is read from the DISPLAY_SHOW_HOME bit, which styleActionBar sets
        // from the mode.
        System.out.println("action bar mode: " + ActionBarHelper.loadActionBarMode(activity) + " (showing: "
                + bar.isShowing() + ", icon: " + ((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0) + ")");
        // The navigation spinner is looked up by type in the window's whole view tree.
        Spinner list = findSpinner(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++)
            System.out.println("navigation entry: " + list.getItemAtPosition(i)
                    + (i == list.getSelectedItemPosition() ? " (selected)" : ""));
        Menu menu = new RoboMenu(activity);
        // onCreatePanelMenu fills the RoboMenu through the activity's own menu creation, without a
        // real options panel.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        for (int i = 0; i < menu.size(); i++)
            System.out.println("menu item: " + menu.getItem(i).getTitle());
        // Only the latest alert dialog is checked, and it is printed only while it is still
        // showing, for example the dialog from a first start.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing())
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
    }

    /**
     * Depth-first search that returns the first Spinner found, or null when the tree has none.
     */
    private static Spinner findSpinner(View view) {
        if (view instanceof Spinner)
            return (Spinner) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner spinner = findSpinner(((ViewGroup) view).getChildAt(i));
                if (spinner != null)
                    return spinner;
            }
        return null;
    }
}
