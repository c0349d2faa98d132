/*
 * Converts EventParticipant models to EventParticipantDTOs and back, for single objects and lists.
 * The model-to-DTO direction runs through a public helper that the interface does not declare, so
 * callers holding only the interface's instance can convert participants to DTOs only as a list.
 * Going to the model, seven DTO values are copied only when non-null, leaving the new model's
 * default in place, and the rest are copied as they are. A null input at any level returns null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventParticipantDTO;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;

import java.util.ArrayList;
import java.util.List;

public class IEventParticipantDTOToModelImpl implements IEventParticipantDTOToModel {
    /**
     * Copies all fifteen fields as they are, nulls included, and reads active and synced through
     * isActive() and isSynced().
     */
    public EventParticipantDTO eventParticipantToEventParticipantDTO(EventParticipant eventParticipant) {
        if ( eventParticipant == null ) {
            return null;
        }
        EventParticipantDTO eventParticipantDTO = new EventParticipantDTO();
        eventParticipantDTO.setLastModifiedDate( eventParticipant.getLastModifiedDate() );
        eventParticipantDTO.setLastModifiedBy( eventParticipant.getLastModifiedBy() );
        eventParticipantDTO.setCreatedBy( eventParticipant.getCreatedBy() );
        eventParticipantDTO.setCreatedDate( eventParticipant.getCreatedDate() );
        eventParticipantDTO.setActive( eventParticipant.isActive() );
        eventParticipantDTO.setGdprConsent( eventParticipant.getGdprConsent() );
        eventParticipantDTO.setSignatureCaptured( eventParticipant.getSignatureCaptured() );
        eventParticipantDTO.setFarmer_id( eventParticipant.getFarmer_id() );
        eventParticipantDTO.setAttendanceStatusId( eventParticipant.getAttendanceStatusId() );
        eventParticipantDTO.setClientId( eventParticipant.getClientId() );
        eventParticipantDTO.setSynced( eventParticipant.isSynced() );
        eventParticipantDTO.setEventParticipantId( eventParticipant.getEventParticipantId() );
        eventParticipantDTO.setEventId( eventParticipant.getEventId() );
        eventParticipantDTO.setFarmerId( eventParticipant.getFarmerId() );
        eventParticipantDTO.setEvent_id( eventParticipant.getEvent_id() );
        return eventParticipantDTO;
    }

    @Override
    public List<EventParticipantDTO> mapToDTO(List<EventParticipant> eventParticipant) {
        if ( eventParticipant == null ) {
            return null;
        }
        List<EventParticipantDTO> list = new ArrayList<EventParticipantDTO>( eventParticipant.size() );
        for ( EventParticipant eventParticipant1 : eventParticipant ) {
            list.add( eventParticipantToEventParticipantDTO( eventParticipant1 ) );
        }
        return list;
    }

    @Override
    public EventParticipant mapToModel(EventParticipantDTO eventParticipantDTO) {
        if ( eventParticipantDTO == null ) {
            return null;
        }
        EventParticipant eventParticipant = new EventParticipant();
        eventParticipant.setLastModifiedDate( eventParticipantDTO.getLastModifiedDate() );
        if ( eventParticipantDTO.getLastModifiedBy() != null ) {
            eventParticipant.setLastModifiedBy( eventParticipantDTO.getLastModifiedBy() );
        }
        if ( eventParticipantDTO.getCreatedBy() != null ) {
            eventParticipant.setCreatedBy( eventParticipantDTO.getCreatedBy() );
        }
        eventParticipant.setCreatedDate( eventParticipantDTO.getCreatedDate() );
        if ( eventParticipantDTO.getActive() != null ) {
            eventParticipant.setActive( eventParticipantDTO.getActive() );
        }
        if ( eventParticipantDTO.getFarmer_id() != null ) {
            eventParticipant.setFarmer_id( eventParticipantDTO.getFarmer_id() );
        }
        eventParticipant.setAttendanceStatusId( eventParticipantDTO.getAttendanceStatusId() );
        // Only this direction carries registeredFromEvent; the model-to-DTO helper sets no such
        // field, so it does not survive a model-to-DTO-to-model round trip.
        eventParticipant.setRegisteredFromEvent( eventParticipantDTO.getRegisteredFromEvent() );
        eventParticipant.setClientId( eventParticipantDTO.getClientId() );
        if ( eventParticipantDTO.getSynced() != null ) {
            eventParticipant.setSynced( eventParticipantDTO.getSynced() );
        }
        eventParticipant.setEventParticipantId( eventParticipantDTO.getEventParticipantId() );
        eventParticipant.setEventId( eventParticipantDTO.getEventId() );
        if ( eventParticipantDTO.getFarmerId() != null ) {
            eventParticipant.setFarmerId( eventParticipantDTO.getFarmerId() );
        }
        if ( eventParticipantDTO.getEvent_id() != null ) {
            eventParticipant.setEvent_id( eventParticipantDTO.getEvent_id() );
        }
        eventParticipant.setSignatureCaptured( eventParticipantDTO.getSignatureCaptured() );
        eventParticipant.setGdprConsent( eventParticipantDTO.getGdprConsent() );
        return eventParticipant;
    }

    @Override
    public List<EventParticipant> mapToModel(List<EventParticipantDTO> eventParticipantDTOS) {
        if ( eventParticipantDTOS == null ) {
            return null;
        }
        List<EventParticipant> list = new ArrayList<EventParticipant>( eventParticipantDTOS.size() );
        for ( EventParticipantDTO eventParticipantDTO : eventParticipantDTOS ) {
            list.add( mapToModel( eventParticipantDTO ) );
        }
        return list;
    }
}
