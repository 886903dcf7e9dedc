/*
 * Fills a frame with a native-style ad by trying sources in turn. A Facebook native ad rendered
 * with the HEIGHT_300 layout goes first, an AdMob medium rectangle follows when Facebook reports
 * an error, and a house native ad comes last when AdMob fails and the house-ad database has
 * records. The constructor initializes the Facebook SDK, sets the listener and starts the load.
 * The frame passed in is shared by every step, and the Facebook and AdMob steps clear it before
 * adding their view.
 */
package com.welrirel.rtovehicles.AllAppCommon;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.adsmanager.prelaxadsp.NativeAdsDesigns.NativeAdsDesign;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welrirel.rtovehicles.Activity.CommonUtilities;

public class NativeCommon {


    public NativeCommon(final Activity activity, FrameLayout adContainer) {

        // SDK initialization and app activation come before the NativeAd is created and loaded.
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceID);

        // The same final nativeAd instance is rendered by the listener once it has loaded.
        final NativeAd nativeAd = new NativeAd(activity, CommonUtilities.FB_NATIVE);
        nativeAd.setAdListener(new NativeAdListener() {

            // An error hands the frame to the AdMob fallback and never loops back to Facebook.
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                ADNativeCommon(activity, adContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                try {
                    // Rendering can throw; the exception is printed, and the frame keeps whatever
                    // it already held.
                    View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    // Clearing first keeps a single ad in the frame even if something was added
                    // before.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }


    /**
     * The AdMob fallback.
     */
    private void ADNativeCommon(Activity activity, FrameLayout adContainer) {
        // The AdMob view is added only after it loads, so a failed request leaves the frame
        // unchanged.
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(CommonUtilities.ADMOB_MEDIUM_RECTANGLE);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                OurAppDatabaseAdapter databaseHandler;
                databaseHandler = new OurAppDatabaseAdapter(activity);

                // When the count is zero, the frame is left as it was and no ad is added.
                int rowCount = databaseHandler.getRecordFoundOrNot();

                if (rowCount != 0) {
                    NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                    // The house view is added without clearing the frame first.
                    adContainer.addView(nativeAdsDesign.NativeAdsDesigns(activity));
                }
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
            }
        });
    }
}
