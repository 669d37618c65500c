/*
 * Drives MainActivity under Robolectric through its navigation drawer, back key and rate item.
 * setUp builds and starts the activity, then advances the main looper together with the drawer's
 * scroll frames so that drawer moves finish before any check. Tests fire menu items by id and read
 * the page back from the WebView's latest loadDataWithBaseURL call. They reach the private
 * interstitialAd field by reflection. When the run gives no config.url property, setUp sets one
 * and tearDown clears it, so the start-up config fetch reaches no outside host.
 */
package com.belvera.helloguideneighbor.walkthroughneighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String PACKAGE = "com.belvera.helloguideneighbor.walkthroughneighbor";

    /**
     * Read when the instance is built, before setUp can set the property, so null means the run
     * supplied none and only then does this class set and clear it.
     */
    private final String givenConfigUrl = System.getProperty("config.url");
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        if (givenConfigUrl == null) {
            // A closed port on this machine: the start's config fetch fails at once.
            System.setProperty("config.url", "http://127.0.0.1:1/app/neighbor.php");
        }
        // setup() takes the activity through create, start and resume, so the drawer, toolbar and
        // first page exist before the lookups below.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
        idle();
    }

    @After
    public void tearDown() {
        if (givenConfigUrl == null) {
            System.clearProperty("config.url");
        }
    }

    /** Runs the main looper for a second, with the drawer's frames, which Robolectric doesn't draw. */
    private void idle() {
        // Sixty steps of 16 ms give 960 ms of looper time. Calling computeScroll before each step
        // moves the drawer's settle animation one frame, which nothing else would drive here.
        for (int frame = 0; frame < 60; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void tap(int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Fires the item through the menu's callback as a tap would, so the drawer does not need
        // to be drawn or open.
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private String shownHtml() {
        WebView webView = activity.findViewById(R.id.ww1);
        // Only the latest loadDataWithBaseURL call is seen, so each check reads the page the last
        // action loaded.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private InterstitialAd interstitial() throws ReflectiveOperationException {
        // A renamed field makes getDeclaredField throw, which fails the calling test through its
        // throws clause.
        Field field = MainActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void startShowsActOneWithToolbarAndLoadedInterstitial() throws Exception {
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Act 1 | Walkthrough", activity.getTitle().toString());
        assertTrue(shownHtml().startsWith("<p>In Act 1"));
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void eachDrawerItemOpensItsPageAndClosesTheDrawer() {
        // Each row holds a menu id, the title it must set and a prefix of the HTML it must load.
        Object[][] pages = {
                {R.id.nav_menu1, "Act 1 | Walkthrough", "<p>In Act 1"},
                {R.id.nav_menu2, "Act 2 | Walkthrough", "<p>In Act 2"},
                {R.id.nav_menu3, "Act 3 | Walkthrough", "<p>Act 3 is the last chapter"},
                {R.id.nav_menu4, "How to get the red key?", "<h3>Act3: How to get the red key?"},
                {R.id.nav_menu5, "How to get the green key?", "<h3>AAct3: How to get the green key?"},
                {R.id.nav_menu6, "How to get the basement access card?", "<h3>Act3: How to get the basement access card?"},
                {R.id.nav_menu7, "Finale, Hi Neighbor Ending", "<h3>Finale, Hello Neighbor Ending"},
        };
        for (Object[] page : pages) {
            // false opens the drawer without animation, so it is open at once and the tap must be
            // what closes it.
            drawer.openDrawer(GravityCompat.START, false);
            tap((Integer) page[0]);
            assertEquals(page[1], activity.getTitle().toString());
            // The expected title is the failure message, so a failing row is named.
            assertTrue((String) page[1], shownHtml().startsWith((String) page[2]));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void rateOpensTheMarketPageElseTheWebStorePage() {
        tap(R.id.nav_rate);
        // Robolectric by default records started intents without checking that anything resolves
        // them, so the market link is recorded here.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());

        // From here startActivity throws for intents no activity resolves, so the market link
        // fails and only the https store link registered next can open.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent https = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(https, new ResolveInfo());
        tap(R.id.nav_rate);
        // getNextStartedActivity pops in order, and the first intent was already taken above.
        assertEquals(https.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void drawerTapShowsTheLoadedInterstitialThenLoadsTheNext() throws Exception {
        InterstitialAd shown = interstitial();
        tap(R.id.nav_menu2);
        // The InterstitialAd's show() clears loaded and calls onAdClosed at once, so the test
        // expects a new, loaded instance to replace the shown one.
        assertFalse(shown.isLoaded());
        assertNotSame(shown, interstitial());
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // Lets the drawer's close run to the end before it is checked.
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // With the drawer now closed, back is expected to finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
