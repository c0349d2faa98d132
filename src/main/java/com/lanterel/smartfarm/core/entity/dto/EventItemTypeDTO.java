package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

/**
 * Every public field below is a JSON property under this policy, matched by exact name in
 * EventItemTypeDTO$$JsonObjectMapper.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventItemTypeDTO extends BaseDTO {
  /**
   * clientId is text and the rest are boxed Integers, so each can be null when its key is absent
   * or JSON null.
   */
  public String clientId;
  public Integer companyId;
  /**
   * eventId and event_id are separate keys and fields, and neither is derived from the other.
   */
  public Integer eventId;
  public Integer eventItemTypeId;
  public Integer event_id;
  public Integer itemTypeId;
  /**
   * referenceId and referenceTableTypeId are stored independently, and no check ties one to the
   * other.
   */
  public Integer referenceId;
  public Integer referenceTableTypeId;

  /**
   * Gets the clientId value for this EventItemTypeDTO.
   *
   * @return clientId
   */
  public String getClientId() {
    return clientId;
  }

  /**
   * Gets the companyId value for this EventItemTypeDTO.
   *
   * @return companyId
   */
  public Integer getCompanyId() {
    return companyId;
  }

  /**
   * Gets the eventId value for this EventItemTypeDTO.
   *
   * @return eventId
   */
  public Integer getEventId() {
    return eventId;
  }

  /**
   * Gets the eventItemTypeId value for this EventItemTypeDTO.
   *
   * @return eventItemTypeId
   */
  public Integer getEventItemTypeId() {
    return eventItemTypeId;
  }

  /**
   * Gets the event_id value for this EventItemTypeDTO.
   *
   * @return event_id
   */
  public Integer getEvent_id() {
    return event_id;
  }

  /**
   * Gets the itemTypeId value for this EventItemTypeDTO.
   *
   * @return itemTypeId
   */
  public Integer getItemTypeId() {
    return itemTypeId;
  }

  /**
   * Gets the referenceId value for this EventItemTypeDTO.
   *
   * @return referenceId
   */
  public Integer getReferenceId() {
    return referenceId;
  }

  /**
   * Gets the referenceTableTypeId value for this EventItemTypeDTO.
   *
   * @return referenceTableTypeId
   */
  public Integer getReferenceTableTypeId() {
    return referenceTableTypeId;
  }

  /**
   * Sets the clientId value for this EventItemTypeDTO.
   *
   * @param clientId
   */
  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  /**
   * Sets the companyId value for this EventItemTypeDTO.
   *
   * @param companyId
   */
  public void setCompanyId(Integer companyId) {
    this.companyId = companyId;
  }

  /**
   * Sets the eventId value for this EventItemTypeDTO.
   *
   * @param eventId
   */
  public void setEventId(Integer eventId) {
    this.eventId = eventId;
  }

  /**
   * Sets the eventItemTypeId value for this EventItemTypeDTO.
   *
   * @param eventItemTypeId
   */
  public void setEventItemTypeId(Integer eventItemTypeId) {
    this.eventItemTypeId = eventItemTypeId;
  }

  /**
   * Sets the event_id value for this EventItemTypeDTO.
   *
   * @param event_id
   */
  public void setEvent_id(Integer event_id) {
    this.event_id = event_id;
  }

  /**
   * Sets the itemTypeId value for this EventItemTypeDTO.
   *
   * @param itemTypeId
   */
  public void setItemTypeId(Integer itemTypeId) {
    this.itemTypeId = itemTypeId;
  }

  /**
   * Sets the referenceId value for this EventItemTypeDTO.
   *
   * @param referenceId
   */
  public void setReferenceId(Integer referenceId) {
    this.referenceId = referenceId;
  }

  /**
   * Sets the referenceTableTypeId value for this EventItemTypeDTO.
   *
   * @param referenceTableTypeId
   */
  public void setReferenceTableTypeId(Integer referenceTableTypeId) {
    this.referenceTableTypeId = referenceTableTypeId;
  }
}
