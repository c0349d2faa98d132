package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * This is the POJO class which is used to deserialize the custom form type reference data from
 * backend, for which He has mapped custom forms
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomFormTypeReferenceDTO extends BaseDTO {
    /**
     * Boxed so that a missing or JSON null key stays null instead of 0. Instances sit in the
     * customFormTypeReferences list of CustomFormMappingDTO, and each carries its own
     * customFormId.
     */
    public Integer customFormId;
    public Integer customFormTypeReferenceId;
    public Integer referenceId;


    public CustomFormTypeReferenceDTO() {
    }

    public Integer getCustomFormId() {
        return customFormId;
    }

    public Integer getCustomFormTypeReferenceId() {
        return customFormTypeReferenceId;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public void setCustomFormId(Integer customFormId) {
        this.customFormId = customFormId;
    }

    public void setCustomFormTypeReferenceId(Integer customFormTypeReferenceId) {
        this.customFormTypeReferenceId = customFormTypeReferenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }
}
