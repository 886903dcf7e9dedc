/*
 * Shows full-screen ads between screens and then opens the requested activity, keeping all state
 * in static fields shared by every caller. loadInterstitialAdLoaded starts a preload, and
 * loadInterstitialAd later shows whichever ad is ready or opens the destination directly. A
 * preload walks a chain: Facebook first, AdMob on its error, StartApp on AdMob's failure, then
 * CustomAd. LoadedFlag means a preload was started and not yet used, RequestFlag means a request
 * is still in flight, and RequestFail records the state as "Req", "Loaded", "Close" or "Fail".
 * Closing a shown ad opens the destination and starts a new preload.
 */
package com.welrirel.rtovehicles.AllAppCommon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.adsmanager.prelaxadsp.InterstitialAdsDesign.D16InterstitialAds;
import com.adsmanager.prelaxadsp.InterstitialAdsDesign.InterstitialAdsListener;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.welrirel.rtovehicles.Activity.CommonUtilities;
import com.welrirel.rtovehicles.AllAppCommon.AddUtils.ConnectionDetector;
import com.welrirel.rtovehicles.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class InterstitialAds {

    /**
     * Source, destination and finish tag are saved when a show is requested and read later by the
     * close callbacks. A newer call overwrites them for every callback still pending.
     */
    private static Activity SourceActivity;
    private static Class DestinationActivity;
    private static boolean LoadedFlag;
    /**
     * Each network's ad object is replaced whenever its step in the chain runs. The object stays
     * null until that step has run once.
     */
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    private static InterstitialAd AMInterstitial;
    private static Context mContext;
    /**
     * A FinishTag of "Fail" stops close callbacks from opening the destination or starting a new
     * preload; every other value lets them do both.
     */
    private static String FinishTag = "";
    public static boolean RequestFlag = false;
    public static String RequestFail = "";
    private static StartAppAd startAppAd;
    private static ConnectionDetector cd;

    public static void loadInterstitialAdLoaded(Context context, Activity sourceActivity, Class destinationActivity, String finishTag) {
        // mContext, the last context passed in, starts every navigation, so it needs to be one
        // that can start activities without FLAG_ACTIVITY_NEW_TASK.
        mContext = context;
        cd = new ConnectionDetector(mContext);
        // The LoadedFlag test stops a repeat call from starting a second chain while one is
        // pending. Such a call changes only the context, leaving the earlier source, destination
        // and tag in place.
        if (!LoadedFlag) {
            SourceActivity = sourceActivity;
            DestinationActivity = destinationActivity;
            FinishTag = finishTag;
            LoadedFlag = true;
            RequestFlag = true;
            // "Req" marks a request in flight until some network's load callback sets "Loaded".
            RequestFail = "Req";

            loadFBInterstitialAd();

        }
    }

    /**
     * Shows the first ready ad in the fixed order Facebook, AdMob, StartApp, and otherwise falls
     * back to the house dialog or direct navigation. For example, if Facebook failed and AdMob
     * loaded, isAdLoaded is false and isLoaded is true. AdMob then shows, and its onAdClosed opens
     * the destination.
     */
    public static void loadInterstitialAd(Context context, Activity sourceActivity, Class destinationActivity, String finishTag) {
        mContext = context;
        if (LoadedFlag) {
            try {
                // If Facebook's ad is not loaded and the chain has not yet created the AdMob or
                // StartApp object, the check on that object throws, and the catch below handles
                // the call.
                if (ANInterstitialAd.isAdLoaded()) {
                    SourceActivity = sourceActivity;
                    DestinationActivity = destinationActivity;
                    FinishTag = finishTag;
                    ANInterstitialAd.show();
                    // LoadedFlag is cleared while the ad is on screen. The close callback sets it
                    // again and starts the next preload.
                    LoadedFlag = false;

                } else if (AMInterstitial.isLoaded()) {
                    SourceActivity = sourceActivity;
                    DestinationActivity = destinationActivity;
                    FinishTag = finishTag;
                    AMInterstitial.show();
                    LoadedFlag = false;

                } else if (startAppAd.isReady()) {
                    SourceActivity = sourceActivity;
                    DestinationActivity = destinationActivity;
                    FinishTag = finishTag;

                    // Uses the startAppAd loaded earlier in the chain; its adHidden callback
                    // handles navigation.
                    StartAppShowAds();
                    LoadedFlag = false;

                } else {
                    // A preload was pending but nothing is ready. The house dialog shows if its
                    // database has records, otherwise the destination opens directly. Either way,
                    // a fresh preload starts.
                    SourceActivity = sourceActivity;
                    DestinationActivity = destinationActivity;
                    FinishTag = finishTag;

                    LoadedFlag = false;

                    OurAppDatabaseAdapter databaseHandler;
                    databaseHandler = new OurAppDatabaseAdapter(mContext);

                    int rowCount = databaseHandler.getRecordFoundOrNot();

                    if (rowCount != 0) {
                        final D16InterstitialAds finalDialog = new D16InterstitialAds(mContext, R.style.interstitial_theme);
                        // Outside touches do not close the dialog, so the only ways out are its
                        // close listener and Back, and both open the destination.
                        finalDialog.setCanceledOnTouchOutside(false);
                        finalDialog.setAnimationEnable(true);
                        finalDialog.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                            @Override
                            public void onClick() {
                                Intent open = new Intent(SourceActivity, DestinationActivity);
                                mContext.startActivity(open);
                                finalDialog.dismiss();
                            }
                        });

                        finalDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Only the key-up of Back acts, so one press opens the destination
                                // once rather than on both down and up. Returning false lets the
                                // dialog handle the key as well.
                                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                    Intent open = new Intent(SourceActivity, DestinationActivity);
                                    mContext.startActivity(open);
                                    finalDialog.dismiss();
                                }
                                return false;
                            }
                        });


                        finalDialog.show();
                    } else {
                        Intent open = new Intent(SourceActivity, DestinationActivity);
                        mContext.startActivity(open);
                    }

                    // These run right after show(), without waiting for the dialog to close, so
                    // the next preload starts while the dialog is still on screen.
                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";

                    loadFBInterstitialAd();
                }
            } catch (Exception e) {
                // Any exception from the checks or shows above lands here, including a call on a
                // network object the chain has not created yet.
                SourceActivity = sourceActivity;
                DestinationActivity = destinationActivity;
                FinishTag = finishTag;


                // A chain that is still loading keeps its flags, so callers go on opening screens
                // directly until it ends. Only a failed show clears them.
                if (!RequestFlag) {
                    LoadedFlag = false;
                    RequestFail = "Fail";
                }

                // With the tag "Fail" the error is only logged; any other tag opens the
                // destination so the user still moves on.
                if (FinishTag.equals("Fail")) {
                    Log.e("Error", "Error" + FinishTag);
                } else {
                    Log.e("Error", "Error" + FinishTag);
                    Intent open = new Intent(SourceActivity, DestinationActivity);
                    mContext.startActivity(open);
                    if (FinishTag.equals("True")) {

                    }
                }
                e.printStackTrace();
            }


        } else {
            // Nothing was loading, so nothing can be shown: the destination opens at once and a
            // preload starts.
            SourceActivity = sourceActivity;
            DestinationActivity = destinationActivity;
            FinishTag = finishTag;
            Intent open = new Intent(SourceActivity, DestinationActivity);
            mContext.startActivity(open);


            LoadedFlag = true;
            RequestFlag = true;
            RequestFail = "Req";

            loadFBInterstitialAd();
        }
    }

    /**
     * Creates a new Facebook interstitial on every call, dropping the previous one, and wires its
     * callbacks into the shared static state before loading.
     */
    private static void loadFBInterstitialAd() {

        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, CommonUtilities.FB_INTERSTITIAL);

        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Closing with any tag except "Fail" sets the flags and starts the next preload
                // before opening the destination, so an ad can be ready for the next call.
                if (!FinishTag.equals("Fail")) {

                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";

                    loadFBInterstitialAd();

                    Intent open = new Intent(SourceActivity, DestinationActivity);
                    mContext.startActivity(open);
                    if (FinishTag.equals("True")) {

                    }
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB", "Add Error");
                // A Facebook error passes the chain on to AdMob, and RequestFlag stays set while
                // the chain continues.
                loadAdMobInterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                // Clearing RequestFlag and recording "Loaded" lets the next loadInterstitialAd
                // show this ad.
                RequestFlag = false;
                RequestFail = "Loaded";
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        ANInterstitialAd.loadAd();
    }


    /**
     * Second step of the chain. Errors from creating the AdMob object are printed. If loadAd or
     * setAdListener throws, the exception is dropped and StartAppLoadAds is not reached from here.
     */
    private static void loadAdMobInterstitialAd() {

        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(CommonUtilities.ADMOB_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            AMInterstitial.loadAd(adRequest);

            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Same close handling as Facebook's dismissal: a new preload starts, then the
                    // destination opens, unless the tag is "Fail".
                    if (!FinishTag.equals("Fail")) {

                        LoadedFlag = true;
                        RequestFlag = true;
                        RequestFail = "Close";

                        loadFBInterstitialAd();

                        Intent open = new Intent(SourceActivity, DestinationActivity);
                        mContext.startActivity(open);
                        if (FinishTag.equals("True")) {

                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Log.e("AM", "Add Error");
                    // An AdMob failure passes the chain on to StartApp.
                    StartAppLoadAds();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                    RequestFlag = false;
                    // As with Facebook, the loaded ad becomes available to the next show call.
                    RequestFail = "Loaded";
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Third step of the chain: creates a new StartApp ad and loads it. Success marks the chain as
     * loaded, and failure ends it in CustomAd.
     */
    private static void StartAppLoadAds() {
        startAppAd = new StartAppAd(mContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                RequestFlag = false;
                RequestFail = "Loaded";
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                CustomAd();
                Log.e("Start", "onFailedToReceiveAd");

            }
        });
    }

    /**
     * Shows the ready StartApp ad. adHidden, like the other networks' close callbacks, starts the
     * next preload and opens the destination unless the tag is "Fail"; adNotDisplayed only logs.
     */
    private static void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");

                if (!FinishTag.equals("Fail")) {

                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";

                    loadFBInterstitialAd();

                    Intent open = new Intent(SourceActivity, DestinationActivity);
                    mContext.startActivity(open);
                    if (FinishTag.equals("True")) {

                    }
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");

            }
        });
    }


    /**
     * End of the load chain. With a connection, the state becomes "Loaded" while LoadedFlag stays
     * set, so the next show falls through to the house dialog or direct navigation. Without a
     * connection, LoadedFlag is cleared, so the next show call opens the destination at once and
     * starts a new preload.
     */
    private static void CustomAd() {
        if (cd.isConnectingToInternet()) {

            RequestFlag = false;
            RequestFail = "Loaded";
        } else {

            LoadedFlag = false;
            RequestFlag = false;
            RequestFail = "Fail";

            if (FinishTag.equals("Fail")) {

                Log.e("Start", "onFailedToReceiveAd" + FinishTag);
            } else {

                Log.e("Start", "onFailedToReceiveAd" + FinishTag);

                if (FinishTag.equals("True")) {

                }
            }
        }
    }

}
