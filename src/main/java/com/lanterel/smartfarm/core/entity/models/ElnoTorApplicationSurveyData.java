/*
 * Holds one ElnoTorApplicationSurveyData record as a table row and as a JSON object. Each row
 * links to its parent ElnoTorApplicationSurvey by that row's local id, and it also keeps nullable
 * server ids. Column names come from the TC_ constants, while JSON keys follow the field names.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Stored in the ElnoTorApplicationSurveyData table. It holds one row per answered survey form
 * attribute.
 */
@EntityName(name = "ElnoTorApplicationSurveyData")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorApplicationSurveyData extends TransactionEntity {
    /**
     * Column names for the annotations below; they differ in case from the JSON keys.
     */
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_ELNOTOR_APPLICATIONSURVEY_DATA_ID = "ElnoTorApplicationSurveyDataId";
    /**
     * This is the local id of the parent ElnoTorApplicationSurvey row, which is the link behind
     * that class's child-table flag.
     */
    public static final String TC_ELNOTOR_APPLICATIONSURVEY_LOCAL_ID = "ElnoTorApplicationSurvey_Id";
    public static final String TC_ELNOTOR_APPLICATIONSURVEY_SERVER_ID = "ElnoTorApplicationSurveyId";
    public static final String TC_SURVEY_FORM_ATTRIBUTE_SERVER_ID = "SurveyFormAttributeId";

    @Column(name = TC_ATTRIBUTE_VALUE, dataType = "text")
    public String attributeValue;
    /**
     * It is the only column here declared unique.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;
    /**
     * Boxed, so it can be null and is then omitted from JSON.
     */
    @Column(name = TC_ELNOTOR_APPLICATIONSURVEY_DATA_ID, dataType = "integer")
    public Integer elnoTorApplicationSurveyDataId;
    @Column(name = TC_ELNOTOR_APPLICATIONSURVEY_SERVER_ID, dataType = "integer")
    public Integer elnoTorApplicationSurveyId;
    /**
     * A primitive int, 0 until the parent's local id is set.
     */
    @Column(name = TC_ELNOTOR_APPLICATIONSURVEY_LOCAL_ID, dataType = "integer")
    public int elnoTorApplicationSurvey_id;
    @Column(name = TC_SURVEY_FORM_ATTRIBUTE_SERVER_ID, dataType = "integer")
    public int surveyFormAttributeId;

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorApplicationSurveyDataId() {
        return elnoTorApplicationSurveyDataId;
    }

    public Integer getElnoTorApplicationSurveyId() {
        return elnoTorApplicationSurveyId;
    }

    public int getElnoTorApplicationSurvey_id() {
        return elnoTorApplicationSurvey_id;
    }

    public int getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    /**
     * The argument is not stored, so this has no effect on isSynced.
     */
    @Override
    public void setSynced(boolean synced) {

    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorApplicationSurveyDataId(Integer elnoTorApplicationSurveyDataId) {
        this.elnoTorApplicationSurveyDataId = elnoTorApplicationSurveyDataId;
    }

    public void setElnoTorApplicationSurveyId(Integer elnoTorApplicationSurveyId) {
        this.elnoTorApplicationSurveyId = elnoTorApplicationSurveyId;
    }

    public void setElnoTorApplicationSurvey_id(int elnoTorApplicationSurvey_id) {
        this.elnoTorApplicationSurvey_id = elnoTorApplicationSurvey_id;
    }

    public void setSurveyFormAttributeId(int surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    /**
     * Answers true for every instance, whatever setSynced was given.
     */
    @Override
    public boolean isSynced() {
        return true;
    }
}
