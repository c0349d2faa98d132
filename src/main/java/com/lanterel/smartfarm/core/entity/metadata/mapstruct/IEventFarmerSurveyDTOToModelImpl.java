/*
 * Converts farmer survey records between model and DTO, together with each survey's nested list of
 * survey data entries. The interface methods handle the survey itself, and four helper methods
 * handle the data entries; the survey mapping calls them to convert getEventFarmerSurveyDataList
 * in whichever direction is running. Each list method delegates element by element to a
 * single-object method, so a null input gives null and null elements stay null. Toward the DTO
 * every listed field is copied as it is; toward the model, several ids, the audit users and the
 * flags are skipped when null, which leaves the new object's initial values.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok's no-argument constructor lets Mappers.getMapper create the shared instance held by the
 * interface.
 */
@lombok.NoArgsConstructor()
public class IEventFarmerSurveyDTOToModelImpl implements
    com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventFarmerSurveyDTOToModel {

  /**
   * Converts nested data DTOs to models for mapToModel(EventFarmerSurveyDTO). A null list gives
   * null and an empty list gives an empty list, so the model's list is null exactly when the DTO's
   * list was null.
   */
  public List<EventFarmerSurveyData> eventFarmerSurveyDataDTOListToEventFarmerSurveyDataList(
      List<EventFarmerSurveyDataDTO> list) {
    if ( list == null ) {
      return null;
    }

    List<EventFarmerSurveyData> list1 = new ArrayList<EventFarmerSurveyData>( list.size() );
    for ( EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO : list ) {
      list1.add( eventFarmerSurveyDataDTOToEventFarmerSurveyData( eventFarmerSurveyDataDTO ) );
    }

    return list1;
  }

  /**
   * Builds one data model from a DTO with guarded copying: lastModifiedBy, createdBy, active, the
   * data id, companyId, surveyFormAttributeId, synced and eventFarmerSurvey_Id are set only when
   * non-null.
   */
  public EventFarmerSurveyData eventFarmerSurveyDataDTOToEventFarmerSurveyData(
      EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO) {
    if ( eventFarmerSurveyDataDTO == null ) {
      return null;
    }

    EventFarmerSurveyData eventFarmerSurveyData = new EventFarmerSurveyData();

    eventFarmerSurveyData.setLastModifiedDate( eventFarmerSurveyDataDTO.getLastModifiedDate() );
    if ( eventFarmerSurveyDataDTO.getLastModifiedBy() != null ) {
      eventFarmerSurveyData.setLastModifiedBy( eventFarmerSurveyDataDTO.getLastModifiedBy() );
    }
    if ( eventFarmerSurveyDataDTO.getCreatedBy() != null ) {
      eventFarmerSurveyData.setCreatedBy( eventFarmerSurveyDataDTO.getCreatedBy() );
    }
    eventFarmerSurveyData.setCreatedDate( eventFarmerSurveyDataDTO.getCreatedDate() );
    if ( eventFarmerSurveyDataDTO.getActive() != null ) {
      eventFarmerSurveyData.setActive( eventFarmerSurveyDataDTO.getActive() );
    }
    if ( eventFarmerSurveyDataDTO.getEventFarmerSurveyDataId() != null ) {
      eventFarmerSurveyData.setEventFarmerSurveyDataId( eventFarmerSurveyDataDTO.getEventFarmerSurveyDataId() );
    }
    if ( eventFarmerSurveyDataDTO.getCompanyId() != null ) {
      eventFarmerSurveyData.setCompanyId( eventFarmerSurveyDataDTO.getCompanyId() );
    }
    // Unlike eventFarmerSurvey_Id below, eventFarmerSurveyId is copied without a null check, as
    // are clientId, attributeValue and the two dates. For instance, if the DTO returns null for
    // both, the model gets null for eventFarmerSurveyId but keeps its initial
    // eventFarmerSurvey_Id.
    eventFarmerSurveyData.setEventFarmerSurveyId( eventFarmerSurveyDataDTO.getEventFarmerSurveyId() );
    if ( eventFarmerSurveyDataDTO.getSurveyFormAttributeId() != null ) {
      eventFarmerSurveyData.setSurveyFormAttributeId( eventFarmerSurveyDataDTO.getSurveyFormAttributeId() );
    }
    if ( eventFarmerSurveyDataDTO.getSynced() != null ) {
      eventFarmerSurveyData.setSynced( eventFarmerSurveyDataDTO.getSynced() );
    }
    eventFarmerSurveyData.setClientId( eventFarmerSurveyDataDTO.getClientId() );
    if ( eventFarmerSurveyDataDTO.getEventFarmerSurvey_Id() != null ) {
      eventFarmerSurveyData.setEventFarmerSurvey_Id( eventFarmerSurveyDataDTO.getEventFarmerSurvey_Id() );
    }
    eventFarmerSurveyData.setAttributeValue( eventFarmerSurveyDataDTO.getAttributeValue() );

    return eventFarmerSurveyData;
  }

  /**
   * Converts nested data models back to DTOs for mapToDTO(EventFarmerSurvey), keeping size, order
   * and null entries.
   */
  public List<EventFarmerSurveyDataDTO> eventFarmerSurveyDataListToEventFarmerSurveyDataDTOList(
      List<EventFarmerSurveyData> list) {
    if ( list == null ) {
      return null;
    }

    List<EventFarmerSurveyDataDTO> list1 = new ArrayList<EventFarmerSurveyDataDTO>( list.size() );
    for ( EventFarmerSurveyData eventFarmerSurveyData : list ) {
      list1.add( eventFarmerSurveyDataToEventFarmerSurveyDataDTO( eventFarmerSurveyData ) );
    }

    return list1;
  }

  /**
   * Copies every listed data field to a new DTO with no null checks.
   */
  public EventFarmerSurveyDataDTO eventFarmerSurveyDataToEventFarmerSurveyDataDTO(
      EventFarmerSurveyData eventFarmerSurveyData) {
    if ( eventFarmerSurveyData == null ) {
      return null;
    }

    EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO = new EventFarmerSurveyDataDTO();

    eventFarmerSurveyDataDTO.setLastModifiedDate( eventFarmerSurveyData.getLastModifiedDate() );
    eventFarmerSurveyDataDTO.setLastModifiedBy( eventFarmerSurveyData.getLastModifiedBy() );
    eventFarmerSurveyDataDTO.setCreatedBy( eventFarmerSurveyData.getCreatedBy() );
    eventFarmerSurveyDataDTO.setCreatedDate( eventFarmerSurveyData.getCreatedDate() );
    eventFarmerSurveyDataDTO.setActive( eventFarmerSurveyData.isActive() );
    eventFarmerSurveyDataDTO.setEventFarmerSurveyDataId( eventFarmerSurveyData.getEventFarmerSurveyDataId() );
    eventFarmerSurveyDataDTO.setCompanyId( eventFarmerSurveyData.getCompanyId() );
    eventFarmerSurveyDataDTO.setEventFarmerSurveyId( eventFarmerSurveyData.getEventFarmerSurveyId() );
    eventFarmerSurveyDataDTO.setSurveyFormAttributeId( eventFarmerSurveyData.getSurveyFormAttributeId() );
    eventFarmerSurveyDataDTO.setSynced( eventFarmerSurveyData.isSynced() );
    eventFarmerSurveyDataDTO.setClientId( eventFarmerSurveyData.getClientId() );
    eventFarmerSurveyDataDTO.setEventFarmerSurvey_Id( eventFarmerSurveyData.getEventFarmerSurvey_Id() );
    eventFarmerSurveyDataDTO.setAttributeValue( eventFarmerSurveyData.getAttributeValue() );

    return eventFarmerSurveyDataDTO;
  }

  /**
   * Each survey goes through mapToDTO(EventFarmerSurvey), which also converts its data list. A
   * list of n surveys with m entries each therefore performs n survey conversions and n·m data
   * conversions.
   */
  @Override
  public List<EventFarmerSurveyDTO> mapToDTO(List<EventFarmerSurvey> eventFarmerSurveyList) {
    if ( eventFarmerSurveyList == null ) {
      return null;
    }

    List<EventFarmerSurveyDTO> list = new ArrayList<EventFarmerSurveyDTO>( eventFarmerSurveyList.size() );
    for ( EventFarmerSurvey eventFarmerSurvey : eventFarmerSurveyList ) {
      list.add( mapToDTO( eventFarmerSurvey ) );
    }

    return list;
  }

  /**
   * A null survey gives null. Scalar fields are copied as they are, and the nested data list is
   * converted rather than shared, so the DTO gets a new list whose elements are new DTOs.
   */
  @Override
  public EventFarmerSurveyDTO mapToDTO(EventFarmerSurvey eventFarmerSurvey) {
    if ( eventFarmerSurvey == null ) {
      return null;
    }

    EventFarmerSurveyDTO eventFarmerSurveyDTO = new EventFarmerSurveyDTO();

    eventFarmerSurveyDTO.setLastModifiedDate( eventFarmerSurvey.getLastModifiedDate() );
    eventFarmerSurveyDTO.setLastModifiedBy( eventFarmerSurvey.getLastModifiedBy() );
    eventFarmerSurveyDTO.setCreatedBy( eventFarmerSurvey.getCreatedBy() );
    eventFarmerSurveyDTO.setCreatedDate( eventFarmerSurvey.getCreatedDate() );
    eventFarmerSurveyDTO.setActive( eventFarmerSurvey.isActive() );
    eventFarmerSurveyDTO.setEventFarmerSurveyId( eventFarmerSurvey.getEventFarmerSurveyId() );
    eventFarmerSurveyDTO.setSurveyFormId( eventFarmerSurvey.getSurveyFormId() );
    eventFarmerSurveyDTO.setCompanyId( eventFarmerSurvey.getCompanyId() );
    eventFarmerSurveyDTO.setEventId( eventFarmerSurvey.getEventId() );
    eventFarmerSurveyDTO.setEvent_id( eventFarmerSurvey.getEvent_id() );
    eventFarmerSurveyDTO.setLatitude( eventFarmerSurvey.getLatitude() );
    eventFarmerSurveyDTO.setLongitude( eventFarmerSurvey.getLongitude() );
    eventFarmerSurveyDTO.setSynced( eventFarmerSurvey.isSynced() );
    eventFarmerSurveyDTO.setCapturedDate( eventFarmerSurvey.getCapturedDate() );
    eventFarmerSurveyDTO.setClientId( eventFarmerSurvey.getClientId() );
    // A null data list on the model stays null on the DTO; an empty one becomes a new empty list.
    eventFarmerSurveyDTO.setEventFarmerSurveyDataList( eventFarmerSurveyDataListToEventFarmerSurveyDataDTOList( eventFarmerSurvey.getEventFarmerSurveyDataList() ) );

    return eventFarmerSurveyDTO;
  }

  /**
   * Each DTO goes through mapToModel(EventFarmerSurveyDTO), including its nested data conversion;
   * a null input list gives null.
   */
  @Override
  public List<EventFarmerSurvey> mapToModel(List<EventFarmerSurveyDTO> eventFarmerSurveyDTOList) {
    if ( eventFarmerSurveyDTOList == null ) {
      return null;
    }

    List<EventFarmerSurvey> list = new ArrayList<EventFarmerSurvey>( eventFarmerSurveyDTOList.size() );
    for ( EventFarmerSurveyDTO eventFarmerSurveyDTO : eventFarmerSurveyDTOList ) {
      list.add( mapToModel( eventFarmerSurveyDTO ) );
    }

    return list;
  }

  /**
   * A null DTO gives null; otherwise a new model is filled, with the nested data list converted
   * before the scalar fields.
   */
  @Override
  public EventFarmerSurvey mapToModel(EventFarmerSurveyDTO eventFarmerSurveyDTO) {
    if ( eventFarmerSurveyDTO == null ) {
      return null;
    }

    EventFarmerSurvey eventFarmerSurvey = new EventFarmerSurvey();

    eventFarmerSurvey.setLastModifiedDate( eventFarmerSurveyDTO.getLastModifiedDate() );
    if ( eventFarmerSurveyDTO.getLastModifiedBy() != null ) {
      eventFarmerSurvey.setLastModifiedBy( eventFarmerSurveyDTO.getLastModifiedBy() );
    }
    if ( eventFarmerSurveyDTO.getCreatedBy() != null ) {
      eventFarmerSurvey.setCreatedBy( eventFarmerSurveyDTO.getCreatedBy() );
    }
    eventFarmerSurvey.setCreatedDate( eventFarmerSurveyDTO.getCreatedDate() );
    if ( eventFarmerSurveyDTO.getActive() != null ) {
      eventFarmerSurvey.setActive( eventFarmerSurveyDTO.getActive() );
    }
    // The data list is set without a null check, so the converted list, or null, replaces whatever
    // list the new model starts with.
    eventFarmerSurvey.setEventFarmerSurveyDataList( eventFarmerSurveyDataDTOListToEventFarmerSurveyDataList( eventFarmerSurveyDTO.getEventFarmerSurveyDataList() ) );
    // eventFarmerSurveyId, surveyFormId, companyId, event_id and synced are guarded and keep the
    // model's initial values when the DTO holds null. eventId, latitude, longitude, capturedDate
    // and clientId below are copied even when null.
    if ( eventFarmerSurveyDTO.getEventFarmerSurveyId() != null ) {
      eventFarmerSurvey.setEventFarmerSurveyId( eventFarmerSurveyDTO.getEventFarmerSurveyId() );
    }
    if ( eventFarmerSurveyDTO.getSurveyFormId() != null ) {
      eventFarmerSurvey.setSurveyFormId( eventFarmerSurveyDTO.getSurveyFormId() );
    }
    if ( eventFarmerSurveyDTO.getCompanyId() != null ) {
      eventFarmerSurvey.setCompanyId( eventFarmerSurveyDTO.getCompanyId() );
    }
    eventFarmerSurvey.setEventId( eventFarmerSurveyDTO.getEventId() );
    if ( eventFarmerSurveyDTO.getEvent_id() != null ) {
      eventFarmerSurvey.setEvent_id( eventFarmerSurveyDTO.getEvent_id() );
    }
    eventFarmerSurvey.setLatitude( eventFarmerSurveyDTO.getLatitude() );
    eventFarmerSurvey.setLongitude( eventFarmerSurveyDTO.getLongitude() );
    if ( eventFarmerSurveyDTO.getSynced() != null ) {
      eventFarmerSurvey.setSynced( eventFarmerSurveyDTO.getSynced() );
    }
    eventFarmerSurvey.setCapturedDate( eventFarmerSurveyDTO.getCapturedDate() );
    eventFarmerSurvey.setClientId( eventFarmerSurveyDTO.getClientId() );

    return eventFarmerSurvey;
  }
}
