/*
 * Holds one attributeValue with its client id and numeric ids, extending BaseDTO. The matching
 * JSON mapper reads and writes it through these getters and setters.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

@JsonObject(
      fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
public class ElnoTorApplicationSurveyDataDTO extends BaseDTO {

  public Integer _id;
  /**
   * Kept as a string, so a numeric JSON value is stored as its text.
   */
  public String attributeValue;
  public String clientId;
  /**
   * These boxed Integers stay null when the key is absent or JSON null. Null ones are left out
   * when the object is written.
   */
  public Integer elnoTorApplicationSurveyDataId;
  /**
   * elnoTorApplicationSurveyId and elnoTorApplicationSurvey_id are separate JSON keys, kept
   * independent in both directions.
   */
  public Integer elnoTorApplicationSurveyId;
  public Integer elnoTorApplicationSurvey_id;
  public Integer surveyFormAttributeId;

  /**
   * Accessors store and return references directly, with no checks or conversion.
   */
  public String getAttributeValue(){
    return attributeValue;
  }

  public String getClientId(){
    return clientId;
  }

  public Integer getElnoTorApplicationSurveyDataId(){
    return elnoTorApplicationSurveyDataId;
  }

  public Integer getElnoTorApplicationSurveyId(){
    return elnoTorApplicationSurveyId;
  }

  public Integer getElnoTorApplicationSurvey_id(){
    return elnoTorApplicationSurvey_id;
  }

  public Integer getSurveyFormAttributeId(){
    return surveyFormAttributeId;
  }

  public void setAttributeValue(String param){
    this.attributeValue = param;
  }

  public void setClientId(String param){
    this.clientId = param;
  }

  public void setElnoTorApplicationSurveyDataId(Integer param){
    this.elnoTorApplicationSurveyDataId = param;
  }

  public void setElnoTorApplicationSurveyId(Integer param){
    this.elnoTorApplicationSurveyId = param;
  }

  public void setElnoTorApplicationSurvey_id(Integer param){
    this.elnoTorApplicationSurvey_id = param;
  }

  public void setSurveyFormAttributeId(Integer param){
    this.surveyFormAttributeId = param;
  }
}
