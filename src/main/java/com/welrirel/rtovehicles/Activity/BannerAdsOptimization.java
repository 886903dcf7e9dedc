/*
 * Fills a banner container with the first banner that loads, trying Facebook, then AdMob, then
 * StartApp, and finally a custom banner when the local record store has entries. Each network's
 * failure callback starts the next one with the same context and container.
 */
package com.welrirel.rtovehicles.Activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.adsmanager.prelaxadsp.NativeAdsDesigns.BannerAdsDesign;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerAdsOptimization {

    // Load Banner Code
    static AdView mAdView;

    /**
     * Initializes the Facebook SDK and registers the test device on every call before requesting
     * the banner. Any exception thrown during setup is ignored, which leaves the container empty.
     */
    public static void BannerAdd(final Context context, final RelativeLayout BannerContainer) {
        try {

            /* Prepare the Facebook Ad but don't show it right away */

            FacebookSdk.sdkInitialize(FacebookSdk.getApplicationContext());
            AppEventsLogger.activateApp(FacebookSdk.getApplicationContext());
            AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, CommonUtilities.FB_BANNER, AdSize.BANNER_HEIGHT_50);
            // Set an ad listener
            adView.setAdListener(new AdListener() {

                @Override
                public void onError(Ad ad, AdError error) {
                    // if the Facebook banner fails we will load AdMob

                    displayAdmobBanner(context, BannerContainer);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The view is added only after it loads, so a failed request leaves the
                    // container untouched for the fallbacks.
                    BannerContainer.addView(adView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

            });
            // Request an ad
            adView.loadAd();
        } catch (Exception e) {
        }
    }

    public static void displayAdmobBanner(final Context context,
                                          final RelativeLayout BannerContainer) {

        // Kept in a static field so that onAdLoaded can add it; each call replaces the reference.
        mAdView = new AdView(context);


        AdRequest adRequest = new AdRequest.Builder().addTestDevice(CommonUtilities.TestDeviceID).build();
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
        mAdView.loadAd(adRequest);


        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The StartApp banner is added right away, before it has loaded. If it fails, a
                // custom banner is added beside it, but only when the record count is nonzero.
                final Banner banner = new Banner(context, new BannerListener() {
                    @Override
                    public void onReceiveAd(View banner) {
                    }

                    @Override
                    public void onFailedToReceiveAd(View banner) {
                        OurAppDatabaseAdapter mDatabaseAdapter = new OurAppDatabaseAdapter(context);
                        if (mDatabaseAdapter.getRecordFoundOrNot() != 0) {
                            BannerAdsDesign mBannerAdsDesign = new BannerAdsDesign();
                            BannerContainer.addView(mBannerAdsDesign.BannerAdsDesign(context));
                        }
                    }

                    @Override
                    public void onClick(View banner) {
                    }
                });

                BannerContainer.addView(banner);

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // Clearing the container first removes any earlier view before the AdMob banner
                // goes in.
                BannerContainer.removeAllViews();
                BannerContainer.addView(mAdView);
            }
        });


    }

}
