/*
 * Holds one failure message for a USSD configuration: four Integer ids and the message text, as
 * public fields with accessors that the matching LoganSquare mapper uses.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * LoganSquare picks up the non-private fields and their accessors, so the JSON names equal the
 * field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class USSDFailureMessageDTO extends BaseDTO {
    /**
     * Integer wrappers let a missing or JSON null id stay null, and the mapper leaves such ids out
     * when writing.
     */
    public Integer companyId;
    public Integer ussdConfigurationId;
    public Integer ussdErrorId;
    public Integer ussdFailureId;
    public String ussdFailureMessage;

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getUssdConfigurationId() {
        return ussdConfigurationId;
    }

    public void setUssdConfigurationId(Integer ussdConfigurationId) {
        this.ussdConfigurationId = ussdConfigurationId;
    }

    public Integer getUssdErrorId() {
        return ussdErrorId;
    }

    public void setUssdErrorId(Integer ussdErrorId) {
        this.ussdErrorId = ussdErrorId;
    }

    public Integer getUssdFailureId() {
        return ussdFailureId;
    }

    public void setUssdFailureId(Integer ussdFailureId) {
        this.ussdFailureId = ussdFailureId;
    }

    public String getUssdFailureMessage() {
        return ussdFailureMessage;
    }

    public void setUssdFailureMessage(String ussdFailureMessage) {
        this.ussdFailureMessage = ussdFailureMessage;
    }
}
