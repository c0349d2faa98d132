/*
 * Holds one custom form mapping record that its LoganSquare mapper fills through the setters and
 * reads through the getters. Every property is boxed, so a key that is absent or null in the JSON
 * stays null and is left out again on output. The fields are also public, so code can change them
 * without the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * This is the POJO class which is used to deserialize the custom form data from backend, for which
 * user has mapped custom forms
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomFormMappingDTO extends BaseDTO {
    public Integer cropTypeId;
    public Integer customFormId;
    public Integer stageId;
    public Integer activityId;
    public Boolean activityMapped;
    /**
     * May be null when the JSON value was null or not an array, or hold null entries for array
     * elements that were not objects; the setter keeps the caller's list reference as given.
     */
    public List<CustomFormTypeReferenceDTO> customFormTypeReferences;

    /**
     * The mapper creates each instance through this no-argument constructor before setting any
     * field.
     */
    public CustomFormMappingDTO() {
    }

    public Integer getActivityId() {
        return activityId;
    }

    public Boolean getActivityMapped() {
        return activityMapped;
    }

    public Integer getCropTypeId() {
        return cropTypeId;
    }

    public Integer getCustomFormId() {
        return customFormId;
    }

    public List<CustomFormTypeReferenceDTO> getCustomFormTypeReferences() {
        return customFormTypeReferences;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setActivityMapped(Boolean activityMapped) {
        this.activityMapped = activityMapped;
    }

    public void setCropTypeId(Integer cropTypeId) {
        this.cropTypeId = cropTypeId;
    }

    public void setCustomFormId(Integer customFormId) {
        this.customFormId = customFormId;
    }

    public void setCustomFormTypeReferences(List<CustomFormTypeReferenceDTO> customFormTypeReferences) {
        this.customFormTypeReferences = customFormTypeReferences;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }
}
