/*
 * Wraps the private "USER PREFS" SharedPreferences file, reading and writing the isFirstTime
 * string and reading the BIT128 string. One editor is created in the constructor and reused for
 * every write.
 */
package com.welrirel.rtovehicles.AllAppCommon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public static final String USER_PREFS = "USER PREFS";

    public String BIT128 = "BIT128";
    public String isFirstTime = "isFirstTime";

    @SuppressLint("CommitPrefEdits")
    public AppPrefs(final Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public String getisFirstTime() {
        // Returns an empty string when the value was never written.
        return appSharedPref.getString(isFirstTime, "");
    }

    public void setisFirstTime(final String pref) {
        // commit writes synchronously, so the value is stored by the time this returns.
        prefEditor.putString(isFirstTime, pref).commit();
    }

    public String getText() {
        return appSharedPref.getString(BIT128, "");
    }
}
