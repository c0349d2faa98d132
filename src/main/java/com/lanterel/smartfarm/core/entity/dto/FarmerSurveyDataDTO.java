/*
 * Holds one entry of a farmer survey's data list on top of BaseDTO: an attribute value, links to
 * the survey and the form attribute, synced and gdprConsent flags, and a client id. Public fields
 * and accessors are both present. LoganSquare maps them as the annotation directs, and the mapper
 * goes only through the accessors.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class FarmerSurveyDataDTO extends  BaseDTO {

     public String attributeValue;
     public Integer farmerSurveyDataId;
     public Integer farmerSurveyId;
     public Integer surveyFormAttributeId;
     public Boolean synced;
     public String clientId;
     /**
      * A second survey reference beside farmerSurveyId, read and written under its own JSON key;
      * nothing here keeps the two in step.
      */
     public Integer farmerSurvey_id;
    public Boolean gdprConsent;


    public Boolean getGdprConsent() {
        return gdprConsent;
    }

    public void setGdprConsent(Boolean gdprConsent) {
        this.gdprConsent = gdprConsent;
    }

    public Integer getFarmerSurvey_id() {
        return farmerSurvey_id;
    }

    public void setFarmerSurvey_id(Integer farmerSurvey_id) {
        this.farmerSurvey_id = farmerSurvey_id;
    }

    /**
     * Required by the mapper, which creates each instance with new FarmerSurveyDataDTO() before
     * filling it through the setters.
     */
    public FarmerSurveyDataDTO() {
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

    public Integer getSurveyFormAttributeId() {
        return surveyFormAttributeId;
    }

    public void setSurveyFormAttributeId(Integer surveyFormAttributeId) {
        this.surveyFormAttributeId = surveyFormAttributeId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
