/*
 * Holds an activity category's id, name and a second name field called categoryNameTrn on top of
 * the BaseDTO fields, read and written as JSON by ActivityCategoryDTO$$JsonObjectMapper through
 * these accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityCategoryDTO extends BaseDTO {

	public Integer activityCategoryId;
	public String categoryName;
	public String categoryNameTrn;


	public Integer getActivityCategoryId() {
		return activityCategoryId;
	}

	public void setActivityCategoryId(Integer activityCategoryId) {
		this.activityCategoryId = activityCategoryId;
	}


	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}


	public String getCategoryNameTrn() {
		return categoryNameTrn;
	}

	public void setCategoryNameTrn(String categoryNameTrn) {
		this.categoryNameTrn = categoryNameTrn;
	}
}
