/*
 * Robolectric tests for the ad helpers. They show that, with no network filling, each slot and
 * interstitial shows the in-house design only after AppTestCase.addInHouseApp adds a row, and that
 * each interstitial path still opens its destination activity. They also cover back navigation and
 * the skip screen.
 */
package com.welrirel.rtovehicles;

import android.app.Dialog;
import android.widget.RelativeLayout;

import com.welrirel.rtovehicles.Activity.ANAMInterstitial;
import com.welrirel.rtovehicles.Activity.BannerAdsOptimization;
import com.welrirel.rtovehicles.Activity.MainActivity;
import com.welrirel.rtovehicles.Activity.SearchHistoryActivity;
import com.welrirel.rtovehicles.Activity.SkipActivity;
import com.welrirel.rtovehicles.AllAppCommon.InterstitialAds;
import com.welrirel.rtovehicles.AllAppCommon.StartActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ad slots and interstitials fall through the networks, which never fill here, to the
 * in-house ads when their table has rows.
 */
public class AdsTest extends AppTestCase {

    @Test
    public void bannerCommonEndsOnTheInHouseBannerOnlyWithRows() {
        // inHouseViews counts text views in the slot, so the count is 0 with an empty in-house
        // table and 1 once a row exists.
        assertEquals(0, inHouseViews(launch(MainActivity.class).findViewById(R.id.bannerContainer)));
        addInHouseApp();
        assertEquals(1, inHouseViews(launch(MainActivity.class).findViewById(R.id.bannerContainer)));
    }

    @Test
    public void nativeBannerCommonEndsOnTheInHouseDesignOnlyWithRows() {
        assertEquals(0, inHouseViews(launch(MainActivity.class).findViewById(R.id.nativeAd)));
        addInHouseApp();
        assertEquals(1, inHouseViews(launch(MainActivity.class).findViewById(R.id.nativeAd)));
    }

    @Test
    public void nativeCommonEndsOnTheInHouseDesignOnlyWithRows() {
        assertEquals(0, inHouseViews(launch(StartActivity.class).findViewById(R.id.nativeAd)));
        addInHouseApp();
        assertEquals(1, inHouseViews(launch(StartActivity.class).findViewById(R.id.nativeAd)));
    }

    @Test
    public void bannerAddEndsOnTheInHouseBannerOnlyWithRows() {
        // The slot is a new view that is never attached, so what it holds comes only from the two
        // BannerAdd calls; settle lets their callbacks finish.
        MainActivity activity = launch(MainActivity.class);
        RelativeLayout slot = new RelativeLayout(activity);
        BannerAdsOptimization.BannerAdd(activity, slot);
        settle();
        assertEquals(0, inHouseViews(slot));
        addInHouseApp();
        BannerAdsOptimization.BannerAdd(activity, slot);
        settle();
        // After the second call the slot holds one in-house view, not two.
        assertEquals(1, inHouseViews(slot));
    }

    @Test
    public void interstitialWithRowsShowsTheInHouseDialogWhoseCloseOpensTheDestination() {
        addInHouseApp();
        StartActivity start = launch(StartActivity.class);
        // With a row present, the request shows a dialog and opens nothing yet; only tapping Close
        // starts SearchHistoryActivity and dismisses the dialog.
        InterstitialAds.loadInterstitialAd(start, start, SearchHistoryActivity.class, "True");
        assertNull(nextStarted(start));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        withText(dialog.getWindow().getDecorView(), "Close").performClick();
        assertEquals(SearchHistoryActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialAskedWhileTheFirstNetworkLoadsOpensTheDestinationAndKeepsTheRequest() {
        MainActivity source = launch(MainActivity.class);
        InterstitialAds.loadInterstitialAdLoaded(source, source, SearchHistoryActivity.class, "True");
        // The request comes straight after the preload, before settle, so the destination opens at
        // once while RequestFlag stays true.
        InterstitialAds.loadInterstitialAd(source, source, SearchHistoryActivity.class, "True");
        assertEquals(SearchHistoryActivity.class.getName(), nextStarted(source).getComponent().getClassName());
        assertTrue(InterstitialAds.RequestFlag);
    }

    @Test
    public void anamInterstitialTrueOpensTheDestinationAndFinishesTheSource() {
        MainActivity source = launch(MainActivity.class);
        // With "True", ANAMInterstitial opens the destination and finishes the source after settle
        // runs its tasks.
        ANAMInterstitial.loadANAMInterstitialAd(source, source, SearchHistoryActivity.class, "True");
        settle();
        assertEquals(SearchHistoryActivity.class.getName(), nextStarted(source).getComponent().getClassName());
        assertTrue(source.isFinishing());
    }

    @Test
    public void anamInterstitialClosedAdOpensTheDestinationOnce() {
        MainActivity source = launch(MainActivity.class);
        ANAMInterstitial.loadANAMInterstitialAdLoaded(source, source, SearchHistoryActivity.class, "Fail");
        settle();
        // The flag and a stub ad are forced in: the stub is always ready and calls adHidden as
        // soon as it is shown, standing for an ad the user closed.
        ANAMInterstitial.LoadedFlag = true;
        ANAMInterstitial.startAppAd = new StartAppAd(source) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void showAd(AdDisplayListener listener) {
                listener.adHidden(this);
            }
        };
        ANAMInterstitial.loadANAMInterstitialAd(source, source, SearchHistoryActivity.class, "True");
        assertEquals(SearchHistoryActivity.class.getName(), nextStarted(source).getComponent().getClassName());
        settle();
        // getNextStartedActivity removes each intent it returns, so a null here shows the
        // destination was started only once.
        assertNull(nextStarted(source));
    }

    @Test
    public void backOpensTheDestinationDirectlyThenThroughTheStartAppInterstitial() {
        // onback is reset only in setUp, so the second pass starts from the counter left by the
        // first, which is what makes the two presses take different paths.
        for (int press = 1; press <= 2; press++) {
            MainActivity activity = launch(MainActivity.class);
            activity.onBackPressed();
            settle();
            assertEquals(StartActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void skipActivityGoesOnToStartActivity() {
        SkipActivity direct = launch(SkipActivity.class);
        // With an empty in-house table, SkipActivity moves straight on to StartActivity.
        assertEquals(StartActivity.class.getName(), nextStarted(direct).getComponent().getClassName());

        addInHouseApp();
        SkipActivity skip = launch(SkipActivity.class);
        // With a row present, nothing starts until Skip is tapped inside skipContainer.
        assertNull(nextStarted(skip));
        withText(skip.findViewById(R.id.skipContainer), "Skip").performClick();
        assertEquals(StartActivity.class.getName(), nextStarted(skip).getComponent().getClassName());
    }
}
