/*
 * Holds one USSD configuration record, including a list of failure-message records, as public
 * fields with getters and setters. The LoganSquare mapper for this class reads and writes these
 * properties through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS makes LoganSquare map every non-private field here. That is how
 * all twelve properties, the list included, get JSON names equal to their field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class USSDConfigurationDTO extends BaseDTO {
    /**
     * amountCaptured is kept as text, not as a number. When reading, the mapper stores a numeric
     * JSON value in its string form.
     */
    public String amountCaptured;
    /**
     * The ids are Integer rather than int, so an absent or JSON null value stays null and is
     * omitted when written.
     */
    public Integer companyId;
    public String configurationName;
    public Integer countryId;
    public String miscellaneous;
    public String recipientNumber;
    public String referenceID;
    public Integer ussdConfigurationId;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<USSDFailureMessageDTO> getUssdFailureMessages() {
        return ussdFailureMessages;
    }

    /**
     * Stores the given list as it is. A list set by the mapper may hold null entries for array
     * elements that were not objects.
     */
    public void setUssdFailureMessages(List<USSDFailureMessageDTO> ussdFailureMessages) {
        this.ussdFailureMessages = ussdFailureMessages;
    }

    /**
     * Null means the JSON had no such field or its value was not an array. An empty list is
     * written back as [].
     */
    public List<USSDFailureMessageDTO> ussdFailureMessages;
    public String ussdFormat;
    public String ussdResponse;
    public Integer vendorId;

    public String getAmountCaptured() {
        return amountCaptured;
    }

    public void setAmountCaptured(String amountCaptured) {
        this.amountCaptured = amountCaptured;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getConfigurationName() {
        return configurationName;
    }

    public void setConfigurationName(String configurationName) {
        this.configurationName = configurationName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getMiscellaneous() {
        return miscellaneous;
    }

    public void setMiscellaneous(String miscellaneous) {
        this.miscellaneous = miscellaneous;
    }

    public String getRecipientNumber() {
        return recipientNumber;
    }

    public void setRecipientNumber(String recipientNumber) {
        this.recipientNumber = recipientNumber;
    }

    public String getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(String referenceID) {
        this.referenceID = referenceID;
    }

    public Integer getUssdConfigurationId() {
        return ussdConfigurationId;
    }

    public void setUssdConfigurationId(Integer ussdConfigurationId) {
        this.ussdConfigurationId = ussdConfigurationId;
    }

    public String getUssdFormat() {
        return ussdFormat;
    }

    public void setUssdFormat(String ussdFormat) {
        this.ussdFormat = ussdFormat;
    }

    public String getUssdResponse() {
        return ussdResponse;
    }

    public void setUssdResponse(String ussdResponse) {
        this.ussdResponse = ussdResponse;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }
}
