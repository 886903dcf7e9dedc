/*
 * Start screen that preloads an interstitial bound for MainActivity as soon as it is created and
 * fills its banner and native ad slots. Its three buttons then lead to MainActivity, a rating
 * dialog or the maker's other apps through the shared ad and utility helpers, which hold the
 * interstitial state that the start button reads.
 */
package com.welrirel.rtovehicles.AllAppCommon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welrirel.rtovehicles.Activity.CommonUtilities;
import com.welrirel.rtovehicles.Activity.MainActivity;
import com.welrirel.rtovehicles.R;

/**
 * Start screen: it preloads the interstitial, opens the search screen, and offers rating the app
 * and the maker's other apps.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout banner;
    FrameLayout nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The preload runs here, before any tap, so that a later start tap can find
        // InterstitialAds.RequestFlag already set; MainActivity is given as the screen to open
        // afterwards.
        InterstitialAds.loadInterstitialAdLoaded(StartActivity.this, StartActivity.this, MainActivity.class, "True");

        findViewById(R.id.start_btn).setOnClickListener(this);
        findViewById(R.id.rate_btn).setOnClickListener(this);
        findViewById(R.id.more_btn).setOnClickListener(this);

        banner = findViewById(R.id.bannerContainer);
        // The helper objects are not kept: filling the slot happens inside their constructors, and
        // AdsTest checks that the slot ends on the in-house banner.
        new BannerCommon(StartActivity.this, banner);

        nativeAd = findViewById(R.id.nativeAd);
        // Same pattern for the native slot; AdsTest launches this screen to check that the slot
        // ends on the in-house design only when that table has rows.
        new NativeCommon(StartActivity.this, nativeAd);
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.start_btn:
                // As MainActivity opens the history: through InterstitialAds unless a request is
                // in flight.
                if (InterstitialAds.RequestFlag == false) {
                    InterstitialAds.loadInterstitialAd(StartActivity.this, StartActivity.this, MainActivity.class, "True");
                } else {
                    // The direct intent skips the ad helpers entirely, so a tap while the preload
                    // is still running never waits on it.
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            case R.id.rate_btn:
                CommonUtilities.ratingDialog(this);
                break;
            case R.id.more_btn:
                CommonUtilities.moreApps(this);
                break;
        }
    }
}
