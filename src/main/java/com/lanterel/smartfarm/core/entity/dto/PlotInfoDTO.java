/*
 * Carries a plot's crop type id, plot name, elnoTorLocalId, crop name and crop description between
 * Android components as a Parcelable. Fields go into the Parcel in writeToParcel and come back out
 * in the Parcel constructor, and the two must use the same order.
 */
package com.lanterel.smartfarm.core.entity.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PlotInfoDTO implements Parcelable {

    public int cropTypeId;
    public String plotName;
    public int elnoTorLocalId;
    public String cropName;
    public String cropDescription;

    public String getCropDescription() {
        return cropDescription;
    }

    public String getCropName() {
        return cropName;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public int getElnoTorLocalId() {
        return elnoTorLocalId;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setCropDescription(String cropDescription) {
        this.cropDescription = cropDescription;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setElnoTorLocalId(int elnoTorLocalId) {
        this.elnoTorLocalId = elnoTorLocalId;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order int, string, int, string, string must match the Parcel constructor.
        // Reordering or adding a field here without the same change there shifts every later read
        // onto the wrong value.
        parcel.writeInt(cropTypeId);
        parcel.writeString(plotName);
        parcel.writeInt(elnoTorLocalId);
        parcel.writeString(cropName);
        parcel.writeString(cropDescription);
    }

    /**
     * Android finds this field by name when rebuilding objects, so it must stay public, static and
     * named CREATOR. newArray supplies typed arrays for parcelled collections.
     */
    public static final Parcelable.Creator<PlotInfoDTO> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new PlotInfoDTO(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new PlotInfoDTO[size];
        }
    };

    public PlotInfoDTO(Parcel parcel) {
        // Reads mirror writeToParcel step for step. A string written as null comes back as null.
        this.cropTypeId = parcel.readInt();
        this.plotName = parcel.readString();
        this.elnoTorLocalId = parcel.readInt();
        this.cropName = parcel.readString();
        this.cropDescription = parcel.readString();
    }

    /**
     * Ints start at 0 and strings at null until the setters fill them.
     */
    public PlotInfoDTO() {
    }
}
