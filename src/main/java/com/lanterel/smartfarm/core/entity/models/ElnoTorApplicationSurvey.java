/*
 * Holds one ElnoTorApplicationSurvey record, both as a table row and as a JSON object. Each public
 * field is tied to a column by its annotation, and the column names come from the TC_ constants.
 * The JSON mapper keys on the field names instead, so the JSON key elnoTorApplication_id and the
 * column ElnoTorApplication_Id hold the same value. Nullable values use boxed types and counters
 * use int.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

/**
 * Stored in the ElnoTorApplicationSurvey table. JSON covers non-private fields and accessors,
 * so the public fields and their getters and setters map to the same keys.
 */
@EntityName(name = "ElnoTorApplicationSurvey")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorApplicationSurvey extends TransactionEntity {

    /**
     * These column names are capitalised and some differ from the field names, so queries must use
     * these constants, not the JSON keys.
     */
    public static final String TC_CAPTURED_DATE = "CapturedDate";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_ELNOTOR_APPLICATION_SERVER_ID = "ElnoTorApplicationId";
    public static final String TC_ELNOTOR_APPLICATIONSURVEY_SERVER_ID = "ElnoTorApplicationSurveyId";
    public static final String TC_FARMER_CROP_APPLICATION_LOCAL_ID = "ElnoTorApplication_Id";
    public static final String TC_LATITUDE = "Latitude";
    public static final String TC_LONGITUDE = "Longitude";
    public static final String TC_SURVEY_CLOSED = "SurveyClosed";
    public static final String TC_SURVEY_FORM_SERVER_ID = "SurveyFormId";

    @Column(name = TC_CAPTURED_DATE, dataType = "text")
    public String capturedDate;
    /**
     * It is the only column here declared unique.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;
    /**
     * A boxed Integer, unlike the int fields, so it can be null; the JSON mapper then leaves its
     * key out.
     */
    @Column(name = TC_ELNOTOR_APPLICATION_SERVER_ID, dataType = "integer")
    public Integer elnoTorApplicationId;
    @Column(name = TC_ELNOTOR_APPLICATIONSURVEY_SERVER_ID, dataType = "integer")
    public Integer elnoTorApplicationSurveyId;
    /**
     * A primitive int, so it is 0 until set and is always written to JSON.
     */
    @Column(name = TC_FARMER_CROP_APPLICATION_LOCAL_ID, dataType = "integer")
    public int elnoTorApplication_id;
    /**
     * A boxed Double stored as double PRECISION; when null it is left out of JSON output.
     */
    @Column(name = TC_LATITUDE, dataType = "double PRECISION")
    public Double latitude;
    @Column(name = TC_LONGITUDE, dataType = "double PRECISION")
    public Double longitude;
    /**
     * An int in an integer column rather than a boolean; it stays 0 unless set.
     */
    @Column(name = TC_SURVEY_CLOSED, dataType = "integer")
    public int surveyClosed;
    @Column(name = TC_SURVEY_FORM_SERVER_ID, dataType = "integer")
    public int surveyFormId;

    /**
     * ElnoTorApplicationSurveyData rows point back to this table through their
     * ElnoTorApplicationSurvey_Id column.
     */
    @Override
    public Boolean isHavingChildTable() {
        return true;
    }

    public String getCapturedDate() {
        return capturedDate;
    }

    public String getClientId() {
        return clientId;
    }

    public Integer getElnoTorApplicationId() {
        return elnoTorApplicationId;
    }

    public Integer getElnoTorApplicationSurveyId() {
        return elnoTorApplicationSurveyId;
    }

    public int getElnoTorApplication_id() {
        return elnoTorApplication_id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getSurveyClosed() {
        return surveyClosed;
    }

    public int getSurveyFormId() {
        return surveyFormId;
    }

    /**
     * The argument is not stored, so calling this does not change what isSynced reports.
     */
    @Override
    public void setSynced(boolean synced) {
    }

    public void setCapturedDate(String capturedDate) {
        this.capturedDate = capturedDate;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setElnoTorApplicationId(Integer elnoTorApplicationId) {
        this.elnoTorApplicationId = elnoTorApplicationId;
    }

    public void setElnoTorApplicationSurveyId(Integer elnoTorApplicationSurveyId) {
        this.elnoTorApplicationSurveyId = elnoTorApplicationSurveyId;
    }

    public void setElnoTorApplication_id(int elnoTorApplication_id) {
        this.elnoTorApplication_id = elnoTorApplication_id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSurveyClosed(int surveyClosed) {
        this.surveyClosed = surveyClosed;
    }

    public void setSurveyFormId(int surveyFormId) {
        this.surveyFormId = surveyFormId;
    }

    /**
     * Answers true for every instance, whatever was passed to setSynced.
     */
    @Override
    public boolean isSynced() {
        return true;
    }
}
