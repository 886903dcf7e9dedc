/*
 * Checks AppPrefs against the preferences file that it reads and writes.
 */
package com.welrirel.rtovehicles;

import android.content.Context;

import com.welrirel.rtovehicles.AllAppCommon.AppPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AppPrefsTest extends AppTestCase {

    @Test
    public void theFirstTimeFlagIsKeptAndBit128IsRead() {
        // A fresh install reads the first-time flag as an empty string.
        assertEquals("", new AppPrefs(context).getisFirstTime());
        new AppPrefs(context).setisFirstTime("no");
        assertEquals("no", new AppPrefs(context).getisFirstTime());

        // The value is written straight into the USER_PREFS file under key BIT128, and commit
        // saves it at once, so getText is shown to read that key.
        context.getSharedPreferences(AppPrefs.USER_PREFS, Context.MODE_PRIVATE).edit().putString("BIT128", "value").commit();
        assertEquals("value", new AppPrefs(context).getText());
    }
}
