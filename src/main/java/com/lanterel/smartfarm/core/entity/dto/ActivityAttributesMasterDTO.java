/*
 * Holds an activity attribute's id, name and a second name field called attributeNameTrn on top of
 * the BaseDTO fields, read and written as JSON by ActivityAttributesMasterDTO$$JsonObjectMapper.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityAttributesMasterDTO extends BaseDTO {

	public Integer attributeId;
	public String attributeName;
	public String attributeNameTrn;


	public Integer getAttributeId() {
		return attributeId;
	}

	public void setAttributeId(Integer attributeId) {
		this.attributeId = attributeId;
	}


	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}


	public String getAttributeNameTrn() {
		return attributeNameTrn;
	}

	public void setAttributeNameTrn(String attributeNameTrn) {
		this.attributeNameTrn = attributeNameTrn;
	}
}
