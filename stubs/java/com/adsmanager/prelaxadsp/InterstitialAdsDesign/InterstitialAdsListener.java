package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

/**
 * Stand-in for the in-house ads library's interstitial listener.
 */
public interface InterstitialAdsListener {

    interface OnCloseListener {
        void onClick();
    }
}
