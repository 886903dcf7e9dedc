package com.welrirel.rtovehicles.Intefaces;

import com.welrirel.rtovehicles.Database.VehicleTable;

import java.util.List;

/**
 * Receives the vehicles read from the search history.
 */
public interface CallBackDataVehicle {

    void dataVehicle(List<VehicleTable> vehicleTable);
}
