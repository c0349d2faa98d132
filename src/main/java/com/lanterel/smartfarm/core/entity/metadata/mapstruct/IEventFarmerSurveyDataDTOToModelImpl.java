/*
 * Converts survey data entries between model and DTO, singly toward the model and as lists in both
 * directions. The model-to-DTO list method relies on a public helper for single entries that the
 * interface does not declare. Code holding only the interface type can therefore turn one model
 * into a DTO only by wrapping it in a list. DTO-to-model skips null values for several ids, the
 * audit users and the flags, leaving the new model's initial values, while the other direction
 * copies everything as it is.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lombok's no-argument constructor lets Mappers.getMapper create the shared instance held by the
 * interface.
 */
@lombok.NoArgsConstructor()
public class IEventFarmerSurveyDataDTOToModelImpl implements
    com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventFarmerSurveyDataDTOToModel {

  /**
   * This method is public but not part of the interface. A null entry gives null; otherwise every
   * listed field is copied as it is, nulls included.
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
   * A null list gives null. Each entry goes through the helper above, so order, size and null
   * entries are kept, e.g. [a, null] becomes [dtoA, null].
   */
  @Override
  public List<EventFarmerSurveyDataDTO> mapToDTO(List<EventFarmerSurveyData> eventFarmerSurveyDataList) {
    if ( eventFarmerSurveyDataList == null ) {
      return null;
    }

    List<EventFarmerSurveyDataDTO> list = new ArrayList<EventFarmerSurveyDataDTO>( eventFarmerSurveyDataList.size() );
    for ( EventFarmerSurveyData eventFarmerSurveyData : eventFarmerSurveyDataList ) {
      list.add( eventFarmerSurveyDataToEventFarmerSurveyDataDTO( eventFarmerSurveyData ) );
    }

    return list;
  }

  /**
   * Follows the same pattern through mapToModel(EventFarmerSurveyDataDTO), so each entry gets the
   * null guards.
   */
  @Override
  public List<EventFarmerSurveyData> mapToModel(List<EventFarmerSurveyDataDTO> eventFarmerSurveyDataDTOList) {
    if ( eventFarmerSurveyDataDTOList == null ) {
      return null;
    }

    List<EventFarmerSurveyData> list = new ArrayList<EventFarmerSurveyData>( eventFarmerSurveyDataDTOList.size() );
    for ( EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO : eventFarmerSurveyDataDTOList ) {
      list.add( mapToModel( eventFarmerSurveyDataDTO ) );
    }

    return list;
  }

  /**
   * A null DTO gives null. The guarded fields are lastModifiedBy, createdBy, active, the data id,
   * companyId, surveyFormAttributeId, synced and eventFarmerSurvey_Id. For example, a DTO with
   * companyId == null yields a model with the companyId of a freshly constructed model.
   */
  @Override
  public EventFarmerSurveyData mapToModel(EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO) {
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
    // eventFarmerSurveyId, clientId, attributeValue and both dates are copied without a guard, so
    // any null in the DTO is written to the model.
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
}
