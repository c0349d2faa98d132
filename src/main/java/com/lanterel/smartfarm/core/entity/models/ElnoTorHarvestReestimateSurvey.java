/*
 * Holds one survey record as both a database row and a JSON object. Each property has a
 * column-name constant and a @Column annotation that gives its stored type. Each also has a plain
 * getter and setter, which the generated JSON mapper calls. The class extends TransactionEntity
 * and overrides its synced accessors.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare find the public fields and the getter/setter
 * pairs without an annotation on each field.
 */
@EntityName(name = "ElnoTorHarvestReestimateSurvey")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestReestimateSurvey extends TransactionEntity {
    public static final String TC_ACTIVITYID = "ActivityId";
    public static final String TC_ATTRIBUTE_DATA_TYPE_ID = "AttributeDataTypeId";
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_FARMER_CROP_HARVEST_REESTIMATE_ID = "ElnoTorHarvestReestimateId";
    public static final String TC_FARMER_CROP_HARVEST_REESTIMATE_LOCAL_ID = "ElnoTorHarvestReestimate_Id";
    public static final String TC_FARMER_CROP_HARVEST_REESTIMATE_SURVEY_ID = "ElnoTorHarvestReestimateSurveyId";
    public static final String TC_IS_SYNCED = "Synced";

    @Column(name = TC_ACTIVITYID, dataType = "integer")
    public Integer activityId;

    @Column(name = TC_ATTRIBUTE_DATA_TYPE_ID, dataType = "integer")
    public Integer attributeDataTypeId;

    @Column(name = TC_ATTRIBUTE_VALUE, dataType = "text")
    public String attributeValue;

    /**
     * unique = true means the schema does not allow two rows to hold the same clientId.
     */
    @Column(name = TC_CLIENT_ID, dataType = "text", unique = true)
    public String clientId;

    @Column(name = TC_FARMER_CROP_HARVEST_REESTIMATE_ID, dataType = "integer")
    public Integer elnoTorHarvestReestimateId;

    @Column(name = TC_FARMER_CROP_HARVEST_REESTIMATE_SURVEY_ID, dataType = "integer")
    public Integer elnoTorHarvestReestimateSurveyId;

    /**
     * This is a separate column from elnoTorHarvestReestimateId. The two names differ only by the
     * underscore, and the mapper reads and writes them as distinct JSON keys.
     */
    @Column(name = TC_FARMER_CROP_HARVEST_REESTIMATE_LOCAL_ID, dataType = "integer")
    public Integer elnoTorHarvestReestimate_Id;

    /**
     * Stored in an integer column. It defaults to true, so a new instance counts as synced until
     * setSynced(false) is called. A parsed object with no "synced" key also keeps true.
     */
    @Column(name = TC_IS_SYNCED, dataType = "integer")
    public boolean synced = true;

    public Integer getActivityId() {
        return activityId;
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

    public Integer getElnoTorHarvestReestimateId() {
        return elnoTorHarvestReestimateId;
    }

    public Integer getElnoTorHarvestReestimateSurveyId() {
        return elnoTorHarvestReestimateSurveyId;
    }

    public Integer getElnoTorHarvestReestimate_Id() {
        return elnoTorHarvestReestimate_Id;
    }

    /**
     * Overrides the TransactionEntity accessor, so code holding the base type reads this class's
     * field.
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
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

    public void setElnoTorHarvestReestimateId(Integer elnoTorHarvestReestimateId) {
        this.elnoTorHarvestReestimateId = elnoTorHarvestReestimateId;
    }

    public void setElnoTorHarvestReestimateSurveyId(Integer elnoTorHarvestReestimateSurveyId) {
        this.elnoTorHarvestReestimateSurveyId = elnoTorHarvestReestimateSurveyId;
    }

    public void setElnoTorHarvestReestimate_Id(Integer elnoTorHarvestReestimate_Id) {
        this.elnoTorHarvestReestimate_Id = elnoTorHarvestReestimate_Id;
    }

    /**
     * The matching override for writing the field. The JSON mapper calls it when it meets the
     * "synced" key.
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
