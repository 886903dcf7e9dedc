/*
 * Keeps the search history in one SQLite table of twelve text columns plus an autoincrement id.
 * insert adds a row, getAll reads every row newest first, and delete removes one row by id.
 * Callers map list positions to ids through getAll's order, so that order is the contract the
 * history screen relies on.
 */
package com.welrirel.rtovehicles.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history: one table of the vehicles that were looked up, newest first.
 */
public class VehicleDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "vehicle_history.db";
    private static final String TABLE = "vehicle";
    private static final String ID = "_id";
    /**
     * The twelve value columns, in the order of Utils.VEHICLE_TITLE.
     */
    private static final String[] COLUMNS = {"reg_no", "chassis_no", "engine_no", "fit_upto", "fuel_type",
            "insurance_upto", "maker_name", "owner_name", "reg_date", "rto_name", "vehicle_class", "fuel_norms"};

    /**
     * The version passed here is 1; raising it makes SQLite call onUpgrade, which leaves the
     * existing table as it is.
     */
    public VehicleDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The built statement reads CREATE TABLE vehicle (_id INTEGER PRIMARY KEY AUTOINCREMENT,
        // reg_no TEXT, ... , fuel_norms TEXT). AUTOINCREMENT keeps ids rising and never reuses a
        // deleted one, so the highest id is always the newest row.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String column : COLUMNS) {
            sql.append(", ").append(column).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // First version: nothing to migrate.
    }

    public void insert(VehicleTable vehicle) {
        ContentValues values = new ContentValues();
        // The vehicle must hold at least twelve values or indexing throws; its own id is ignored,
        // and the row gets a fresh one.
        for (int i = 0; i < COLUMNS.length; i++) {
            values.put(COLUMNS[i], vehicle.getValues()[i]);
        }
        // A failed insert returns -1 from SQLite, and that result is not checked here.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public List<VehicleTable> getAll() {
        List<VehicleTable> list = new ArrayList<>();
        // ID DESC puts the newest row at position 0; DeleteIdAsyn and the history list both index
        // into this order.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, ID + " DESC");
        try {
            while (cursor.moveToNext()) {
                String[] values = new String[COLUMNS.length];
                for (int i = 0; i < COLUMNS.length; i++) {
                    // getColumnIndexOrThrow fails loudly if a column is missing, instead of
                    // silently reading index -1.
                    values[i] = cursor.getString(cursor.getColumnIndexOrThrow(COLUMNS[i]));
                }
                // The row id is kept with the values so that a later delete can target this exact
                // row.
                list.add(new VehicleTable(cursor.getLong(cursor.getColumnIndexOrThrow(ID)), values));
            }
        } finally {
            // The finally block closes the cursor even when a read throws.
            cursor.close();
        }
        return list;
    }

    public void delete(long id) {
        // The id is passed as a bound argument; an id with no matching row deletes nothing.
        getWritableDatabase().delete(TABLE, ID + " = ?", new String[]{String.valueOf(id)});
    }
}
