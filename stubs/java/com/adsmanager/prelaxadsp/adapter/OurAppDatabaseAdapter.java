package com.adsmanager.prelaxadsp.adapter;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the in-house ads library's store: a local table of the maker's cross-promoted apps,
 * empty on a new install (the library's server that fills it is not rebuilt).
 */
public class OurAppDatabaseAdapter {

    public static final String DATABASE_NAME = "our_apps.db";
    public static final String TABLE = "our_apps";

    private final SQLiteOpenHelper helper;

    public OurAppDatabaseAdapter(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, app_name TEXT, package_name TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The number of cross-promoted apps stored.
     */
    public int getRecordFoundOrNot() {
        try {
            return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
        } finally {
            helper.close();
        }
    }
}
