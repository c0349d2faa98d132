/*
 * Stores a link between a crop, a crop type, an issue and an issue type as a row of the
 * CropIssueMapping table and as JSON. @Column maps each int field to a column, with
 * cropTypeIssueId as the key. @JsonObject exposes the getters and setters that
 * CropIssueMapping$$JsonObjectMapper reads and writes.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "CropIssueMapping")
public class CropIssueMapping extends BaseEntity {

    /**
     * Several constant names differ from the columns they hold (TC_ALERT_REMOTE_ID holds
     * "IssueId"), so match columns by the value, not the name; the JSON keys are the same words
     * starting lower-case.
     */
    public static final String TC_CROP_ISSUE_MAPPING_REMOTE_ID = "CropTypeIssueId";
    public static final String TC_ALERT_REMOTE_ID = "IssueId";
    public static final String TC_CROP_TYPE_ID = "CropTypeId";
    public static final String TC_CROP_REMOTE_ID = "CropId";
    public static final String TC_ALERT_TYPE_SERVER_ID = "IssueTypeId";


    /**
     * The primary key and unique, so each row needs its own cropTypeIssueId; an object parsed
     * without this key keeps 0.
     */
    @Column(name = TC_CROP_ISSUE_MAPPING_REMOTE_ID, dataType = "integer", primaryKey = true, unique = true)
    public int cropTypeIssueId;

    @Column(name = TC_ALERT_REMOTE_ID, dataType = "integer")
    public int issueId;

    @Column(name = TC_CROP_TYPE_ID, dataType = "integer")
    public int cropTypeId;

    @Column(name = TC_CROP_REMOTE_ID, dataType = "integer")
    public int cropId;

    /**
     * Like every column here, an int that is 0 when the JSON key is missing or null.
     */
    @Column(name = TC_ALERT_TYPE_SERVER_ID, dataType = "integer")
    public int issueTypeId;


    /**
     * These accessors are what the JSON mapper calls, so renaming them changes the JSON keys.
     */
    public int getCropId() {
        return cropId;
    }

    public int getCropTypeId() {
        return cropTypeId;
    }

    public int getCropTypeIssueId() {
        return cropTypeIssueId;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getIssueTypeId() {
        return issueTypeId;
    }

    /**
     * The setters store their argument unchanged, with no range or existence check.
     */
    public void setCropId(int cropId) {
        this.cropId = cropId;
    }

    public void setCropTypeId(int cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCropTypeIssueId(int cropTypeIssueId) {
        this.cropTypeIssueId = cropTypeIssueId;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setIssueTypeId(int issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

}
