/*
 * Tests the shared helpers through real pages started with PagesTest.start. It covers page
 * navigation, the options menu and its about dialog, the one-time first-start dialog, the three
 * action bar modes, and the lifecycle log lines. Robolectric resets preferences, logs and dialogs
 * between tests, and the first-start and logging checks rely on that.
 */
package com.pridatia;

import static com.pridatia.PagesTest.PAGES;
import static com.pridatia.PagesTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Navigation list, menu, dialog, first start, action bar mode and hooks. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void navigationListStartsTheChosenPageAndKeepsTheCurrentOneSelected() {
        SherlockActivity activity = start(Website243633.class);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
        // The title bit is clear, so this page set up navigation with showTitle false.
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        // Four entries, one for each class in PAGES.
        assertEquals(4, bar.getNavigationItemCount());
        for (int i = 0; i < PAGES.length; i++) {
            bar.setSelectedNavigationItem(i);
            // Idling the main looper lets the selection callback run before the started intent is
            // read.
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // Website243633 is entry 1, so choosing it starts nothing; every other entry starts
            // its own class.
            if (PAGES[i] == Website243633.class)
                assertNull(started);
            else
                assertEquals(PAGES[i].getName(), started.getComponent().getClassName());
            // After each choice the selection returns to this page's own entry, index 1.
            assertEquals(1, bar.getSelectedNavigationIndex());
        }
    }

    @Test
    public void aboutShowsDialogZeroAndOtherItemsAreLeftToTheSuperclass() {
        SherlockActivity activity = start(Website243634.class);
        // Starting the page shows the first-start dialog. It is dismissed here so that, after the
        // home click, a latest dialog that is not showing proves home opened nothing.
        ShadowDialog.getLatestDialog().dismiss();
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(activity));
        // The home id is not the about item, so the click is reported as not consumed.
        assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The about item goes through handleOptionsItem, which shows dialog 0 as built by
        // DialogFactory.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.about_text), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(android.R.string.ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    }

    @Test
    public void firstStartShowsDialogZeroOnlyOnce() {
        start(Website243632.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // The first-start flag is shared across pages, so two more starts, one of them a different
        // page, add no dialog, and exactly one dialog is ever shown.
        start(Website243632.class);
        start(Website243636.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void actionBarModeSetsTheIconAndIsReappliedOnEachStart() {
        for (int mode = 0; mode < 3; mode++) {
            ActivityController<Website243636> controller = Robolectric.buildActivity(Website243636.class);
            // Modes 1 and 2 are written into the activity's field before setup runs its creation.
            if (mode > 0)
                controller.get().actionBarMode = mode;
            ActionBar bar = controller.setup().get().getSupportActionBar();
            assertEquals(mode == 0, (bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_HOME) != 0);
            assertEquals(mode != 2, bar.isShowing());
            // The mode becomes 2 - mode (0 becomes 2, 1 stays 1, 2 becomes 0) before a restart.
            // The bar is then hidden only in the pass that began at 0, which shows that the mode
            // is applied again on each start.
            controller.get().actionBarMode = 2 - mode;
            controller.pause().stop().restart().start();
            assertEquals(mode == 0, !bar.isShowing());
        }
    }

    @Test
    public void lifecycleHooksLogEachEventOfThePage() {
        ActivityController<Website243632> controller = Robolectric.buildActivity(Website243632.class).setup();
        // onBackPressed is called directly, so its line falls between resumed and paused.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WebLifecycleHooks.TAG))
            lines.add(item.msg);
        // setup logs started and resumed. The expected order is the order of the calls, one line
        // each.
        assertEquals(Arrays.asList("started: Website243632", "resumed: Website243632", "back pressed: Website243632",
                "paused: Website243632", "stopped: Website243632", "destroyed: Website243632"), lines);
    }
}
