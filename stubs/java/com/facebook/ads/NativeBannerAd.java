package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's native banner ad: it never loads.
 */
public class NativeBannerAd extends LoadableAd<NativeAdListener> {

    public NativeBannerAd(Context context, String placementId) {
    }
}
