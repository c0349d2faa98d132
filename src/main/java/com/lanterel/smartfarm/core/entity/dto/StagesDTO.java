/*
 * Holds one stage record on top of BaseDTO: an int stageId, plus name and description strings that
 * each have a Trn counterpart. StagesDTO$$JsonObjectMapper reads and writes these values through
 * the getters and setters and leaves null strings out of its output.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class StagesDTO extends BaseDTO {
    public String description;
    public String descriptionTrn;
    /**
     * Primitive, so a new instance holds 0 and the mapper always writes it; a missing or null JSON
     * value cannot be told apart from 0.
     */
    public int stageId;
    public String stageName;
    public String stageNameTrn;

    public String getDescription() {
        return description;
    }

    public String getDescriptionTrn() {
        return descriptionTrn;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getStageNameTrn() {
        return stageNameTrn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTrn(String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStageNameTrn(String stageNameTrn) {
        this.stageNameTrn = stageNameTrn;
    }
}
