/*
 * Carries an active ingredient's id and name on top of the BaseDTO fields, read and written as
 * JSON by ActiveIngredientMasterDTO$$JsonObjectMapper through these accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActiveIngredientMasterDTO extends BaseDTO {

	public Integer activeIngredientId;
	public String activeIngredientName;


	public Integer getActiveIngredientId() {
		return activeIngredientId;
	}

	public void setActiveIngredientId(Integer activeIngredientID) {
		this.activeIngredientId = activeIngredientID;
	}


	public String getActiveIngredientName() {
		return activeIngredientName;
	}


	public void setActiveIngredientName(String activeIngredientName) {
		this.activeIngredientName = activeIngredientName;
	}
}
