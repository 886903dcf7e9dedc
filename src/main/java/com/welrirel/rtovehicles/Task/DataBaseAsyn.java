/*
 * Writes the given vehicles to the history database from AsyncTask's background thread. It opens a
 * fresh helper for each run and closes it when the run ends.
 */
package com.welrirel.rtovehicles.Task;

import android.content.Context;
import android.os.AsyncTask;

import com.welrirel.rtovehicles.Database.VehicleDatabase;
import com.welrirel.rtovehicles.Database.VehicleTable;

import java.util.ArrayList;

/**
 * Stores the looked-up vehicles in the search history, off the main thread.
 */
public class DataBaseAsyn extends AsyncTask<Void, Void, Void> {

    private Context context;
    private ArrayList<VehicleTable> vehicleTables;

    public DataBaseAsyn(Context context, ArrayList<VehicleTable> vehicleTables) {
        // Only the application context is kept, so a task that is still pending does not hold on
        // to the calling activity.
        this.context = context.getApplicationContext();
        this.vehicleTables = vehicleTables;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        VehicleDatabase database = new VehicleDatabase(context);
        try {
            // Each vehicle becomes a new row in list order, so the last one inserted gets the
            // highest id and is shown first in the history.
            for (VehicleTable vehicleTable : vehicleTables) {
                database.insert(vehicleTable);
            }
        } finally {
            // The helper is closed in finally, even if an insert throws partway through the list.
            database.close();
        }
        return null;
    }
}
