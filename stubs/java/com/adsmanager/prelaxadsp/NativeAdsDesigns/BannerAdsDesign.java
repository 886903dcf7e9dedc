package com.adsmanager.prelaxadsp.NativeAdsDesigns;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the in-house ads library's banner design: a plain view.
 */
public class BannerAdsDesign {

    public View BannerAdsDesign(Context context) {
        TextView view = new TextView(context);
        view.setText("Our apps");
        return view;
    }
}
