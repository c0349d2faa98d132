/*
 * Defines one stored answer row, holding an attribute id and its text value, together with the ids
 * that tie it to a survey. The column annotations map each field to a column named by a constant
 * at the bottom of the class. The JSON annotation lets a mapper read and write the same public
 * fields and accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.EntityName;
import app.db.schema.Column;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@EntityName(name = "FarmerSurveyData")
public class FarmerSurveyData extends TransactionEntity {

    /**
     * Stored as an int column, so an unset attribute id is read back as 0, not null.
     */
    @Column(name = TC_SURVEYFORM_ATTRIBUTE_ID, dataType = "integer")
    public int surveyFormAttributeId;

    @Column(name = TC_ATTRIBUTE_VALUE, dataType = "text")
    public String attributeValue;

    /**
     * Boxed so it can stay null until a value is assigned.
     */
    @Column(name = TC_FARMER_SURVEY_DATA_ID, dataType = "integer")
    public Integer farmerSurveyDataId;

    /**
     * True by default, and only changed through setSynced or a synced key in parsed JSON.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    /**
     * Maps to the column "FarmerSurveyId". In FarmerSurvey that same name is held by
     * TC_FARMER_SURVEY_ID, whereas in this class TC_FARMER_SURVEY_ID names "FarmerSurvey_id".
     * Check which class's constant is meant before using either.
     */
    @Column(name = TC_FARMER_SURVEY_SERVER_ID, dataType = "integer")
    public Integer farmerSurveyId;

    @Column(name = TC_FARMER_SURVEY_ID, dataType = "integer")
    public int farmerSurvey_id;

    /**
     * Declared unique, so each clientId can appear on only one row of this entity.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_GDPR_CONSENT, dataType = "integer")
    public boolean gdprConsent;

    @Override
    public boolean isSynced() {
        return synced;
    }

    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    public void setSurveyFormAttributeId(int surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public Integer getFarmerSurveyDataId() {
        return farmerSurveyDataId;
    }

    public void setFarmerSurveyDataId(Integer farmerSurveyDataId) {
        this.farmerSurveyDataId = farmerSurveyDataId;
    }

    public Integer getFarmerSurveyId() {
        return farmerSurveyId;
    }

    public void setFarmerSurveyId(Integer farmerSurveyId) {
        this.farmerSurveyId = farmerSurveyId;
    }

    public int  getFarmerSurvey_id() {
        return farmerSurvey_id;
    }

    public void setFarmerSurvey_id(int  farmerSurvey_id) {
        this.farmerSurvey_id = farmerSurvey_id;
    }

    /**
     * Named get rather than is, and the JSON mapper calls this name when writing gdprConsent.
     */
    public boolean getGdprConsent() {
        return gdprConsent;
    }

    public void setGdprConsent(boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    /**
     * Compile-time constants, so the annotations above can refer to them before they are declared.
     */
    public static final String TC_FARMER_SURVEY_ID  = "FarmerSurvey_id";
    public static final String TC_FARMER_SURVEY_DATA_ID = "FarmerSurveyDataId";

    public static final String TC_SURVEYFORM_ATTRIBUTE_ID = "SurveyFormAttributeId";
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_GDPR_CONSENT = "GdprConsent";
    public static final String TC_FARMER_SURVEY_SERVER_ID = "FarmerSurveyId";
    public static final String TC_IS_SYNCED = "Synced";

}
