/*
 * Holds one crop's id, name, type code, type description, type id and management type id, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the fields to a Parcel,
 * and CREATOR turns a Parcel back into an object through the Parcel constructor, so both must use
 * the same field order.
 */
package com.lanterel.smartfarm.core.entity.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class CropInfoDTO implements Parcelable {
	public Integer cropId;
	public String cropName;
	public String cropTypeCode;
	public String cropTypeDesc;
	public Integer cropTypeId;
	public Integer managementTypeId;

	public Integer getCropId() {
		return cropId;
	}

	public String getCropName() {
		return cropName;
	}

	public String getCropTypeCode() {
		return cropTypeCode;
	}

	public String getCropTypeDesc() {
		return cropTypeDesc;
	}

	public Integer getCropTypeId() {
		return cropTypeId;
	}

	public Integer getManagementTypeId() {
		return managementTypeId;
	}

	//setter methods
	public void setCropId(Integer cropId) {
		this.cropId = cropId;
	}

	public void setCropName(String cropName) {
		this.cropName = cropName;
	}

	public void setCropTypeCode(String cropTypeCode) {
		this.cropTypeCode = cropTypeCode;
	}

	public void setCropTypeDesc(String cropTypeDesc) {
		this.cropTypeDesc = cropTypeDesc;
	}

	public void setCropTypeId(Integer cropTypeId) {
		this.cropTypeId = cropTypeId;
	}

	public void setManagementTypeId(Integer managementTypeId) {
		this.managementTypeId = managementTypeId;
	}


	//PARCEL OPREATION
	public CropInfoDTO() {
	}

	/**
	 * Reads the fields in the order writeToParcel writes them: type description, type id, crop id,
	 * name, type code, management type id. If one side is reordered and the other is not, every
	 * later value lands in the wrong field.
	 */
	public CropInfoDTO(Parcel in) {
		cropTypeDesc = in.readString();
		// readValue pairs with writeValue, which also records the value's type, so a null Integer
		// comes back as null.
		cropTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
		cropId = (Integer) in.readValue(Integer.class.getClassLoader());
		cropName = in.readString();
		cropTypeCode = in.readString();
		managementTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		// Returns 0 because nothing here writes file descriptors or other special Parcel contents.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cropTypeDesc);
		dest.writeValue(cropTypeId);
		dest.writeValue(cropId);
		dest.writeString(cropName);
		dest.writeString(cropTypeCode);
		dest.writeValue(managementTypeId);
	}

	public static final Creator<CropInfoDTO> CREATOR = new Creator<CropInfoDTO>() {
		@Override
		public CropInfoDTO createFromParcel(Parcel source) {
			return new CropInfoDTO(source);
		}

		@Override
		public CropInfoDTO[] newArray(int size) {
			return new CropInfoDTO[size];
		}
	};
}
