package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Same mapping rules as LocationMasterDTO: a boxed locationTypeId stays null when absent, and
 * every field needs a matching key in LocationTypeMasterDTO$$JsonObjectMapper.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LocationTypeMasterDTO extends BaseDTO {
	
	/**
	 * The Trn fields are separate keys with their own mapper entries. Nothing here copies or
	 * derives them from comments and locationTypeDesc.
	 */
	public String comments;
	public String commentsTrn;
	public String locationTypeDesc; 
	public String locationTypeDescTrn;
	public Integer locationTypeId;
	
	/**
	 * The mapper builds instances through this no-argument constructor, so it must stay public.
	 */
	public LocationTypeMasterDTO() {
		super();
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @return the commentsTrn
	 */
	public String getCommentsTrn() {
		return commentsTrn;
	}

	/**
	 * @return the locationTypeDesc
	 */
	public String getLocationTypeDesc() {
		return locationTypeDesc;
	}

	/**
	 * @return the locationTypeDescTrn
	 */
	public String getLocationTypeDescTrn() {
		return locationTypeDescTrn;
	}

	/**
	 * @return the locationTypeId
	 */
	public Integer getLocationTypeId() {
		return locationTypeId;
	}

	/**
	 * @param comments the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * @param commentsTrn the commentsTrn to set
	 */
	public void setCommentsTrn(String commentsTrn) {
		this.commentsTrn = commentsTrn;
	}

	/**
	 * @param locationTypeDesc the locationTypeDesc to set
	 */
	public void setLocationTypeDesc(String locationTypeDesc) {
		this.locationTypeDesc = locationTypeDesc;
	}

	/**
	 * @param locationTypeDescTrn the locationTypeDescTrn to set
	 */
	public void setLocationTypeDescTrn(String locationTypeDescTrn) {
		this.locationTypeDescTrn = locationTypeDescTrn;
	}

	/**
	 * @param locationTypeId the locationTypeId to set
	 */
	public void setLocationTypeId(Integer locationTypeId) {
		this.locationTypeId = locationTypeId;
	}
}
