/*
 * A vehicle record is a fixed-position array of twelve strings plus a row id, and each getter
 * reads one slot. It is Parcelable so that lists of records can travel between screens in intents,
 * and the parcel constructor reads fields in the same order that writeToParcel writes them.
 */
package com.welrirel.rtovehicles.Database;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vehicle's registration details, held in the order of Utils.VEHICLE_TITLE. The id is the
 * history row that stores it, 0 while it is not stored.
 */
public class VehicleTable implements Parcelable {

    private long id;
    /**
     * The array is held as given and is not copied, so changing it through getValues changes the
     * record. Getters assume at least twelve entries.
     */
    private String[] values;

    public VehicleTable(long id, String[] values) {
        this.id = id;
        this.values = values;
    }

    /**
     * The read order, a long and then a string array, must match writeToParcel exactly, or the
     * fields come back shifted.
     */
    protected VehicleTable(Parcel in) {
        id = in.readLong();
        values = in.createStringArray();
    }

    public long getId() {
        return id;
    }

    public String[] getValues() {
        return values;
    }

    /**
     * Slots 0 to 11 follow the same order as the COLUMNS array in VehicleDatabase.
     */
    public String getRegNo() {
        return values[0];
    }

    public String getChassisNo() {
        return values[1];
    }

    public String getEngineNo() {
        return values[2];
    }

    public String getFitUpto() {
        return values[3];
    }

    public String getFuelType() {
        return values[4];
    }

    public String getInsuranceUpto() {
        return values[5];
    }

    public String getMakerName() {
        return values[6];
    }

    public String getOwnerName() {
        return values[7];
    }

    public String getRegDate() {
        return values[8];
    }

    public String getRtoName() {
        return values[9];
    }

    public String getVehicleClass() {
        return values[10];
    }

    public String getFuelNorms() {
        return values[11];
    }

    @Override
    public int describeContents() {
        // The record holds no file descriptors, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeStringArray(values);
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling, for example for the list
     * that HistoryTest puts under Utils.BUNDLE_REG_LIST.
     */
    public static final Creator<VehicleTable> CREATOR = new Creator<VehicleTable>() {
        @Override
        public VehicleTable createFromParcel(Parcel in) {
            return new VehicleTable(in);
        }

        @Override
        public VehicleTable[] newArray(int size) {
            return new VehicleTable[size];
        }
    };
}
