/*
 * Holds the properties that UserOperationDTO$$JsonObjectMapper reads and writes, on top of the
 * BaseDTO fields. Every field is public, and its getter and setter do nothing but return or store
 * the value.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare map the public fields together with their
 * getters and setters.
 */
@JsonObject(fieldDetectionPolicy= JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UserOperationDTO extends BaseDTO {
    public String description;
    public String descriptionTrn;
    public Integer functionalityId;
    public String functionalityName;
    
    /**
     * Stays null until it is set, and the mapper then leaves the key out of the output; an empty
     * list is still written as an array.
     */
    public List<ScreenFunctionalityMappingDTO> screenFunctionalityMapping = null;
    
    public Integer screenId;
    public Integer sequence;
    /**
     * The field visible maps to the JSON key isVisible when reading and when writing.
     */
    @JsonField(name = "isVisible")
    public Boolean visible;

    public String getDescription() {
        return description;
    }

    public String getDescriptionTrn() {
        return descriptionTrn;
    }

    public Integer getFunctionalityId() {
        return functionalityId;
    }

    public String getFunctionalityName() {
        return functionalityName;
    }

    public List<ScreenFunctionalityMappingDTO> getScreenFunctionalityMapping() {
        return screenFunctionalityMapping;
    }

    public Integer getScreenId() {
        return screenId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTrn(String descriptionTrn) {
        this.descriptionTrn = descriptionTrn;
    }

    public void setFunctionalityId(Integer functionalityId) {
        this.functionalityId = functionalityId;
    }

    public void setFunctionalityName(String functionalityName) {
        this.functionalityName = functionalityName;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public void setScreenFunctionalityMapping(List<ScreenFunctionalityMappingDTO> screenFunctionalityMapping) {
        this.screenFunctionalityMapping = screenFunctionalityMapping;
    }

    public void setScreenId(Integer screenId) {
        this.screenId = screenId;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
