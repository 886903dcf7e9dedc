/*
 * Holds the ad unit and test device identifiers read by the ad helpers, a back-press counter, and
 * two helpers that open store pages through ACTION_VIEW intents.
 */
package com.welrirel.rtovehicles.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CommonUtilities {

    public static String DAID = "173";
    public static String CID = "16";

    //MainScreen Interstitial ad id.....
    public static String ADMOB_INTERTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";

    public static String ADMOB_MEDIUM_RECTANGLE = "YOUR_ADMOB_MEDIUM_RECTANGLE_ID";

    public static String AM_BANNER_ON_HOME = "YOUR_ADMOB_BANNER_ID";

    // Test device ids for Facebook and AdMob ads.
    public static String TestDeviceFB = "YOUR_FB_TEST_DEVICE_ID";

    public static String StartAppKey = "YOUR_STARTAPP_APP_ID";

    public static String TestDeviceID = "";


    // Facebook Constants......
    public static final String FB_NATIVE_BANNER = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static final String FB_BANNER = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String FB_NATIVE = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static final String FB_INTERSTITIAL = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";


    private static final String MORE_APPS = "https://play.google.com/store/apps/developer?id=Example+Studio";

    /**
     * Incremented on each back press in MainActivity before OnBack handles it.
     */
    public static int onback = 0;

    // To Give Ratings The Application...
    public static void ratingDialog(Activity activity) {
        // Opens this app's own store listing through the market scheme; startActivity throws
        // ActivityNotFoundException if no installed app handles that scheme.
        String appPackageName = activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + appPackageName)));
    }

    // To Contact with other developer apps....
    public static void moreApps(Activity activity) {
        // Opens the fixed developer page held in MORE_APPS.
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS));
        activity.startActivity(goToMarket);
    }
}
