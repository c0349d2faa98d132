/*
 * Converts EventSubTypeMapping models to DTOs and back, singly and in lists. Every list method
 * maps element by element and returns null for null input. Model-to-DTO copies all twelve fields
 * unchanged. DTO-to-model guards only lastModifiedBy, createdBy and active against null and copies
 * the rest directly, so a null event_id or clientId in the DTO clears the model's value.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSubTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;

import java.util.ArrayList;
import java.util.List;

public class IEventSubTypeMappingDTOToModelImpl implements IEventSubTypeMappingDTOToModel {
    /**
     * This public helper is outside the interface, so through the shared instance it is reached
     * only by the list mapToDTO. It reads active and synced through isActive() and isSynced().
     */
    public EventSubTypeMappingDTO eventSubTypeMappingToEventSubTypeMappingDTO(EventSubTypeMapping eventSubTypeMapping) {
        if ( eventSubTypeMapping == null ) {
            return null;
        }
        EventSubTypeMappingDTO eventSubTypeMappingDTO = new EventSubTypeMappingDTO();
        eventSubTypeMappingDTO.setLastModifiedDate( eventSubTypeMapping.getLastModifiedDate() );
        eventSubTypeMappingDTO.setLastModifiedBy( eventSubTypeMapping.getLastModifiedBy() );
        eventSubTypeMappingDTO.setCreatedBy( eventSubTypeMapping.getCreatedBy() );
        eventSubTypeMappingDTO.setCreatedDate( eventSubTypeMapping.getCreatedDate() );
        eventSubTypeMappingDTO.setActive( eventSubTypeMapping.isActive() );
        eventSubTypeMappingDTO.setEvent_id( eventSubTypeMapping.getEvent_id() );
        eventSubTypeMappingDTO.setCompanyId( eventSubTypeMapping.getCompanyId() );
        eventSubTypeMappingDTO.setEventSubTypeId( eventSubTypeMapping.getEventSubTypeId() );
        eventSubTypeMappingDTO.setEventSubTypeMappingId( eventSubTypeMapping.getEventSubTypeMappingId() );
        eventSubTypeMappingDTO.setClientId( eventSubTypeMapping.getClientId() );
        eventSubTypeMappingDTO.setSynced( eventSubTypeMapping.isSynced() );
        eventSubTypeMappingDTO.setEventId( eventSubTypeMapping.getEventId() );
        return eventSubTypeMappingDTO;
    }

    @Override
    public List<EventSubTypeMappingDTO> mapToDTO(List<EventSubTypeMapping> eventSubTypeMapping) {
        if ( eventSubTypeMapping == null ) {
            return null;
        }
        List<EventSubTypeMappingDTO> list = new ArrayList<EventSubTypeMappingDTO>( eventSubTypeMapping.size() );
        for ( EventSubTypeMapping eventSubTypeMapping1 : eventSubTypeMapping ) {
            list.add( eventSubTypeMappingToEventSubTypeMappingDTO( eventSubTypeMapping1 ) );
        }
        return list;
    }

    @Override
    public EventSubTypeMapping mapToModel(EventSubTypeMappingDTO eventSubTypeMappingDTO) {
        if ( eventSubTypeMappingDTO == null ) {
            return null;
        }
        EventSubTypeMapping eventSubTypeMapping = new EventSubTypeMapping();
        eventSubTypeMapping.setLastModifiedDate( eventSubTypeMappingDTO.getLastModifiedDate() );
        if ( eventSubTypeMappingDTO.getLastModifiedBy() != null ) {
            eventSubTypeMapping.setLastModifiedBy( eventSubTypeMappingDTO.getLastModifiedBy() );
        }
        if ( eventSubTypeMappingDTO.getCreatedBy() != null ) {
            eventSubTypeMapping.setCreatedBy( eventSubTypeMappingDTO.getCreatedBy() );
        }
        eventSubTypeMapping.setCreatedDate( eventSubTypeMappingDTO.getCreatedDate() );
        if ( eventSubTypeMappingDTO.getActive() != null ) {
            eventSubTypeMapping.setActive( eventSubTypeMappingDTO.getActive() );
        }
        eventSubTypeMapping.setCompanyId( eventSubTypeMappingDTO.getCompanyId() );
        eventSubTypeMapping.setEventSubTypeId( eventSubTypeMappingDTO.getEventSubTypeId() );
        eventSubTypeMapping.setEventSubTypeMappingId( eventSubTypeMappingDTO.getEventSubTypeMappingId() );
        // synced is read with isSynced() and has no null guard, unlike active, whose getActive()
        // result is checked before use.
        eventSubTypeMapping.setSynced( eventSubTypeMappingDTO.isSynced() );
        eventSubTypeMapping.setClientId( eventSubTypeMappingDTO.getClientId() );
        eventSubTypeMapping.setEvent_id( eventSubTypeMappingDTO.getEvent_id() );
        eventSubTypeMapping.setEventId( eventSubTypeMappingDTO.getEventId() );
        return eventSubTypeMapping;
    }

    @Override
    public List<EventSubTypeMapping> mapToModel(List<EventSubTypeMappingDTO> eventSubTypeMappingDTO) {
        if ( eventSubTypeMappingDTO == null ) {
            return null;
        }
        List<EventSubTypeMapping> list = new ArrayList<EventSubTypeMapping>( eventSubTypeMappingDTO.size() );
        for ( EventSubTypeMappingDTO eventSubTypeMappingDTO1 : eventSubTypeMappingDTO ) {
            list.add( mapToModel( eventSubTypeMappingDTO1 ) );
        }
        return list;
    }
}
