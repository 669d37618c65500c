/*
 * Hosts a navigation drawer whose menu items swap walkthrough fragments into one content frame,
 * with a banner ad and an interstitial ad loaded around that navigation. onCreate sets up the
 * toolbar, banner, drawer and listener, shows the first screen, then starts a background fetch. A
 * drawer selection other than "Rate" first tries to show the interstitial, or reloads it if it is
 * not ready, and then swaps the screen; the interstitial reloads itself when it is closed. The
 * background task reads a comma-separated line over HTTP and, back on the main thread, may open a
 * store page for the package it names, recording that package in shared preferences.
 */
package com.belvera.helloguideneighbor.walkthroughneighbor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Shared by LoadAds and onNavigationItemSelected; each LoadAds call replaces it with a new
     * instance, so a show call targets the most recent load.
     */
    private InterstitialAd interstitialAd;
    private final String LOG_TAG = "InterstitialSample";
    private final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Built in LoadAds and used only for the interstitial load.
     */
    AdRequest adRequest;

    public static int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Banner Ad
        try {
            AdView adView = findViewById(R.id.adView);
            // Any exception from finding or loading the banner is swallowed so the rest of
            // onCreate still runs; this request is built separately from the interstitial one.
            adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("TEST_DEVICE_ID").build());
        } catch (Exception e) {
        }

        // Starts the first interstitial load before any drawer item is chosen, so an ad may be
        // ready by the first selection.
        LoadAds();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as drawer listener and syncing it keeps the toolbar icon in step
        // with the drawer's open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Shows the first walkthrough screen at start; on recreation this also runs and replaces
        // whatever fragment was restored.
        displaySelectedScreen(R.id.nav_menu1);

        // The fetch runs off the main thread; its result is handled in onPostExecute on the main
        // thread.
        new GetMyData().execute();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only with the drawer closed does it fall through to
        // the default handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps a drawer item id to a new fragment instance; an unknown id leaves fragment null, so no
     * transaction happens, but the drawer is still closed.
     */
    private void displaySelectedScreen(int itemId) {
        Fragment fragment = null;
        switch (itemId) {
            case R.id.nav_menu1:
                fragment = new act1();
                break;
            case R.id.nav_menu2:
                fragment = new act2();
                break;
            case R.id.nav_menu3:
                fragment = new act3();
                break;
            case R.id.nav_menu4:
                fragment = new redKey();
                break;
            case R.id.nav_menu5:
                fragment = new greenKey();
                break;
            case R.id.nav_menu6:
                fragment = new accessCard();
                break;
            case R.id.nav_menu7:
                fragment = new finalleEnd();
                break;
        }
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Replaces the current fragment without adding a back stack entry, so Back with the
            // drawer closed leaves the activity rather than returning to the previous screen.
            fragmentTransaction.replace(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Builds a fresh interstitial, attaches a listener that calls LoadAds again on close so the
     * next show has a new ad, then starts loading; any failure is swallowed.
     */
    public void LoadAds() {
        try{
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AD_UNIT_ID);
            adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    LoadAds();
                }
            });
            interstitialAd.loadAd(adRequest);
        }catch (Exception e){
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Compares the displayed title text rather than the item id, so this branch depends on the
        // menu title being exactly "Rate".
        if (item.getTitle().equals("Rate")) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags keep the store screen out of this app's history and open it as a
                // separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the market scheme, the web store page for this package is
                    // opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            } catch (Exception e) {
            }
        } else {
            try{
                // If the field is null because creation failed, the exception is caught and the
                // screen still changes below.
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                else
                    LoadAds();
            }catch (Exception e){
            }
            // The screen swap runs whether or not an ad was shown.
            displaySelectedScreen(item.getItemId());
        }
        return true;
    }

    // Fetches a "package,mode" line and opens that package's store page
    class GetMyData extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // The endpoint comes from the system property when it is set, otherwise from the
            // built-in default.
            String myURL = System.getProperty("config.url", "https://config-host.example/app/neighbor.php");
            HttpURLConnection urlConnection = null;
            String response = "";
            try {
                URL url = new URL(myURL);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Only a 200 response is read; any other status, or an IOException, leaves the
                // result as the empty string.
                int statusCode = urlConnection.getResponseCode();
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line breaks, so a multi-line body is joined without
                        // separators: lines "a" and "b" give "ab".
                        response += line;
                    }
                    inputStream.close();
                }
            } catch (IOException e) {
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                SharedPreferences settings = getSharedPreferences("MyDataPrefs", MODE_PRIVATE);
                // Holds the last package opened in mode "0"; the literal "null" is the default
                // when nothing is stored.
                String lastPackage = settings.getString("mydataString", "null");
                // The expected form is "package,mode": "com.sample.app,0" gives items
                // "com.sample.app" and "0". A body without a comma gives one item, so reading
                // items[1] throws and the outer catch drops the result.
                String[] items = result.split(",");
                // Proceeds only when the first field contains "com." and is not this app's own
                // package.
                if (result != null && result != "" && items[0].contains("com.") && !items[0].equals(getApplicationContext().getPackageName())) {
                    // Mode "0" opens the store page at most once per package, mode "1" opens it on
                    // every run, and any other mode does nothing.
                    if (items[1].equals("0")) {
                        // Mode "0": open only once per package
                        if (!lastPackage.equals(items[0])) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items[0])));
                            } catch (ActivityNotFoundException e) {
                            }
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putString("mydataString", items[0]);
                            // The package is stored even when no store app was found, so mode "0"
                            // does not retry it.
                            editor.commit();
                        }
                    } else if (items[1].equals("1")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items[0])));
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
            super.onPostExecute(result);
        }
    }
}
