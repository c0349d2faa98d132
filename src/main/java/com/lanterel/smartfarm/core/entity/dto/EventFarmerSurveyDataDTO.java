package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Under this policy each public field below is a JSON property, read and written by
 * EventFarmerSurveyDataDTO$$JsonObjectMapper under the same exact names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventFarmerSurveyDataDTO extends BaseDTO {
  /**
   * attributeValue is kept as text whatever the JSON value type, so a number or boolean arrives as
   * its string form.
   */
  public String attributeValue;
  public String clientId;
  public Integer companyId;
  public Integer eventFarmerSurveyDataId;
  /**
   * eventFarmerSurveyId and eventFarmerSurvey_Id are two separate keys and fields, and setting one
   * leaves the other unchanged.
   */
  public Integer eventFarmerSurveyId;
  public Integer eventFarmerSurvey_Id;
  public Integer surveyFormAttributeId;
  /**
   * The boxed Boolean lets synced be null, which is distinct from false. A null value is left out
   * when written.
   */
  public Boolean synced;

  /**
   * Gets the attributeValue value for this EventFarmerSurveyDataDTO.
   *
   * @return attributeValue
   */
  public String getAttributeValue() {
    return attributeValue;
  }

  /**
   * Gets the clientId value for this EventFarmerSurveyDataDTO.
   *
   * @return clientId
   */
  public String getClientId() {
    return clientId;
  }

  /**
   * Gets the companyId value for this EventFarmerSurveyDataDTO.
   *
   * @return companyId
   */
  public Integer getCompanyId() {
    return companyId;
  }

  /**
   * Gets the eventFarmerSurveyDataId value for this EventFarmerSurveyDataDTO.
   *
   * @return eventFarmerSurveyDataId
   */
  public Integer getEventFarmerSurveyDataId() {
    return eventFarmerSurveyDataId;
  }

  /**
   * Gets the eventFarmerSurveyId value for this EventFarmerSurveyDataDTO.
   *
   * @return eventFarmerSurveyId
   */
  public Integer getEventFarmerSurveyId() {
    return eventFarmerSurveyId;
  }

  /**
   * Gets the eventFarmerSurvey_Id value for this EventFarmerSurveyDataDTO.
   *
   * @return eventFarmerSurvey_Id
   */
  public Integer getEventFarmerSurvey_Id() {
    return eventFarmerSurvey_Id;
  }

  /**
   * Gets the surveyFormAttributeId value for this EventFarmerSurveyDataDTO.
   *
   * @return surveyFormAttributeId
   */
  public Integer getSurveyFormAttributeId() {
    return surveyFormAttributeId;
  }

  /**
   * Gets the synced value for this EventFarmerSurveyDataDTO.
   *
   * @return synced
   */
  public Boolean getSynced() {
    return synced;
  }

  /**
   * Sets the attributeValue value for this EventFarmerSurveyDataDTO.
   *
   * @param attributeValue
   */
  public void setAttributeValue(String attributeValue) {
    this.attributeValue = attributeValue;
  }

  /**
   * Sets the clientId value for this EventFarmerSurveyDataDTO.
   *
   * @param clientId
   */
  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  /**
   * Sets the companyId value for this EventFarmerSurveyDataDTO.
   *
   * @param companyId
   */
  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  /**
   * Sets the eventFarmerSurveyDataId value for this EventFarmerSurveyDataDTO.
   *
   * @param eventFarmerSurveyDataId
   */
  public void setEventFarmerSurveyDataId(Integer eventFarmerSurveyDataId) {
    this.eventFarmerSurveyDataId = eventFarmerSurveyDataId;
  }

  /**
   * Sets the eventFarmerSurveyId value for this EventFarmerSurveyDataDTO.
   *
   * @param eventFarmerSurveyId
   */
  public void setEventFarmerSurveyId(Integer eventFarmerSurveyId) {
    this.eventFarmerSurveyId = eventFarmerSurveyId;
  }

  /**
   * Sets the eventFarmerSurvey_Id value for this EventFarmerSurveyDataDTO.
   *
   * @param eventFarmerSurvey_Id
   */
  public void setEventFarmerSurvey_Id(Integer eventFarmerSurvey_Id) {
    this.eventFarmerSurvey_Id = eventFarmerSurvey_Id;
  }

  /**
   * Sets the surveyFormAttributeId value for this EventFarmerSurveyDataDTO.
   *
   * @param surveyFormAttributeId
   */
  public void setSurveyFormAttributeId(Integer surveyFormAttributeId) {
    this.surveyFormAttributeId = surveyFormAttributeId;
  }

  /**
   * Sets the synced value for this EventFarmerSurveyDataDTO.
   *
   * @param synced
   */
  public void setSynced(Boolean synced) {
    this.synced = synced;
  }
}
