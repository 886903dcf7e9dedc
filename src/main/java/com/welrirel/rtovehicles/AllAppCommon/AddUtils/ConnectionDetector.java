package com.welrirel.rtovehicles.AllAppCommon.AddUtils;

import android.content.Context;

import com.welrirel.rtovehicles.InternetConnection;

/**
 * The ad helpers' name for the connection check that InternetConnection holds.
 */
public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return InternetConnection.checkConnection(context);
    }
}
