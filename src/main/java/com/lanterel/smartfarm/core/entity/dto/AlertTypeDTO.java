package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlertTypeDTO extends BaseDTO {
    public String alertTypeCode;
    public Integer issueId;

    public String issueName;
    public String issueNameTrn;

    public String getAlertTypeCode() {
        // This returns the code as stored, which may be null or empty.
        return alertTypeCode;
    }

    public Integer getIssueId() {
        return issueId;
    }

    // Actual Issue name
    public String getIssueName() {
        return issueName;
    }

    // Translated issue name, falling back to the actual one
    public String getIssueNameTrn() {
        return issueNameTrn != null && !issueNameTrn.isEmpty() ? issueNameTrn : issueName;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        this.alertTypeCode = alertTypeCode;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setIssueNameTrn(String issueNameTrn) {
        this.issueNameTrn = issueNameTrn;
    }
}
