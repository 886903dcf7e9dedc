/*
 * Fills a banner container by trying ad sources in turn. A Facebook Audience Network banner goes
 * first, an AdMob smart banner follows when that fails, then a StartApp banner when AdMob fails.
 * Last comes a house banner, when StartApp fails and the house-ad database has records. All work
 * happens in the constructor and the listeners it sets, and each step starts only from the failure
 * callback of the one before. Every step adds to the same container.
 */
package com.welrirel.rtovehicles.AllAppCommon;

import android.app.Activity;
import android.util.Log;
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
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.welrirel.rtovehicles.Activity.CommonUtilities;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerCommon {


    public BannerCommon(final Activity activity, RelativeLayout adContainer) {

        // The Facebook SDK is initialized and app activation logged before the banner view is
        // created.
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity);
        AdSettings.addTestDevice(CommonUtilities.TestDeviceFB);

        AdView bannerFB = new AdView(activity, CommonUtilities.FB_BANNER, AdSize.BANNER_HEIGHT_50);
        // The Facebook banner is added to the container before it loads, so it already holds its
        // place there if the load succeeds.
        adContainer.addView(bannerFB);
        bannerFB.loadAd();

        // loadAd runs again below once this listener is attached, so a failure of that request
        // reaches onError and starts the fallback.
        bannerFB.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Falls back to AdMob in the same container. The Facebook view added earlier stays
                // there until AdMob loads and clears the container.
                ADBannerCommon(activity, adContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        bannerFB.loadAd();

    }

    private void ADBannerCommon(Activity activity, RelativeLayout adContainer) {

        // The AdMob view is added only after it loads, so a failed request leaves the container as
        // it was.
        final com.google.android.gms.ads.AdView bannerAM = new com.google.android.gms.ads.AdView(activity);
        bannerAM.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        bannerAM.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
        bannerAM.loadAd(adRequest);

        bannerAM.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

                // On AdMob failure, the StartApp banner is created and added next to whatever the
                // container already holds.
                Banner startAppBanner = new Banner(activity);
                startAppBanner.setBannerListener(new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {
                        Log.e("StartApp Banner : ", "Loaded !");
                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                        Log.e("StartApp : ", "Failed !");
                        OurAppDatabaseAdapter databaseHandler;
                        databaseHandler = new OurAppDatabaseAdapter(activity);

                        // getRecordFoundOrNot returns a count, and the house banner is added only
                        // when that count is not zero. With no stored records, the container gets
                        // no further ad.
                        int rowCount = databaseHandler.getRecordFoundOrNot();

                        if (rowCount != 0) {
                            BannerAdsDesign bannerAdsDesign = new BannerAdsDesign();
                            adContainer.addView(bannerAdsDesign.BannerAdsDesign(activity));
                        }
                    }

                    @Override
                    public void onClick(View view) {

                    }
                });
                adContainer.addView(startAppBanner);
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // Clearing first removes the Facebook banner and anything else added earlier, so
                // only the AdMob banner remains.
                adContainer.removeAllViews();
                adContainer.addView(bannerAM);
            }
        });
    }

}
