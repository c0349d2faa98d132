/*
 * Describes an alert or issue type: a server id that is the primary key, a name with an optional
 * translation, a type code, and text for symptoms, advice and an image name. Four fields carry
 * Column annotations. symptoms, advice and imageName carry none but still take part in JSON
 * through the non-private field policy.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

@EntityName(name = "AlertType")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlertType extends BaseEntity {

    /**
     * These are column names. The JSON keys are the field names, so issueId maps to the column
     * IssueId.
     */
    public static final String TC_ALERT_TYPE_SERVER_ID = "IssueId";
    public static final String TC_ALERT_TYPE_NAME = "IssueName";
    public static final String TC_ALERT_TYPE_NAME_TRANSLATED = "IssueNameTrn";
    public static final String TC_ALERT_TYPE_CODE = "AlertTypeCode";

    @Column(name = TC_ALERT_TYPE_SERVER_ID, dataType = "integer", primaryKey = true, unique = true)
    public int issueId;

    @Column(name = TC_ALERT_TYPE_NAME, dataType = "text")
    public String issueName;

    @Column(name = TC_ALERT_TYPE_NAME_TRANSLATED, dataType = "text")
    public String issueNameTrn;

    @Column(name = TC_ALERT_TYPE_CODE, dataType = "text")
    public String alertTypeCode;

    /**
     * These three have no Column annotation, so the shown annotations give them no database
     * column. They are still read and written by the JSON mapper.
     */
    public String symptoms;
    public String advice;
    public String imageName;

    public int getIssueId() {
        return issueId;
    }

    /**
     * Gets the issue / activity alert name
     */
    public String getIssueName() {
        return issueName;
    }

    /**
     * Gets the translated issue /activity alert name
     * Returns the translated text if its present else returns the base alert name
     */
    public String getIssueNameTrn() {
        // Example: issueName "Aphids" with issueNameTrn "" gives "Aphids"; a non-empty translation
        // is returned instead.
        return (issueNameTrn != null && !issueNameTrn.isEmpty()) ? issueNameTrn : issueName;
    }

    public String getAlertTypeCode() {
        return alertTypeCode;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getAdvice() {
        return advice;
    }

    public String getImageName() {
        return imageName;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setIssueNameTrn(String issueNameTrn) {
        this.issueNameTrn = issueNameTrn;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        this.alertTypeCode = alertTypeCode;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
