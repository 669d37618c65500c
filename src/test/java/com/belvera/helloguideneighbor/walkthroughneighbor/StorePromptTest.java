/*
 * Checks which store page MainActivity opens at start, if any, from the "package,mode" line a
 * local ConfigServer returns. serve points config.url at a server on a free port. start() waits
 * for the background fetch, idles the main looper so its result reaches the UI thread, and returns
 * the data of the next started intent. Repeated starts within one test share the app's
 * preferences, which the once-per-package case depends on.
 */
package com.belvera.helloguideneighbor.walkthroughneighbor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** GetMyData's fetch runs for real against the config server's stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class StorePromptTest {
    private static final String OTHER = "com.example.other";
    private static final Uri OTHER_PAGE = Uri.parse("market://details?id=" + OTHER);

    /**
     * At most one server runs at a time, because serve stops the previous one.
     */
    private HttpServer server;
    private MainActivity activity;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("config.url");
    }

    private void serve(String line, String path) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        server = ConfigServer.start(0, line);
        // ConfigServer answers only GET /app/neighbor.php, so any other path here gets a 404.
        System.setProperty("config.url", "http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    /** Starts MainActivity, lets its GetMyData finish, and returns the page it opened, or null. */
    private Uri start() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CountDownLatch fetched = new CountDownLatch(1);
        // AsyncTask's serial executor runs one task at a time in order, so this countDown runs
        // only after any task queued there earlier, which is how the wait covers the fetch.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
        // The 20-second bound makes a hung fetch fail the test instead of blocking it.
        assertTrue(fetched.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // null means the start opened nothing.
        return opened == null ? null : opened.getData();
    }

    @Test
    public void modeZeroOpensThePageOncePerPackage() throws Exception {
        serve(OTHER + ",0", "/app/neighbor.php");
        assertEquals(OTHER_PAGE, start());
        // Mode 0 stores the package under this key, so the second start finds it and opens
        // nothing.
        assertEquals(OTHER, activity.getSharedPreferences("MyDataPrefs", Context.MODE_PRIVATE).getString("mydataString", null));
        assertNull(start());
    }

    @Test
    public void modeOneOpensThePageAtEveryStart() throws Exception {
        serve(OTHER + ",1", "/app/neighbor.php");
        assertEquals(OTHER_PAGE, start());
        assertEquals(OTHER_PAGE, start());
    }

    @Test
    public void ownPackageOtherModeOrNoComOpensNothing() throws Exception {
        // These are the app's own package, mode 2, and a package that does not start with com.
        String[] lines = {"com.belvera.helloguideneighbor.walkthroughneighbor,1", OTHER + ",2", "org.example.other,1"};
        for (String line : lines) {
            serve(line, "/app/neighbor.php");
            assertNull(line, start());
        }
    }

    @Test
    public void notFoundOrFailedFetchOpensNothing() throws Exception {
        // The path differs from the one the server serves, so the fetch gets a 404.
        serve(OTHER + ",1", "/app/other.php");
        assertNull(start());
        // With the server stopped, the next fetch meets a refused connection.
        server.stop(0);
        server = null;
        assertNull(start());
        System.setProperty("config.url", "127.0.0.1:1/app/neighbor.php");
        // A URL with no scheme cannot be opened. doInBackground runs directly on the test thread
        // and is expected to return an empty string rather than throw.
        assertEquals("", activity.new GetMyData().doInBackground());
    }
}
