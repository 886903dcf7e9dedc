package com.adsmanager.prelaxadsp.InterstitialAdsDesign;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the in-house ads library's interstitial: a plain dialog whose close control calls
 * the listener set when it is clicked.
 */
public class D16InterstitialAds extends Dialog {

    private InterstitialAdsListener.OnCloseListener onCloseListener;

    public D16InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseListener != null) {
                    onCloseListener.onClick();
                }
            }
        });
        setContentView(close);
    }

    /**
     * Animations are the library's rendering, which is not rebuilt.
     */
    public void setAnimationEnable(boolean enable) {
    }

    public void setOnCloseListener(InterstitialAdsListener.OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
