/*
 * Holds one survey entry tied to an alert: the alert, activity and issue mapper ids, an attribute
 * value with its data type id, and a client id. Plain getters and setters read and write the
 * public fields. The JSON mapper sets the fields through the setters and reads them through the
 * getters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * With this policy the mapper picks up the public fields and their get/set accessors without a
 * per-field annotation.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlertSurveyDTO extends BaseDTO {

    public String clientId;
    /**
     * Integer rather than int lets an absent or JSON-null id stay null, so it is distinct from 0.
     */
    public Integer activityId;
    public Integer alertSurveyId;
    public Integer alert_Id;
    public Integer attributeDataTypeId;
    public String attributeValue;
    public Integer issueMapperId;

    public Integer getActivityId() {
        return activityId;
    }

    public Integer getAlertSurveyId() {
        return alertSurveyId;
    }

    public Integer getAlert_Id() {
        return alert_Id;
    }

    public Integer getAttributeDataTypeId() {
        return attributeDataTypeId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getIssueMapperId() {
        return issueMapperId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public void setAlertSurveyId(Integer alertSurveyId) {
        this.alertSurveyId = alertSurveyId;
    }

    public void setAlert_Id(Integer alert_Id) {
        this.alert_Id = alert_Id;
    }

    public void setAttributeDataTypeId(Integer attributeDataTypeId) {
        this.attributeDataTypeId = attributeDataTypeId;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setIssueMapperId(Integer issueMapperId) {
        this.issueMapperId = issueMapperId;
    }
}
