/*
 * Table row for activity types. The @Column annotations bind each field to the column named by the
 * matching constant, and the public accessors are what the JSON mapper reads and writes.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * ActivityTypeMaster Entity.
 *
 */

@EntityName(name = "ActivityTypeMaster")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivityTypeMaster extends BaseEntity {

    public static final String TC_ACTIVITY_TYPE_NAME = "ActivityTypeName";
    public static final String TC_ACTIVITY_TYPE_DESC = "ActivityTypeDesc";
    /**
     * This is the column name only. In JSON the same value travels under the key "activityTypeID".
     */
    public static final String TC_ACTIVITY_TYPE_MASTER_REMOTE_ID = "ActivityTypeID";

    @Column(name = TC_ACTIVITY_TYPE_NAME, dataType = "text")
    public String activityTypeName;

    @Column(name = TC_ACTIVITY_TYPE_DESC, dataType = "text")
    public String activityTypeDesc;

    /**
     * Primary key of the table. As a primitive int it reads 0 until set, so a row built without an
     * id carries 0.
     */
    @Column(name = TC_ACTIVITY_TYPE_MASTER_REMOTE_ID, primaryKey = true, dataType = "integer", unique = true)
    public int activityTypeID;

    public String getActivityTypeDesc() {
        return this.activityTypeDesc;
    }

    public int getActivityTypeID() {
        return this.activityTypeID;
    }

    public String getActivityTypeName() {
        return this.activityTypeName;
    }

    public void setActivityTypeDesc(String activityTypeDesc) {
        this.activityTypeDesc = activityTypeDesc;
    }

    public void setActivityTypeID(int activityTypeID) {
        this.activityTypeID = activityTypeID;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }
}
