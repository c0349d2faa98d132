/*
 * Converts EventSurveyData between its model and DTO forms. Model lists go element by element
 * through the public helper eventSurveyDataToEventSurveyDataDTO, which copies every field with no
 * checks. Single DTOs and DTO lists go through mapToModel, which skips several fields when the DTO
 * holds null. Each call builds new objects and the class keeps no state.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.models.EventSurveyData;

import java.util.ArrayList;
import java.util.List;

public class IEventSurveyDataDTOToModelImpl implements IEventSurveyDataDTOToModel{

    @Override
    public List<EventSurveyDataDTO> mapToDTO(List<EventSurveyData> list) {
        if ( list == null ) {
            return null;
        }

        List<EventSurveyDataDTO> list1 = new ArrayList<EventSurveyDataDTO>( list.size() );
        for ( EventSurveyData eventSurveyData : list ) {
            // Each element goes through the helper below. A null element becomes a null entry, so
            // the result keeps the input's length and order.
            list1.add( eventSurveyDataToEventSurveyDataDTO( eventSurveyData ) );
        }

        return list1;
    }

    /**
     * Builds a fresh EventSurveyData. Null in gives null out, which the list overload relies on
     * for null elements.
     */
    @Override
    public EventSurveyData mapToModel(EventSurveyDataDTO eventSurveyDataDTO) {
        if ( eventSurveyDataDTO == null ) {
            return null;
        }

        EventSurveyData eventSurveyData = new EventSurveyData();

        // Dates, companyId, eventSurveyDataId, attributeValue and clientId are set whatever the
        // DTO holds. The other fields are set only when present, so a null there keeps the new
        // object's starting value.
        eventSurveyData.setLastModifiedDate( eventSurveyDataDTO.getLastModifiedDate() );
        if ( eventSurveyDataDTO.getLastModifiedBy() != null ) {
            eventSurveyData.setLastModifiedBy( eventSurveyDataDTO.getLastModifiedBy() );
        }
        if ( eventSurveyDataDTO.getCreatedBy() != null ) {
            eventSurveyData.setCreatedBy( eventSurveyDataDTO.getCreatedBy() );
        }
        eventSurveyData.setCreatedDate( eventSurveyDataDTO.getCreatedDate() );
        if ( eventSurveyDataDTO.getActive() != null ) {
            eventSurveyData.setActive( eventSurveyDataDTO.getActive() );
        }
        eventSurveyData.setCompanyId( eventSurveyDataDTO.getCompanyId() );
        eventSurveyData.setEventSurveyDataId( eventSurveyDataDTO.getEventSurveyDataId() );
        if ( eventSurveyDataDTO.getEventSurveyId() != null ) {
            eventSurveyData.setEventSurveyId( eventSurveyDataDTO.getEventSurveyId() );
        }
        // eventSurveyId and EventSurvey_id are two separate fields with separate guards, and
        // setting one never fills the other.
        if ( eventSurveyDataDTO.getEventSurvey_id() != null ) {
            eventSurveyData.setEventSurvey_id( eventSurveyDataDTO.getEventSurvey_id() );
        }
        if ( eventSurveyDataDTO.getSurveyFormAttributeId() != null ) {
            eventSurveyData.setSurveyFormAttributeId( eventSurveyDataDTO.getSurveyFormAttributeId() );
        }
        eventSurveyData.setAttributeValue( eventSurveyDataDTO.getAttributeValue() );
        eventSurveyData.setClientId( eventSurveyDataDTO.getClientId() );
        // synced is read here through getSynced but written back by the helper through isSynced.
        // So a DTO with synced null, mapped to a model and back, returns the model's starting
        // value instead of null.
        if ( eventSurveyDataDTO.getSynced() != null ) {
            eventSurveyData.setSynced( eventSurveyDataDTO.getSynced() );
        }

        return eventSurveyData;
    }

    @Override
    public List<EventSurveyData> mapToModel(List<EventSurveyDataDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<EventSurveyData> list1 = new ArrayList<EventSurveyData>( list.size() );
        for ( EventSurveyDataDTO eventSurveyDataDTO : list ) {
            // Delegates to the single-object overload, so each element follows the same
            // guarded-copy rules.
            list1.add( mapToModel( eventSurveyDataDTO ) );
        }

        return list1;
    }

    /**
     * Single-object model-to-DTO copy that mapToDTO uses for each element. It passes every field
     * across with no null checks.
     */
    public EventSurveyDataDTO eventSurveyDataToEventSurveyDataDTO(EventSurveyData eventSurveyData) {
        if ( eventSurveyData == null ) {
            return null;
        }

        EventSurveyDataDTO eventSurveyDataDTO = new EventSurveyDataDTO();

        eventSurveyDataDTO.setLastModifiedDate( eventSurveyData.getLastModifiedDate() );
        eventSurveyDataDTO.setLastModifiedBy( eventSurveyData.getLastModifiedBy() );
        eventSurveyDataDTO.setCreatedBy( eventSurveyData.getCreatedBy() );
        eventSurveyDataDTO.setCreatedDate( eventSurveyData.getCreatedDate() );
        // active and synced are read through isActive and isSynced, unlike the get-style reads
        // used in mapToModel.
        eventSurveyDataDTO.setActive( eventSurveyData.isActive() );
        eventSurveyDataDTO.setCompanyId( eventSurveyData.getCompanyId() );
        eventSurveyDataDTO.setEventSurveyDataId( eventSurveyData.getEventSurveyDataId() );
        eventSurveyDataDTO.setEventSurveyId( eventSurveyData.getEventSurveyId() );
        eventSurveyDataDTO.setEventSurvey_id( eventSurveyData.getEventSurvey_id() );
        eventSurveyDataDTO.setSurveyFormAttributeId( eventSurveyData.getSurveyFormAttributeId() );
        eventSurveyDataDTO.setAttributeValue( eventSurveyData.getAttributeValue() );
        eventSurveyDataDTO.setClientId( eventSurveyData.getClientId() );
        eventSurveyDataDTO.setSynced( eventSurveyData.isSynced() );

        return eventSurveyDataDTO;
    }
}
