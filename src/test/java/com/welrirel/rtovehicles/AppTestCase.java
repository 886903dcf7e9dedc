/*
 * Base class for the app tests. It runs each test under Robolectric, routes AsyncTask work to a
 * paused executor that only settle drains, and resets the static ad flags and ad objects before
 * every test. Its helpers launch activities, read started intents, seed the in-house ads table and
 * walk view trees for text.
 */
package com.welrirel.rtovehicles;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsmanager.prelaxadsp.adapter.OurAppDatabaseAdapter;
import com.welrirel.rtovehicles.Activity.ANAMInterstitial;
import com.welrirel.rtovehicles.Activity.CommonUtilities;
import com.welrirel.rtovehicles.AllAppCommon.InterstitialAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric with its background tasks on a paused executor, and clears the
 * ad helpers' static state, which outlives a test in Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected Context context;
    /**
     * Background tasks queue here and run only when settle calls runAll, so a test decides when
     * background work happens.
     */
    private final PausedExecutorService executor = new PausedExecutorService();

    @Before
    public void setUpApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // Reflection reaches these static fields whether or not they are public; null is the
        // receiver because they are static.
        for (String flag : new String[]{"LoadedFlag", "RequestFlag"}) {
            Field field = InterstitialAds.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.setBoolean(null, false);
        }
        for (String ad : new String[]{"ANInterstitialAd", "AMInterstitial", "startAppAd"}) {
            Field field = InterstitialAds.class.getDeclaredField(ad);
            field.setAccessible(true);
            field.set(null, null);
        }
        // These two statics are reset as well, so a flag set by one test cannot change the path
        // another test takes.
        ANAMInterstitial.LoadedFlag = false;
        CommonUtilities.onback = 0;
    }

    @After
    public void tearDownApp() {
        // shutdownNow drops any tasks still queued, so none of them leak into the next test.
        executor.shutdownNow();
    }

    /** Runs posted and delayed callbacks (layout passes too) and background tasks until none is left. */
    protected void settle() {
        // The main looper can queue background tasks, and their onPostExecute posts back to the
        // main looper, so the two are drained in turn until a pass of the executor runs nothing.
        do {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        } while (executor.runAll() > 0);
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setup drives the activity through create, start and resume to visible before the queued
        // work is settled.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(context, activityClass));
    }

    protected static Intent nextStarted(Activity activity) {
        // This returns null once every started intent has been taken.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** One cross-promoted app in the in-house ads table. */
    protected void addInHouseApp() {
        // The adapter is run once before the direct insert, which writes to the same database name
        // and table that the adapter uses.
        new OurAppDatabaseAdapter(context).getRecordFoundOrNot();
        SQLiteDatabase db = context.openOrCreateDatabase(OurAppDatabaseAdapter.DATABASE_NAME, 0, null);
        ContentValues values = new ContentValues();
        // Only app_name is set, and the row's other columns stay null.
        values.put("app_name", "Example app");
        db.insert(OurAppDatabaseAdapter.TABLE, null, values);
        db.close();
    }

    /** The in-house designs are the only text views the ad slots receive. */
    protected static int inHouseViews(View slot) {
        return texts(slot).size();
    }

    /**
     * The walk is depth-first in child order, so texts come out in layout order; a Button is a
     * TextView, so button labels are included.
     */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * This returns the first match found depth-first, or null when no view has that exact text.
     */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
