/*
 * Shows a full-screen ad before moving from one activity to another, trying Facebook, then AdMob,
 * then StartApp, and last a custom dialog ad built from a local record store. Each network's
 * failure callback starts the next one, and all of them read the static navigation fields (source
 * activity, destination class, FinishTag) and update the shared load flags. loadANAMInterstitialAd
 * shows the first ready ad only when LoadedFlag is set, and otherwise starts a load chain. Closing
 * a shown network ad starts the destination activity and begins the next preload from Facebook.
 */
package com.welrirel.rtovehicles.Activity;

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
import com.welrirel.rtovehicles.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ANAMInterstitial {

    /**
     * The navigation target is overwritten by each load or show call and read later by whichever
     * close handler or fallback step fires.
     */
    private static Activity SourceActivity;
    private static Class DestinationActivity;
    /**
     * "True" finishes the source activity after navigating. "Fail" makes the close handlers do
     * nothing. Any other value navigates without finishing. A close handler sets "Fail" once it
     * has navigated, so the preload it starts does not navigate again.
     */
    private static String FinishTag = "";
    /**
     * Used to build every ad and to start the destination activity; each public call replaces it.
     */
    private static Context mContext;

    private static InterstitialAd AMInterstitial;

    private static com.facebook.ads.InterstitialAd ANInterstitialAd;

    /**
     * Set when a load chain starts; cleared when any network reports a loaded ad, and also when
     * the chain ends in customad.
     */
    public static boolean RequestFlag;
    /**
     * Status label: "Req" when a chain starts, "Close" when one restarts after an ad closes,
     * "Loaded" on success, and "Fail" when customad finds no record.
     */
    public static String RequestFail = "";
    /**
     * Marks that a chain has been started, not that an ad is ready; cleared when an ad is shown or
     * when customad finds no record.
     */
    public static boolean LoadedFlag;

    //Start App Ad
    public static StartAppAd startAppAd;

    //for custom ad
    static D16InterstitialAds interstitialAds;


    /**
     * Preload entry point: starts a chain only when none is marked as started, and stores the
     * target that the eventual close handler navigates to. A call made while LoadedFlag is set
     * changes only mContext.
     */
    public static void loadANAMInterstitialAdLoaded(Context context, Activity fromClass, Class toClass, String finish) {
        mContext = context;
        if (LoadedFlag == false) {

            SourceActivity = fromClass;
            DestinationActivity = toClass;
            FinishTag = finish;

            LoadedFlag = true;
            RequestFlag = true;
            RequestFail = "Req";

            //FB Ad Function..........
            loadFBInterstitialAd();

        }
    }

    /**
     * Show entry point. With LoadedFlag set, it checks the networks in the same order as the
     * fallback chain and shows the first one that is ready, or the custom dialog if none is;
     * navigation then happens in that ad's own close handler. With no chain started, it only
     * starts one and shows nothing.
     */
    public static void loadANAMInterstitialAd(Context ctx, Activity fromClass, Class toClass, String finish) {
        mContext = ctx;
        if (LoadedFlag == true) {

            try {
                if (ANInterstitialAd.isAdLoaded() == true) {
                    SourceActivity = fromClass;
                    DestinationActivity = toClass;
                    FinishTag = finish;
                    ANInterstitialAd.show();
                    // Cleared at show time; the close handler sets it again when it starts the
                    // next preload.
                    LoadedFlag = false;

                } else if (AMInterstitial.isLoaded() == true) {
                    SourceActivity = fromClass;
                    DestinationActivity = toClass;
                    FinishTag = finish;
                    AMInterstitial.show();
                    LoadedFlag = false;
                } else if (startAppAd.isReady() == true) {
                    SourceActivity = fromClass;
                    DestinationActivity = toClass;
                    FinishTag = finish;
                    LoadedFlag = false;
                    StartAppShowAds();
                } else {
                    SourceActivity = fromClass;
                    DestinationActivity = toClass;
                    FinishTag = finish;
                    LoadedFlag = false;
                    // Reached when none of the three networks is ready; this shows the dialog that
                    // customad built.
                    interstitialAds.show();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            SourceActivity = fromClass;
            DestinationActivity = toClass;
            FinishTag = finish;

            LoadedFlag = true;
            RequestFlag = true;
            RequestFail = "Req";

            //FB Ad Function
            loadFBInterstitialAd();
        }

    }

    //Facabook Ad
    private static void loadFBInterstitialAd() {
        // A new Facebook interstitial is built on every call, so a closed ad object is never shown
        // again; its listener is the head of the fallback chain.
        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, CommonUtilities.FB_INTERSTITIAL);
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {


            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


                // The next preload starts before navigating, so a later show call may find an ad
                // ready. The "True" check has to run before FinishTag is overwritten below.
                if (!FinishTag.equals("Fail")) {
                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";
                    loadFBInterstitialAd();
                    Intent intent = new Intent(SourceActivity, DestinationActivity);
                    mContext.startActivity(intent);

                    if (FinishTag.equals("True")) {
                        SourceActivity.finish();
                    }
                    // The preload started above must not navigate again at the chain's end.
                    FinishTag = "Fail";
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                Log.e("FB", "Add Error");
                // A Facebook failure hands over to AdMob, which keeps using the same navigation
                // fields.
                loadAdMobInterstitialAd();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("FB", "Add Loaded");
                // Only RequestFlag is cleared; LoadedFlag stays set, so the next show call picks
                // up this ad.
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

    private static void loadAdMobInterstitialAd() {


        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(CommonUtilities.ADMOB_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice(CommonUtilities.TestDeviceID).build();
        // If anything in this block throws, the empty catch at the end ignores it, and the chain
        // stops here without reaching StartApp.
        try {
            AMInterstitial.loadAd(adRequest);
            // The listener is attached after loadAd has been called. It mirrors the Facebook
            // listener, except that a failure moves on to StartApp.
            AMInterstitial.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {

                    super.onAdClosed();

                    // This is the same close handling as for Facebook, and the new chain again
                    // begins at Facebook, not at AdMob.
                    if (!FinishTag.equals("Fail")) {
                        LoadedFlag = true;
                        RequestFlag = true;
                        RequestFail = "Close";
                        loadFBInterstitialAd();
                        Intent intent = new Intent(SourceActivity, DestinationActivity);
                        mContext.startActivity(intent);
                        if (FinishTag.equals("True")) {
                            SourceActivity.finish();
                        }
                        FinishTag = "Fail";
                    }

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    Log.e("AM", "Add Error");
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


    private static void StartAppLoadAds() {
        // Third link in the chain: any failure to receive an ad passes control to customad, the
        // last link.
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
                customad();
            }


        });
    }

    /**
     * Needs startAppAd to exist already, and only StartAppLoadAds creates it.
     */
    public static void StartAppShowAds() {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");
                // This is the same close-and-preload handling as the other networks.
                if (!FinishTag.equals("Fail")) {
                    LoadedFlag = true;
                    RequestFlag = true;
                    RequestFail = "Close";
                    loadFBInterstitialAd();
                    Intent intent = new Intent(SourceActivity, DestinationActivity);
                    mContext.startActivity(intent);

                    if (FinishTag.equals("True")) {
                        SourceActivity.finish();
                    }
                    FinishTag = "Fail";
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
     * Last link in the chain. When the record count is 0, it marks the chain failed and navigates
     * directly, unless FinishTag is "Fail". Otherwise it builds the dialog ad but does not show
     * it; the show method displays it later.
     */
    private static void customad() {

        OurAppDatabaseAdapter mDatabaseAdapter = new OurAppDatabaseAdapter(mContext);
        if (mDatabaseAdapter.getRecordFoundOrNot() == 0) {
            Log.e("Start", "onFailedToReceiveAd");
            LoadedFlag = false;
            RequestFlag = false;
            RequestFail = "Fail";
            // FinishTag is "Fail" after a close handler has already navigated, so a preload that
            // fails after that close does not navigate a second time.
            if (FinishTag.equals("Fail")) {
                Log.e("Start", "onFailedToReceiveAd" + FinishTag);
            } else {
                Log.e("Start", "onFailedToReceiveAd" + FinishTag);
                Intent intent = new Intent(SourceActivity, DestinationActivity);
                mContext.startActivity(intent);

                if (FinishTag.equals("True")) {
                    SourceActivity.finish();
                }
            }
        } else {
            RequestFlag = false;
            RequestFail = "Loaded";


            // The close button and the back key both dismiss the dialog and navigate. Unlike the
            // network close handlers, neither one resets FinishTag or starts a new preload.
            interstitialAds = new D16InterstitialAds(mContext, R.style.interstitial_theme1);
            interstitialAds.setCanceledOnTouchOutside(false);
            interstitialAds.setAnimationEnable(true);
            interstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {


                @Override
                public void onClick() {

                    interstitialAds.dismiss();
                    Intent intent = new Intent(SourceActivity, DestinationActivity);
                    mContext.startActivity(intent);

                    if (FinishTag.equals("True")) {
                        SourceActivity.finish();
                    }
                }
            });

            interstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Matching only ACTION_UP makes one back press navigate once instead of on
                    // both the down and up events. Returning false leaves the key to the default
                    // handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        interstitialAds.dismiss();
                        Intent intent = new Intent(SourceActivity, DestinationActivity);
                        mContext.startActivity(intent);

                        if (FinishTag.equals("True")) {
                            SourceActivity.finish();
                        }
                    }
                    return false;
                }
            });


        }
    }
}
