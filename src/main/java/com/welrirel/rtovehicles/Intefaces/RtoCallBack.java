package com.welrirel.rtovehicles.Intefaces;

import com.welrirel.rtovehicles.Database.VehicleTable;

import java.util.ArrayList;

/**
 * Outcome of a registration lookup: the found vehicles (null when the number does not exist), or
 * a message when the site could not answer.
 */
public interface RtoCallBack {

    void getRtoData(ArrayList<VehicleTable> vehicleTableList);

    void getRtoMessage(String message);
}
