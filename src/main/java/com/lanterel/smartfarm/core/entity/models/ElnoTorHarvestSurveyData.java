/*
 * Declares the ElnoTorHarvestSurveyData row: one attribute value stored as text, with its
 * data-type id, an activity id, two harvest ids and a client id. @Column maps the fields to table
 * columns, and the mapper above maps them to JSON through the accessors. The class extends
 * TransactionEntity, whose own fields go through the parent mapper.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.db.schema.Column;
import app.db.schema.EntityName;

/**
 * The entity name equals the class's simple name. Under this detection policy LoganSquare uses the
 * public fields and their accessors, which is why the JSON keys are the field names.
 */
@EntityName(name = "ElnoTorHarvestSurveyData")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestSurveyData extends TransactionEntity {

    /**
     * ElnoTorHarvestId and ElnoTorHarvest_Id are separate columns that differ only by the
     * underscore. Both are stored and mapped independently.
     */
    public static final String TC_FARMER_CROP_HARVEST_ID = "ElnoTorHarvestId";
    public static final String TC_FARMER_CROP_HARVEST_LOCAL_ID = "ElnoTorHarvest_Id";
    public static final String TC_CLIENT_ID = "ClientId";
    public static final String TC_ACTIVITYID = "ActivityId";
    public static final String TC_ATTRIBUTE_VALUE = "AttributeValue";
    public static final String TC_ATTRIBUTE_DATA_TYPE_ID = "AttributeDataTypeId";
    /**
     * The TC_ constants give column names, while the JSON key for each is the field name. For
     * example, TC_ATTRIBUTE_VALUE is the column AttributeValue but the JSON key attributeValue.
     */
    public static final String TC_FARMER_CROP_HARVEST_SURVEY_DATA_ID = "ElnoTorHarvestSurveyDataId";


    @Column(dataType = "integer", name = TC_FARMER_CROP_HARVEST_ID)
    public Integer elnoTorHarvestId;
    
    @Column(dataType = "integer", name = TC_FARMER_CROP_HARVEST_LOCAL_ID)
    public Integer elnoTorHarvest_Id;

    @Column(dataType = "integer", name = TC_FARMER_CROP_HARVEST_SURVEY_DATA_ID)
    public Integer elnoTorHarvestSurveyDataId;

    @Column(dataType = "integer", name = TC_ACTIVITYID)
    public Integer activityId;

    /**
     * Stored as text whatever its data type. attributeDataTypeId sits alongside it, but nothing in
     * this class converts the value.
     */
    @Column(dataType = "text", name = TC_ATTRIBUTE_VALUE)
    public String attributeValue;

    @Column(dataType = "integer", name = TC_ATTRIBUTE_DATA_TYPE_ID)
    public Integer attributeDataTypeId;

    /**
     * The only column of this class marked unique. The JSON mapper does not check it, so duplicate
     * client ids in incoming data are not caught while parsing.
     */
    @Column(unique = true, dataType = "text", name = TC_CLIENT_ID)
    public String clientId;

    @Override
    public boolean isSynced() {
        return false;
    }

    @Override
    public void setSynced(boolean synced) {
    }

    /**
     * Plain accessors with no checks. The mapper reads and writes every field through them, so a
     * change here affects JSON parsing and output as well.
     */
    public Integer getElnoTorHarvestSurveyDataId() {
        return elnoTorHarvestSurveyDataId;
    }

    public void setElnoTorHarvestSurveyDataId(Integer elnoTorHarvestSurveyDataId) {
        this.elnoTorHarvestSurveyDataId = elnoTorHarvestSurveyDataId;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public Integer getAttributeDataTypeId() {
        return attributeDataTypeId;
    }

    public void setAttributeDataTypeId(Integer attributeDataTypeId) {
        this.attributeDataTypeId = attributeDataTypeId;
    }

    public Integer getElnoTorHarvestId() {
        return elnoTorHarvestId;
    }

    public void setElnoTorHarvestId(Integer elnoTorHarvestId) {
        this.elnoTorHarvestId = elnoTorHarvestId;
    }

    public Integer getElnoTorHarvest_Id() {
        return elnoTorHarvest_Id;
    }

    public void setElnoTorHarvest_Id(Integer elnoTorHarvest_Id) {
        this.elnoTorHarvest_Id = elnoTorHarvest_Id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
