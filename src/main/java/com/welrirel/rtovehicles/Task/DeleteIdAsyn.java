/*
 * Deletes one history row chosen by its list position rather than its id. It runs on AsyncTask's
 * background thread with a fresh database helper.
 */
package com.welrirel.rtovehicles.Task;

import android.content.Context;
import android.os.AsyncTask;

import com.welrirel.rtovehicles.Database.VehicleDatabase;

/**
 * Deletes the history record at a position of the order that FetchDataAsync returns.
 */
public class DeleteIdAsyn extends AsyncTask<Void, Void, Void> {

    private Context context;
    private int position;

    public DeleteIdAsyn(Context context, int position) {
        this.context = context.getApplicationContext();
        this.position = position;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        VehicleDatabase database = new VehicleDatabase(context);
        try {
            // The whole history is reread newest first, the entry at the position is taken and its
            // id is deleted. For example, position 1 among rows with ids 3, 2 and 1 deletes id 2.
            // A position out of range throws IndexOutOfBoundsException.
            database.delete(database.getAll().get(position).getId());
        } finally {
            database.close();
        }
        return null;
    }
}
