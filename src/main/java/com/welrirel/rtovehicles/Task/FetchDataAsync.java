/*
 * Loads every history row in the background and hands the newest-first list to a listener on the
 * main thread. A caller builds the task, sets the listener and then executes it.
 */
package com.welrirel.rtovehicles.Task;

import android.content.Context;
import android.os.AsyncTask;

import com.welrirel.rtovehicles.Database.VehicleDatabase;
import com.welrirel.rtovehicles.Database.VehicleTable;
import com.welrirel.rtovehicles.Intefaces.CallBackDataVehicle;

import java.util.List;

/**
 * Reads the whole search history off the main thread and hands it to the listener on the main
 * thread.
 */
public class FetchDataAsync extends AsyncTask<Void, Void, List<VehicleTable>> {

    private Context context;
    private CallBackDataVehicle listner;

    public FetchDataAsync(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The listener has to be set before the task finishes; if it is not, the result is dropped.
     */
    public void setListner(CallBackDataVehicle listner) {
        this.listner = listner;
    }

    @Override
    protected List<VehicleTable> doInBackground(Void... voids) {
        VehicleDatabase database = new VehicleDatabase(context);
        try {
            // The list is built in memory before the finally block closes the helper, so the
            // closed database does not affect the returned rows.
            return database.getAll();
        } finally {
            database.close();
        }
    }

    @Override
    protected void onPostExecute(List<VehicleTable> vehicleTables) {
        // The null check lets the task run with no listener without failing.
        if (listner != null) {
            listner.dataVehicle(vehicleTables);
        }
    }
}
