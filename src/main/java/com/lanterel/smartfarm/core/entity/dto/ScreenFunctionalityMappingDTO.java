/*
 * Holds three nullable Integer ids on top of BaseDTO; a null id is left out when the mapper writes
 * JSON, and a JSON null reads back as null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * The detection policy lets LoganSquare use these public fields along with their accessors;
 * instances appear as elements of ScreenMasterDTO's mapping list.
 */
@JsonObject(fieldDetectionPolicy =
        JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)public class ScreenFunctionalityMappingDTO extends BaseDTO {
    public Integer functionalityId;
    public Integer screenFunctionalityMappingId;
    public Integer screenId;

    public Integer getFunctionalityId() {
        return functionalityId;
    }

    public void setFunctionalityId(Integer functionalityId) {
        this.functionalityId = functionalityId;
    }

    public Integer getScreenFunctionalityMappingId() {
        return screenFunctionalityMappingId;
    }

    public void setScreenFunctionalityMappingId(Integer screenFunctionalityMappingId) {
        this.screenFunctionalityMappingId = screenFunctionalityMappingId;
    }

    public Integer getScreenId() {
        return screenId;
    }

    public void setScreenId(Integer screenId) {
        this.screenId = screenId;
    }
}
