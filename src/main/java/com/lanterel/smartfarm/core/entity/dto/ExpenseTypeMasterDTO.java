/*
 * Holds one expense type: its id, its display name and an optional parent type id. The parent id
 * lets types form a hierarchy.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExpenseTypeMasterDTO extends BaseDTO {


	/**
	 * The id is boxed, so it can be null before it is assigned.
	 */
	public Integer expenceTypeId;
	public String expenceType;

	public String getExpenceType() {
		return expenceType;
	}

	public void setExpenceType(String expenceType) {
		this.expenceType = expenceType;
	}

	public Integer getExpenceTypeId() {
		return expenceTypeId;
	}

	public void setExpenceTypeId(Integer expenceTypeId) {
		this.expenceTypeId = expenceTypeId;
	}

	public Integer getExpenseParentTypeId() {
		return expenseParentTypeId;
	}

	public void setExpenseParentTypeId(Integer expenseParentTypeId) {
		this.expenseParentTypeId = expenseParentTypeId;
	}

	/**
	 * The parent type id is declared after the accessors but is mapped like the other fields. A
	 * null value means no parent, and that key is then left out of the JSON.
	 */
	public Integer expenseParentTypeId;
}
