/*
 * Checks that each page opens and loads its own HTML file from assets. It also checks how the
 * navigation extra and saved history decide the URL, that view state is saved for recreation, and
 * that the Play services drawable ids agree with the app's. ASSETS, PAGES, start and url are
 * shared with HelpersTest and PageClientsTest.
 */
package com.pridatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The pages that open and what they load, and the Play services drawable ids. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    static final String ASSETS = "file:///android_asset/";
    /**
     * These follow the same order as the page list in NavigationListFactory, and HelpersTest
     * relies on that when it matches list positions to classes.
     */
    static final Class<?>[] PAGES = { Website243632.class, Website243633.class, Website243634.class, Website243636.class };

    static SherlockActivity start(Class<?> page) {
        // setup takes the activity through a full visible start, so the WebView has its URL by the
        // time this returns.
        return Robolectric.buildActivity(page.asSubclass(SherlockActivity.class)).setup().get();
    }

    static String url(Activity activity) {
        // Every page keeps its WebView under the id webView1.
        return ((WebView) activity.findViewById(R.id.webView1)).getUrl();
    }

    @Test
    public void launcherOpensItsPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.pridatia");
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        // Website243632 is the only activity that resolves as this package's launcher.
        assertEquals(Website243632.class.getName(), info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Website243632.class, launcher).setup().get();
        assertEquals(ASSETS + "Website243632/index.html", url(activity));
    }

    @Test
    public void eachPageLoadsItsOwnShippedPage() throws Exception {
        for (Class<?> page : PAGES) {
            Activity activity = start(page);
            String url = url(activity);
            assertEquals(ASSETS + page.getSimpleName() + "/index.html", url);
            // Stripping the prefix gives the asset path, such as Website243633/index.html. open
            // throws if that file is not shipped, which fails the test.
            activity.getAssets().open(url.substring(ASSETS.length())).close();
        }
    }

    @Test
    public void navigationExtraOpensThatPageElseTheDefault() {
        // The extra is appended to the page's folder URL, so /index.html#top gives
        // .../Website243634/index.html#top.
        Intent intent = new Intent().putExtra("com.pridatia.NAVIGATION_PAGE", "/index.html#top");
        assertEquals(ASSETS + "Website243634/index.html#top",
                url(Robolectric.buildActivity(Website243634.class, intent).setup().get()));
        // An empty extra counts as absent, so the default index.html loads.
        intent.putExtra("com.pridatia.NAVIGATION_PAGE", "");
        assertEquals(ASSETS + "Website243634/index.html",
                url(Robolectric.buildActivity(Website243634.class, intent).setup().get()));
    }

    @Test
    public void historySurvivesRecreationUnlessAnExtraIsGiven() {
        Intent intent = new Intent();
        // The first pass has no extra, and recreation restores the pushed #second entry. The extra
        // is added at the end of that pass, so in the second pass it wins over the saved history
        // and #top loads.
        for (String expected : new String[] { "index.html#second", "index.html#top" }) {
            ActivityController<Website243636> controller = Robolectric.buildActivity(Website243636.class, intent).setup();
            shadowOf(controller.get().webView).pushEntryToHistory(ASSETS + "Website243636/index.html#second");
            assertEquals(ASSETS + "Website243636/" + expected, url(controller.recreate().get()));
            intent.putExtra("com.pridatia.NAVIGATION_PAGE", "/index.html#top");
        }
    }

    @Test
    public void eachPageSavesItsViewStateForRecreation() {
        for (Class<?> page : PAGES) {
            Bundle state = new Bundle();
            // saveInstanceState runs onSaveInstanceState into the bundle. The view hierarchy entry
            // must be present for the page's views to be restored on recreation.
            Robolectric.buildActivity(page.asSubclass(SherlockActivity.class)).setup().saveInstanceState(state);
            assertNotNull(page.getSimpleName(), state.getBundle("android:viewHierarchyState"));
        }
    }

    @Test
    public void playServicesDrawableIdsMatchTheCompiledResources() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Field[] fields = Class.forName("com.google.android.gms.R$drawable").getFields();
        // Exactly 30 drawable fields are expected in the library's R class.
        assertEquals(30, fields.length);
        for (Field field : fields) {
            int id = field.getInt(null);
            // Each library id must equal the app's id for the same name, and the drawable must
            // load through that id.
            assertEquals(field.getName(), R.drawable.class.getField(field.getName()).getInt(null), id);
            assertNotNull(field.getName(), context.getResources().getDrawable(id, null));
        }
    }
}
