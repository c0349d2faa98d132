/*
 * Uses the same five field names as SubVarietyDTO, without the Trn strings, and implements
 * Parcelable so an instance can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor must keep the same order: description, sequenceNumber,
 * cropTypeId, subVarietyId, name. Swapping any two of these would put values into the wrong fields
 * on reading.
 */
package com.lanterel.smartfarm.core.entity.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class SubVarietyInfoDTO implements Parcelable {
    public Integer cropTypeId;
    public Integer sequenceNumber;
    public String subVarietyDesc;
    public Integer subVarietyId;
    public String subVarietyName;

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public String getSubVarietyDesc() {
        return subVarietyDesc;
    }

    public Integer getSubVarietyId() {
        return subVarietyId;
    }

    public String getSubVarietyName() {
        return subVarietyName;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setSubVarietyDesc(String subVarietyDesc) {
        this.subVarietyDesc = subVarietyDesc;
    }

    public void setSubVarietyId(Integer subVarietyId) {
        this.subVarietyId = subVarietyId;
    }

    public void setSubVarietyName(String subVarietyName) {
        this.subVarietyName = subVarietyName;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so both String fields keep a
        // null through the round trip.
        dest.writeString(subVarietyDesc);
        // writeValue accepts a boxed Integer, so sequenceNumber, cropTypeId and subVarietyId
        // may be null when writing.
        dest.writeValue(sequenceNumber);
        dest.writeValue(cropTypeId);
        dest.writeValue(subVarietyId);
        dest.writeString(subVarietyName);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Parcelable.Creator<SubVarietyInfoDTO> CREATOR = new Parcelable.Creator<SubVarietyInfoDTO>() {
        @Override
        public SubVarietyInfoDTO createFromParcel(Parcel in) {
            return new SubVarietyInfoDTO(in);
        }

        @Override
        public SubVarietyInfoDTO[] newArray(int size) {
            return new SubVarietyInfoDTO[size];
        }
    };

    public SubVarietyInfoDTO(Parcel parcel) {
        subVarietyDesc = parcel.readString();
        // Each value is read back as a boxed Integer, so these fields keep a null written to
        // the parcel.
        sequenceNumber = (Integer) parcel.readValue(Integer.class.getClassLoader());
        cropTypeId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        subVarietyId = (Integer) parcel.readValue(Integer.class.getClassLoader());
        subVarietyName = parcel.readString();
    }

    /**
     * Needed for plain construction, since declaring the Parcel constructor removes Java's
     * implicit default constructor.
     */
    public SubVarietyInfoDTO() {

    }
}
