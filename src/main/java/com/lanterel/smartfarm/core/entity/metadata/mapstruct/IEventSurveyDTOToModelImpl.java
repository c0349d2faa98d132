/*
 * Converts EventSurvey models to EventSurveyDTOs and back, singly and in lists, and every method
 * returns null for null input. The list mapToDTO calls the single-object overload declared below
 * it, which is part of the interface, so both are reachable through the shared instance.
 * DTO-to-model copies the two audit dates, capturedDate, companyId, latitude, longitude and
 * clientId unconditionally, and sets the remaining fields only when the DTO value is non-null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;

import java.util.ArrayList;
import java.util.List;

public class IEventSurveyDTOToModelImpl implements IEventSurveyDTOToModel {
    @Override
    public List<EventSurveyDTO> mapToDTO(List<EventSurvey> eventSurvey) {
        if ( eventSurvey == null ) {
            return null;
        }
        List<EventSurveyDTO> list = new ArrayList<EventSurveyDTO>( eventSurvey.size() );
        for ( EventSurvey eventSurvey1 : eventSurvey ) {
            list.add( mapToDTO( eventSurvey1 ) );
        }
        return list;
    }

    @Override
    public EventSurvey mapToModel(EventSurveyDTO eventSurveyDTO) {
        if ( eventSurveyDTO == null ) {
            return null;
        }
        EventSurvey eventSurvey = new EventSurvey();
        eventSurvey.setLastModifiedDate( eventSurveyDTO.getLastModifiedDate() );
        if ( eventSurveyDTO.getLastModifiedBy() != null ) {
            eventSurvey.setLastModifiedBy( eventSurveyDTO.getLastModifiedBy() );
        }
        if ( eventSurveyDTO.getCreatedBy() != null ) {
            eventSurvey.setCreatedBy( eventSurveyDTO.getCreatedBy() );
        }
        eventSurvey.setCreatedDate( eventSurveyDTO.getCreatedDate() );
        if ( eventSurveyDTO.getActive() != null ) {
            eventSurvey.setActive( eventSurveyDTO.getActive() );
        }
        eventSurvey.setCapturedDate( eventSurveyDTO.getCapturedDate() );
        eventSurvey.setCompanyId( eventSurveyDTO.getCompanyId() );
        if ( eventSurveyDTO.getEventSurveyId() != null ) {
            eventSurvey.setEventSurveyId( eventSurveyDTO.getEventSurveyId() );
        }
        if ( eventSurveyDTO.getEventParticipantId() != null ) {
            eventSurvey.setEventParticipantId( eventSurveyDTO.getEventParticipantId() );
        }
        if ( eventSurveyDTO.getEventParticipant_id() != null ) {
            eventSurvey.setEventParticipant_id( eventSurveyDTO.getEventParticipant_id() );
        }
        if ( eventSurveyDTO.getEventId() != null ) {
            eventSurvey.setEventId( eventSurveyDTO.getEventId() );
        }
        if ( eventSurveyDTO.getEvent_id() != null ) {
            eventSurvey.setEvent_id( eventSurveyDTO.getEvent_id() );
        }
        if ( eventSurveyDTO.getFarmerId() != null ) {
            eventSurvey.setFarmerId( eventSurveyDTO.getFarmerId() );
        }
        if ( eventSurveyDTO.getSurveyFormId() != null ) {
            eventSurvey.setSurveyFormId( eventSurveyDTO.getSurveyFormId() );
        }
        eventSurvey.setLatitude( eventSurveyDTO.getLatitude() );
        eventSurvey.setLongitude( eventSurveyDTO.getLongitude() );
        eventSurvey.setClientId( eventSurveyDTO.getClientId() );
        // synced is guarded through getSynced() here, while the reverse direction reads it with
        // isSynced().
        if ( eventSurveyDTO.getSynced() != null ) {
            eventSurvey.setSynced( eventSurveyDTO.getSynced() );
        }
        return eventSurvey;
    }

    @Override
    public EventSurveyDTO mapToDTO(EventSurvey eventSurvey) {
        if ( eventSurvey == null ) {
            return null;
        }
        EventSurveyDTO eventSurveyDTO = new EventSurveyDTO();
        eventSurveyDTO.setLastModifiedDate( eventSurvey.getLastModifiedDate() );
        eventSurveyDTO.setLastModifiedBy( eventSurvey.getLastModifiedBy() );
        eventSurveyDTO.setCreatedBy( eventSurvey.getCreatedBy() );
        eventSurveyDTO.setCreatedDate( eventSurvey.getCreatedDate() );
        eventSurveyDTO.setActive( eventSurvey.isActive() );
        eventSurveyDTO.setCapturedDate( eventSurvey.getCapturedDate() );
        eventSurveyDTO.setCompanyId( eventSurvey.getCompanyId() );
        eventSurveyDTO.setEventSurveyId( eventSurvey.getEventSurveyId() );
        eventSurveyDTO.setEventParticipantId( eventSurvey.getEventParticipantId() );
        eventSurveyDTO.setEventParticipant_id( eventSurvey.getEventParticipant_id() );
        eventSurveyDTO.setEventId( eventSurvey.getEventId() );
        eventSurveyDTO.setEvent_id( eventSurvey.getEvent_id() );
        eventSurveyDTO.setFarmerId( eventSurvey.getFarmerId() );
        eventSurveyDTO.setSurveyFormId( eventSurvey.getSurveyFormId() );
        eventSurveyDTO.setLatitude( eventSurvey.getLatitude() );
        eventSurveyDTO.setLongitude( eventSurvey.getLongitude() );
        eventSurveyDTO.setClientId( eventSurvey.getClientId() );
        eventSurveyDTO.setSynced( eventSurvey.isSynced() );
        return eventSurveyDTO;
    }

    @Override
    public List<EventSurvey> mapToModel(List<EventSurveyDTO> eventSurveyDTO) {
        if ( eventSurveyDTO == null ) {
            return null;
        }
        List<EventSurvey> list = new ArrayList<EventSurvey>( eventSurveyDTO.size() );
        for ( EventSurveyDTO eventSurveyDTO1 : eventSurveyDTO ) {
            list.add( mapToModel( eventSurveyDTO1 ) );
        }
        return list;
    }
}
