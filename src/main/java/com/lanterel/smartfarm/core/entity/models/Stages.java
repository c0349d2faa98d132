/*
 * Holds one crop stage record, keyed by stageId, with a name, a description and translated
 * versions of both. The translated getters return the translated text when it is non-empty and
 * otherwise the base text. The stored fields themselves keep whatever value was last set.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "Stages")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Stages extends BaseEntity {

    public static final String TC_STAGE_REMOTE_ID_FIELD_NAME = "StageId";
    public static final String TC_STAGE_NAME = "StageName";
    public static final String TC_STAGE_NAME_TRANSLATED = "StageNameTrn";
    public static final String TC_STAGE_DESCRIPTION_TRANSLATED = "DescriptionTrn";
    public static final String TC_STAGE_DESCRIPTION = "Description";

    /**
     * The row key. A parsed stage without an id gets 0.
     */
    @Column(name = TC_STAGE_REMOTE_ID_FIELD_NAME, dataType = "integer", primaryKey = true, unique = true)
    public int stageId;


    @Column(name = TC_STAGE_NAME, dataType = "text")
    public String stageName;


    @Column(name = TC_STAGE_NAME_TRANSLATED, dataType = "text")
    public String stageNameTrn;


    @Column(name = TC_STAGE_DESCRIPTION_TRANSLATED, dataType = "text")
    public String descriptionTrn;


    @Column(name = TC_STAGE_DESCRIPTION, dataType = "text")
    public String description;

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageNameTrn() {
        // Null and "" both count as missing. For example, stageNameTrn "" with stageName "Harvest"
        // returns "Harvest". When both are null the result is null.
        if (null != stageNameTrn && !stageNameTrn.isEmpty()) {
            return stageNameTrn;
        }
        return stageName;
    }

    /**
     * Stores the raw value. The fallback is applied only when the value is read.
     */
    public void setStageNameTrn(String stageNameTrn) {
        this.stageNameTrn = stageNameTrn;
    }

    public String getDescriptionTrn() {
        // The same fallback as getStageNameTrn: an empty or null translation returns description,
        // which may itself be null.
        if (null != descriptionTrn && !descriptionTrn.isEmpty()) {
            return descriptionTrn;
        }
        return description;
    }

    public void setDescriptionTrn(String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
