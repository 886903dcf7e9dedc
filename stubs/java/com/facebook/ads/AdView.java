package com.facebook.ads;

import android.content.Context;
import android.view.View;

import stubs.NoFill;

/**
 * Stand-in for Facebook Audience Network's banner: a plain, empty view whose loads never fill.
 */
public class AdView extends View implements Ad {

    private final NoFill noFill = new NoFill();
    private AdListener listener;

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
        this.listener = listener;
    }

    public void loadAd() {
        noFill.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdView.this, AdError.NO_FILL);
                }
            }
        });
    }
}
