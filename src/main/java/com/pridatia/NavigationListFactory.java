/*
 * Turns a string-array resource, named at run time, into the action bar's page list and navigates
 * when an entry is chosen. create looks the array up by name. NavigationList then serves as both
 * the adapter and the listener, so choosing another entry starts that page's activity. The array's
 * entries must follow the order of PAGES, because a list position is used directly as an index
 * into PAGES.
 */
package com.pridatia;

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the action bar's navigation list: entry i of the string-array stands for the i-th page.
 */
public class NavigationListFactory {

    /**
     * Position i starts PAGES.get(i); for example, entry 2 starts Website243634.
     */
    private static final List<Class<?>> PAGES = Arrays.<Class<?>>asList(
            Website243632.class, Website243633.class, Website243634.class, Website243636.class);

    public NavigationList create(SherlockActivity activity, String arrayName) {
        // getIdentifier returns 0 for an unknown name, so arrayName must name an existing array
        // resource.
        int arrayId = activity.getResources().getIdentifier(arrayName, "array", activity.getPackageName());
        return new NavigationList(activity, activity.getResources().getTextArray(arrayId));
    }

    /** The entries, and what choosing one does; the current page's entry stays selected. */
    static class NavigationList extends ArrayAdapter<CharSequence> implements ActionBar.OnNavigationListener {

        private final SherlockActivity activity;
        final int current;

        NavigationList(SherlockActivity activity, CharSequence[] titles) {
            super(activity, R.layout.sherlock_spinner_item, titles);
            setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            this.activity = activity;
            // indexOf gives -1 when the activity's class is not one of PAGES.
            this.current = PAGES.indexOf(activity.getClass());
        }

        @Override
        public boolean onNavigationItemSelected(int itemPosition, long itemId) {
            // Choosing the entry of the page already shown starts nothing.
            if (itemPosition == current)
                return false;
            // The list position is used as an index into PAGES, so the array and PAGES must have
            // the same length and order.
            activity.startActivity(new Intent(activity, PAGES.get(itemPosition)));
            // Back returns to this page, so its own entry is selected again.
            activity.getSupportActionBar().setSelectedNavigationItem(current);
            return true;
        }
    }
}
