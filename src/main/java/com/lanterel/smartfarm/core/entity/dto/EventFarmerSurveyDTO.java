package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import java.util.List;

/**
 * Under this policy every non-private field and accessor is a JSON property. Adding a public field
 * here adds a key, and EventFarmerSurveyDTO$$JsonObjectMapper matches keys by exact,
 * case-sensitive name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventFarmerSurveyDTO extends BaseDTO {
  /**
   * All fields are boxed or reference types so that null can stand for a key that was absent or
   * JSON null. The mapper writes no key at all for a null field.
   */
  public String capturedDate;
  public String clientId;
  public Integer companyId;
  public List<EventFarmerSurveyDataDTO> eventFarmerSurveyDataList;
  /**
   * eventFarmerSurveyId and eventFarmerSurvey_Id are separate JSON keys held in separate fields.
   * Nothing here copies one into the other.
   */
  public Integer eventFarmerSurveyId;
  public Integer eventFarmerSurvey_Id;
  /**
   * eventId and event_id are likewise independent keys and fields.
   */
  public Integer eventId;
  public Integer event_id;
  /**
   * No range check is made on latitude or longitude; any double that arrives is stored.
   */
  public Double latitude;
  public Double longitude;
  public Integer surveyFormId;
  public Boolean synced;

  /**
   * Gets the capturedDate value for this EventFarmerSurveyDTO.
   *
   * @return capturedDate
   */
  public String getCapturedDate() {
    return capturedDate;
  }

  /**
   * Gets the clientId value for this EventFarmerSurveyDTO.
   *
   * @return clientId
   */
  public String getClientId() {
    return clientId;
  }

  /**
   * Gets the companyId value for this EventFarmerSurveyDTO.
   *
   * @return companyId
   */
  public Integer getCompanyId() {
    return companyId;
  }

  /**
   * Gets the eventFarmerSurveyDataList value for this EventFarmerSurveyDTO.
   *
   * @return eventFarmerSurveyDataList
   */
  public List<EventFarmerSurveyDataDTO> getEventFarmerSurveyDataList() {
    // Returns the stored list itself, not a copy. It may be null, and an empty JSON array gives an
    // empty list rather than null.
    return eventFarmerSurveyDataList;
  }

  /**
   * Gets the eventFarmerSurveyId value for this EventFarmerSurveyDTO.
   *
   * @return eventFarmerSurveyId
   */
  public Integer getEventFarmerSurveyId() {
    return eventFarmerSurveyId;
  }

  /**
   * Gets the eventFarmerSurvey_Id value for this EventFarmerSurveyDTO.
   *
   * @return eventFarmerSurvey_Id
   */
  public Integer getEventFarmerSurvey_Id() {
    return eventFarmerSurvey_Id;
  }

  /**
   * Gets the eventId value for this EventFarmerSurveyDTO.
   *
   * @return eventId
   */
  public Integer getEventId() {
    return eventId;
  }

  /**
   * Gets the event_id value for this EventFarmerSurveyDTO.
   *
   * @return event_id
   */
  public Integer getEvent_id() {
    return event_id;
  }

  /**
   * Gets the latitude value for this EventFarmerSurveyDTO.
   *
   * @return latitude
   */
  public Double getLatitude() {
    return latitude;
  }

  /**
   * Gets the longitude value for this EventFarmerSurveyDTO.
   *
   * @return longitude
   */
  public Double getLongitude() {
    return longitude;
  }

  /**
   * Gets the surveyFormId value for this EventFarmerSurveyDTO.
   *
   * @return surveyFormId
   */
  public Integer getSurveyFormId() {
    return surveyFormId;
  }

  /**
   * Gets the synced value for this EventFarmerSurveyDTO.
   *
   * @return synced
   */
  public Boolean getSynced() {
    return synced;
  }

  /**
   * Sets the capturedDate value for this EventFarmerSurveyDTO.
   *
   * @param capturedDate
   */
  public void setCapturedDate(String capturedDate) {
    this.capturedDate = capturedDate;
  }

  /**
   * Sets the clientId value for this EventFarmerSurveyDTO.
   *
   * @param clientId
   */
  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  /**
   * Sets the companyId value for this EventFarmerSurveyDTO.
   *
   * @param companyId
   */
  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  /**
   * Sets the eventFarmerSurveyDataList value for this EventFarmerSurveyDTO.
   *
   * @param eventFarmerSurveyDataList
   */
  public void setEventFarmerSurveyDataList(List<EventFarmerSurveyDataDTO> eventFarmerSurveyDataList) {
    // The list is kept by reference, so later changes made through the caller's list show up here
    // and in what is written out.
    this.eventFarmerSurveyDataList = eventFarmerSurveyDataList;
  }

  /**
   * Sets the eventFarmerSurveyId value for this EventFarmerSurveyDTO.
   *
   * @param eventFarmerSurveyId
   */
  public void setEventFarmerSurveyId(Integer eventFarmerSurveyId) {
    this.eventFarmerSurveyId = eventFarmerSurveyId;
  }

  /**
   * Sets the eventFarmerSurvey_Id value for this EventFarmerSurveyDTO.
   *
   * @param eventFarmerSurvey_Id
   */
  public void setEventFarmerSurvey_Id(Integer eventFarmerSurvey_Id) {
    this.eventFarmerSurvey_Id = eventFarmerSurvey_Id;
  }

  /**
   * Sets the eventId value for this EventFarmerSurveyDTO.
   *
   * @param eventId
   */
  public void setEventId(Integer eventId) {
    this.eventId = eventId;
  }

  /**
   * Sets the event_id value for this EventFarmerSurveyDTO.
   *
   * @param event_id
   */
  public void setEvent_id(Integer event_id) {
    this.event_id = event_id;
  }

  /**
   * Sets the latitude value for this EventFarmerSurveyDTO.
   *
   * @param latitude
   */
  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }

  /**
   * Sets the longitude value for this EventFarmerSurveyDTO.
   *
   * @param longitude
   */
  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  /**
   * Sets the surveyFormId value for this EventFarmerSurveyDTO.
   *
   * @param surveyFormId
   */
  public void setSurveyFormId(Integer surveyFormId) {
    this.surveyFormId = surveyFormId;
  }

  /**
   * Sets the synced value for this EventFarmerSurveyDTO.
   *
   * @param synced
   */
  public void setSynced(Boolean synced) {
    this.synced = synced;
  }
}
