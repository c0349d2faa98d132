/*
 * Holds seven properties on top of BaseDTO: five as boxed Integer and two as String, each with a
 * getter and setter that return or store the value unchanged. The JSON mapper fills the DTO
 * through the setters and reads it through the getters. A property that is never set therefore
 * stays null and is left out when written.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestReestimateSurveyDTO extends BaseDTO {
    /**
     * Boxed types let null stand for an absent key or JSON null, which is distinct from 0.
     */
    public Integer activityId ;
    public Integer attributeDataTypeId ;
    /**
     * Kept as text; when parsed, a JSON number here is stored in string form, so 12 becomes "12".
     */
    public String attributeValue ;
    public String clientId ;
    public Integer elnoTorHarvestReestimateId ;
    public Integer elnoTorHarvestReestimateSurveyId ;
    /**
     * This is a separate key from elnoTorHarvestReestimateId. Each one is read and written on
     * its own, and neither fills the other.
     */
    public Integer elnoTorHarvestReestimate_Id ;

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

    /**
     * Like the other setters, this stores the argument as given, including null, with no check
     * against any other field.
     */
    public void setElnoTorHarvestReestimate_Id(Integer elnoTorHarvestReestimate_Id) {
        this.elnoTorHarvestReestimate_Id = elnoTorHarvestReestimate_Id;
    }
}
