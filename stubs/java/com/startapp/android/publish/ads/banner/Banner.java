package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

import stubs.NoFill;

/**
 * Stand-in for StartApp's banner: a plain, empty view that starts loading when it is made and
 * never fills; the answer goes to the listener set when it arrives.
 */
public class Banner extends View {

    private BannerListener listener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, BannerListener listener) {
        super(context);
        this.listener = listener;
        new NoFill().answer(new Runnable() {
            @Override
            public void run() {
                if (Banner.this.listener != null) {
                    Banner.this.listener.onFailedToReceiveAd(Banner.this);
                }
            }
        });
    }

    /**
     * Empty, it takes no room in its container.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
