package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Facebook Audience Network's banner: a plain, empty view that loads as the other ad
 * stand-ins do and never fills.
 */
public class AdView extends View implements Ad {

    private final LoadableAd<AdListener> loader = new LoadableAd<AdListener>() {
    };

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty, it takes no room in its container.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdListener(AdListener listener) {
        loader.setAdListener(listener);
    }

    public void loadAd() {
        loader.loadAd();
    }
}
