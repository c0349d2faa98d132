/*
 * Holds an attribute value, a client string and several integer ids on top of the BaseDTO fields,
 * and its LoganSquare mapper fills and reads them through the accessors below. Fields are boxed or
 * String and start null, so keys absent from the input stay null and are left out when the object
 * is written back.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ElnoTorHarvestSurveyDataDTO extends BaseDTO {
    public Integer activityId;
    public Integer attributeDataTypeId;
    /**
     * Stored as text: a JSON number such as 3.5 arrives as "3.5", and nothing here converts it
     * using attributeDataTypeId.
     */
    public String attributeValue;
    /**
     * A string, not a number; a numeric JSON value is kept in its text form.
     */
    public String clientId;
    public Integer elnoTorHarvestId;
    public Integer elnoTorHarvestSurveyDataId;
    /**
     * A separate key and field from elnoTorHarvestId. Neither is filled from the other.
     */
    public Integer elnoTorHarvest_Id;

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

    public Integer getElnoTorHarvestId() {
        return elnoTorHarvestId;
    }

    public Integer getElnoTorHarvestSurveyDataId() {
        return elnoTorHarvestSurveyDataId;
    }

    public Integer getElnoTorHarvest_Id() {
        return elnoTorHarvest_Id;
    }

    /**
     * Each setter assigns the value as given; null clears the field and removes its key from the
     * next serialization.
     */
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

    public void setElnoTorHarvestId(Integer elnoTorHarvestId) {
        this.elnoTorHarvestId = elnoTorHarvestId;
    }

    public void setElnoTorHarvestSurveyDataId(Integer elnoTorHarvestSurveyDataId) {
        this.elnoTorHarvestSurveyDataId = elnoTorHarvestSurveyDataId;
    }

    public void setElnoTorHarvest_Id(Integer elnoTorHarvest_Id) {
        this.elnoTorHarvest_Id = elnoTorHarvest_Id;
    }
}
