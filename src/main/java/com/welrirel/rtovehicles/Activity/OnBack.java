/*
 * Routes a back press through a StartApp interstitial on alternate presses, then opens the
 * destination activity and finishes the current one. onBackPressed reads the shared counter
 * CommonUtilities.onback, which callers increment before calling. Every branch ends in callHome.
 */
package com.welrirel.rtovehicles.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class OnBack {

    /**
     * Even counter values show the ad and odd values navigate at once. If the counter starts at 0
     * and callers increment first, press one gives 1 and goes straight home, and press two gives 2
     * and shows the ad.
     */
    public static void onBackPressed(final Context mcontext, final Class destination) {
        StartAppAd startAppAd = new StartAppAd(mcontext);

            // Show an interstitial on every other back press
            if (CommonUtilities.onback % 2 == 0) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        OnBack.callHome(mcontext,destination);
                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                     // Both adHidden and adNotDisplayed lead to callHome, so navigation happens
                     // whether or not the interstitial appears.
                     OnBack.callHome(mcontext,destination);
                    }
                });
            } else {
                OnBack.callHome(mcontext,destination);

            }

    }

    /**
     * The context is cast to Activity so it can be finished, which means a non-Activity context
     * throws ClassCastException here.
     */
    public static void callHome(Context context, Class destination) {
        Intent i = new Intent(context, destination);
        context.startActivity(i);
        ((Activity) context).finish();
    }


}
