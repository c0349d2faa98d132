/*
 * Holds one crop-to-stage link as a database row and a JSON object. cropTypeStageId is the primary
 * key, and the other ints tie it to a crop type, a stage and a crop, along with the days after
 * sowing and a sequence number. Every property is a primitive int, so a value never set reads as
 * 0.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * Both the public fields and the accessor pairs describe the properties for LoganSquare.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name  = "CropCropStageMapping")
public class CropCropStageMapping extends BaseEntity {

	public static final String TC_CROP_TYPE_STAGES_REMOTE_FIELD_NAME   = "CropTypeStageId";

	public static final String TC_CROP_TYPE_ID    = "CropTypeId";

	public static final String TC_STAGES_SERVER_ID      = "StageId";

	public static final String TC_CROP_ID           = "CropId";

	public static final String TC_DAYS_AFTER_SOWING = "DaysAfterSowing";

	public static final String TC_SEQUENCE_NO       = "SequenceNo";

	/**
	 * Declared as the primary key and unique in its column annotation.
	 */
	@Column(name = TC_CROP_TYPE_STAGES_REMOTE_FIELD_NAME, dataType = "integer", primaryKey = true, unique = true)
	public int cropTypeStageId;

	@Column(name = TC_CROP_TYPE_ID, dataType = "integer")
	public int cropTypeId;

	@Column(name = TC_STAGES_SERVER_ID, dataType = "integer")
	public int stageId;

	@Column(name = TC_CROP_ID, dataType = "integer")
	public int cropId;

	/**
	 * Stored as a plain int with no range check here, so negative or zero values pass through
	 * unchanged.
	 */
	@Column(name = TC_DAYS_AFTER_SOWING, dataType = "integer")
	public int daysAfterSowing;

	@Column(name = TC_SEQUENCE_NO, dataType = "integer")
	public int sequenceNo;

	public int getCropId() {
		return cropId;
	}

	public int getCropTypeId() {
		return cropTypeId;
	}

	public int getCropTypeStageId() {
		return cropTypeStageId;
	}

	public int getDaysAfterSowing() {
		return daysAfterSowing;
	}

	public int getSequenceNo() {
		return sequenceNo;
	}

	public int getStageId() {
		return stageId;
	}

	public void setCropId(int cropId) {
		this.cropId = cropId;
	}

	public void setCropTypeId(int cropTypeId) {
		this.cropTypeId = cropTypeId;
	}

	public void setCropTypeStageId(int cropTypeStageId) {
		this.cropTypeStageId = cropTypeStageId;
	}

	/**
	 * Stores whatever value JSON or the caller supplies.
	 */
	public void setDaysAfterSowing(int daysAfterSowing) {
		this.daysAfterSowing = daysAfterSowing;
	}

	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}
}
