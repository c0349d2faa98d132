/*
 * Holds one survey answer tied to an alert. It stores a client-side id, the alert and issue-mapper
 * references, the answered attribute's data type and its value as text, and the activity and
 * server survey ids. Column annotations map each field to a database column named by the
 * constants, and the JSON annotation exposes the non-private fields and accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "AlertSurvey")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlertSurvey extends TransactionEntity {

    /**
     * These column names are used by the Column annotations below. JSON keys come from the field
     * names instead, so the two spellings differ in case, for example Alert_Id against alert_Id.
     */
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_ALERT_LOCAL_ID = "Alert_Id";
    public static final String TC_ISSUE_MAPPER_ID = "IssueMapperId";
    public static final String TC_ATTRIBUTE_DATA_TYPE_ID = "AttributeDataTypeId";
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    public static final String TC_ACTIVITYID = "ActivityId";
    public static final String TC_ALERT_SURVEY_ID = "AlertSurveyId";

    /**
     * The only column here marked unique; no column in this class is marked as primary key.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    /**
     * The boxed Integer fields let a missing value stay null instead of becoming 0, both here and
     * in JSON.
     */
    @Column(name = TC_ALERT_LOCAL_ID, dataType = "integer")
    public Integer alert_Id;

    @Column(name = TC_ISSUE_MAPPER_ID, dataType = "integer")
    public Integer issueMapperId;

    @Column(name = TC_ATTRIBUTE_DATA_TYPE_ID, dataType = "integer")
    public Integer attributeDataTypeId;

    @Column(name = TC_ATTRIBUTE_VALUE, dataType = "text")
    public String attributeValue;


    @Column(name = TC_ACTIVITYID, dataType = "integer")
    public Integer activityId;

    @Column(name = TC_ALERT_SURVEY_ID, dataType = "integer")
    public Integer alertSurveyId;


    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Integer getAlert_Id() {
        return alert_Id;
    }

    public void setAlert_Id(Integer alert_Id) {
        this.alert_Id = alert_Id;
    }

    public Integer getIssueMapperId() {
        return issueMapperId;
    }

    public void setIssueMapperId(Integer issueMapperId) {
        this.issueMapperId = issueMapperId;
    }

    public Integer getAttributeDataTypeId() {
        return attributeDataTypeId;
    }

    public void setAttributeDataTypeId(Integer attributeDataTypeId) {
        this.attributeDataTypeId = attributeDataTypeId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getAlertSurveyId() {
        return alertSurveyId;
    }

    public void setAlertSurveyId(Integer alertSurveyId) {
        this.alertSurveyId = alertSurveyId;
    }

    /**
     * The flag passed in is discarded, and isSynced below always reports false whatever was set.
     */
    @Override
    public void setSynced(boolean synced) {

    }

    @Override
    public boolean isSynced() {
        return false;
    }
}
