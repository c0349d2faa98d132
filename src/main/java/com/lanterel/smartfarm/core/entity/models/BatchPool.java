/*
 * Holds a text batch number and a nullable integer used value in the BatchPool table, alongside
 * the audit columns inherited from BaseEntity.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "BatchPool")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BatchPool extends BaseEntity {
	public static final String TC_BATCH_POOL_BATCH_NUMBER = "BatchNumber";
	public static final String TC_BATCH_POOL_IS_USED = "Used";

	@Column(name = TC_BATCH_POOL_BATCH_NUMBER, dataType = "text")
	public String batchNumber;

	/**
	 * Boxed, so an unset value stays null and the JSON mapper leaves it out.
	 */
	@Column(name = TC_BATCH_POOL_IS_USED, dataType = "integer")
	public Integer used;

	public String getBatchNumber() {
		return batchNumber;
	}

	public Integer getUsed() {
		return used;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public void setUsed(Integer used) {
		this.used = used;
	}

}
