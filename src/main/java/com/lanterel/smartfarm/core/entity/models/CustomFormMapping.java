/*
 * Stored entity holding a custom form id together with activity and crop type ids, an optional
 * stage id and an activity-mapped flag. Each field is mapped to a column through the TC_ names and
 * exposed to JSON through its getters and setters.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "CustomFormMapping")
public class CustomFormMapping extends BaseEntity {

    public static final String TC_CUSTOM_FORM_MAPPING_REMOTE_ID = "CustomFormId";
    public static final String TC_STAGE_ID = "StageId";
    public static final String TC_ACTIVITY_MASTER_SERVER_ID = "ActivityId";
    public static final String TC_CROP_TYPE_ID = "CropTypeId";
    public static final String TC_IS_ACTIVITYMAPPED = "ActivityMapped";


    /**
     * customFormId is declared as the unique primary key, so rows are keyed by form id, not by
     * crop type or stage.
     */
    @Column(name = TC_CUSTOM_FORM_MAPPING_REMOTE_ID, primaryKey = true, unique = true,dataType = "integer")
    public int customFormId;

    /**
     * Boxed so that a mapping without a stage holds null instead of 0. The JSON mapper leaves it
     * out in that case.
     */
    @Column(name = TC_STAGE_ID,dataType = "integer")
    public Integer stageId;

    @Column(name = TC_ACTIVITY_MASTER_SERVER_ID,dataType = "integer")
    public int activityId;

    @Column(name = TC_CROP_TYPE_ID,dataType = "integer")
    public int cropTypeId;

    /**
     * Uses the integer column type, while JSON reads and writes it as a boolean.
     */
    @Column(name = TC_IS_ACTIVITYMAPPED,dataType = "integer")
    public boolean activityMapped;

    public int getActivityId() {
        return activityId;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public int getCustomFormId() {
        return customFormId;
    }

    public boolean isActivityMapped() {
        return activityMapped;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityMapped(boolean activityMapped) {
        this.activityMapped = activityMapped;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCustomFormId(int customFormId) {
        this.customFormId = customFormId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }
}
