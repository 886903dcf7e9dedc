/*
 * Fills a given RelativeLayout with an ad, trying a Facebook Audience Network native banner first,
 * then a Google Mobile Ads large banner, then an in-house native banner. The constructor starts
 * the chain by registering a listener and calling loadAd. Its onError callback calls
 * ADNativeBannerCommon. That method's listener either swaps the AdMob view into the layout or,
 * when that load also fails, adds the in-house design if its database reports records. Every
 * callback captures the same activity and layout, so each fallback draws into the container that
 * was passed in.
 */
package com.welrirel.rtovehicles.Activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.adsmanager.prelaxadsp.NativeAdsDesigns.NativeAdsDesign;
import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class NativeBannerCommon {

    /**
     * All work happens in the constructor, and the object keeps no fields, so callers construct it
     * and discard the reference.
     */
    public NativeBannerCommon(final Activity activity, final RelativeLayout relativeLayout) {

        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, "YOUR_FB_PLACEMENT_ID");
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("NativeBanner Ad", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob banner
                ADNativeBannerCommon(activity, relativeLayout);
                // Native ad failed to load
                Log.e("NativeBanner Ad", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                View adView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120);
                relativeLayout.addView(adView);
                Log.d("NativeBanner Ad", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("NativeBanner Ad", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("NativeBanner Ad", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }

    /**
     * Runs only from the Facebook onError callback, which makes the AdMob banner the second choice
     * in the chain.
     */
    private void ADNativeBannerCommon(final Activity activity, final RelativeLayout relativeLayout) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.setAdUnitId(CommonUtilities.AM_BANNER_ON_HOME);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // Clearing first makes the AdMob banner the layout's only child, whatever an
                // earlier step may have added.
                relativeLayout.removeAllViews();
                relativeLayout.addView(adView);

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Show an in-house ad when any records are available
                OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(activity);
                // Any nonzero result adds the in-house banner. Zero leaves the layout as it was,
                // so the container can end up empty.
                int rec = db.getRecordFoundOrNot();
                if (rec != 0) {
                    NativeAdsDesign adsDesign = new NativeAdsDesign();
                    relativeLayout.addView(adsDesign.NativeBannerAdsDesign(activity));
                }

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

        });


    }


}
