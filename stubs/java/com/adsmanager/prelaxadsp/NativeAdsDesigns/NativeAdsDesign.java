package com.adsmanager.prelaxadsp.NativeAdsDesigns;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the in-house ads library's native designs: plain views.
 */
public class NativeAdsDesign {

    public View NativeBannerAdsDesign(Context context) {
        return new BannerAdsDesign().BannerAdsDesign(context);
    }

    public View NativeAdsDesigns(Context context) {
        return new BannerAdsDesign().BannerAdsDesign(context);
    }
}
