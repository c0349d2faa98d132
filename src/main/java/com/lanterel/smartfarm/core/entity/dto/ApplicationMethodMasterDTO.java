/*
 * Data holder for five properties, four Strings and one Integer id, on top of those inherited from
 * BaseDTO. ApplicationMethodMasterDTO$$JsonObjectMapper fills and reads it through the accessors.
 * Each accessor only returns or assigns, so null passes straight through, and the mapper leaves
 * null properties out of its output.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Each JSON key is the field name, so renaming a field means changing the matching key string in
 * the mapper.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)


public class ApplicationMethodMasterDTO extends BaseDTO {
    public String applicationMethodDesc;

    public String applicationMethodDescTrn;

    /**
     * Integer rather than int, so an absent id or a JSON null id stays null instead of becoming 0.
     */
    public Integer applicationMethodId;

    public String applicationMethodName;

    public String applicationMethodNameTrn;

    public String getApplicationMethodDesc() {
        return applicationMethodDesc;
    }

    public String getApplicationMethodDescTrn() {
        return applicationMethodDescTrn;
    }

    public Integer getApplicationMethodId() {
        return applicationMethodId;
    }

    public String getApplicationMethodName() {
        return applicationMethodName;
    }

    public String getApplicationMethodNameTrn() {
        return applicationMethodNameTrn;
    }

    public void setApplicationMethodDesc(String applicationMethodDesc) {
        this.applicationMethodDesc = applicationMethodDesc;
    }

    public void setApplicationMethodDescTrn(String applicationMethodDescTrn) {
        this.applicationMethodDescTrn = applicationMethodDescTrn;
    }

    public void setApplicationMethodId(Integer applicationMethodId) {
        this.applicationMethodId = applicationMethodId;
    }

    public void setApplicationMethodName(String applicationMethodName) {
        this.applicationMethodName = applicationMethodName;
    }

    public void setApplicationMethodNameTrn(String applicationMethodNameTrn) {
        this.applicationMethodNameTrn = applicationMethodNameTrn;
    }
}
