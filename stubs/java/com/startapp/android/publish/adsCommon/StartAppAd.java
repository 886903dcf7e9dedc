package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import stubs.NoFill;

/**
 * Stand-in for StartApp's interstitial: loads never fill, and a show answers adNotDisplayed.
 */
public class StartAppAd extends Ad {

    private final NoFill noFill = new NoFill();

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        noFill.answer(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Never shows anything: it posts adNotDisplayed to the main looper, while StartApp displays an
     * ad that has loaded.
     */
    public void showAd(final AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adNotDisplayed(StartAppAd.this);
            }
        });
    }
}
