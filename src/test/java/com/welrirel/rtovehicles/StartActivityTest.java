/*
 * Checks the start screen's controls by launching StartActivity, clicking one button and reading
 * the intent it starts through nextStarted. The start button must lead to MainActivity both with a
 * network and offline. Rate and more-apps must each send an ACTION_VIEW intent with a fixed store
 * URI.
 */
package com.welrirel.rtovehicles;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.welrirel.rtovehicles.Activity.MainActivity;
import com.welrirel.rtovehicles.AllAppCommon.StartActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screen's controls.
 */
public class StartActivityTest extends AppTestCase {

    @Test
    public void startOpensTheSearchScreenAfterThePreload() {
        StartActivity activity = launch(StartActivity.class);
        activity.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void startOpensTheSearchScreenAfterTheAdsEndedOffline() {
        // The network is removed before launch, so the activity starts without one and the offline
        // path is taken.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartActivity activity = launch(StartActivity.class);
        activity.findViewById(R.id.start_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void rateAndMoreAppsOpenTheStoreLinks() {
        StartActivity activity = launch(StartActivity.class);
        activity.findViewById(R.id.rate_btn).performClick();
        Intent rate = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market URI's id matches this app's package name, so the rate button points to this
        // app's own store page.
        assertEquals("market://details?id=com.welrirel.rtovehicles", rate.getDataString());

        // This second click is made on the same activity. The next nextStarted call is expected to
        // give the more-apps intent, not the rate one again.
        activity.findViewById(R.id.more_btn).performClick();
        Intent moreApps = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", moreApps.getDataString());
    }
}
