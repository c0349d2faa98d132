/*
 * Converts EventSubType models to EventSubTypeDTOs and back, singly and in lists. Model-to-DTO
 * copies all nine fields as they are. DTO-to-model copies each field directly except
 * lastModifiedBy, createdBy and active, which are set only when non-null. The list methods map
 * element by element, keeping order and size, and any null input returns null.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventSubTypeDTO;
import com.lanterel.smartfarm.core.entity.models.EventSubType;

import java.util.ArrayList;
import java.util.List;

public class IEventSubTypeDTOToModelImpl implements IEventSubTypeDTOToModel {
    /**
     * This helper is public but not on the interface, so through the shared instance only the list
     * form reaches it. It reads active through isActive().
     */
    public EventSubTypeDTO eventSubTypeToEventSubTypeDTO(EventSubType eventSubType) {
        if ( eventSubType == null ) {
            return null;
        }
        EventSubTypeDTO eventSubTypeDTO = new EventSubTypeDTO();
        eventSubTypeDTO.setLastModifiedDate( eventSubType.getLastModifiedDate() );
        eventSubTypeDTO.setLastModifiedBy( eventSubType.getLastModifiedBy() );
        eventSubTypeDTO.setCreatedBy( eventSubType.getCreatedBy() );
        eventSubTypeDTO.setCreatedDate( eventSubType.getCreatedDate() );
        eventSubTypeDTO.setActive( eventSubType.isActive() );
        eventSubTypeDTO.setCompanyId( eventSubType.getCompanyId() );
        eventSubTypeDTO.setEventSubTypeId( eventSubType.getEventSubTypeId() );
        eventSubTypeDTO.setEventTypeId( eventSubType.getEventTypeId() );
        eventSubTypeDTO.setSubTypeName( eventSubType.getSubTypeName() );
        return eventSubTypeDTO;
    }

    @Override
    public List<EventSubTypeDTO> mapToDTO(List<EventSubType> eventSubType) {
        if ( eventSubType == null ) {
            return null;
        }
        List<EventSubTypeDTO> list = new ArrayList<EventSubTypeDTO>( eventSubType.size() );
        for ( EventSubType eventSubType1 : eventSubType ) {
            list.add( eventSubTypeToEventSubTypeDTO( eventSubType1 ) );
        }
        return list;
    }

    @Override
    public EventSubType mapToModel(EventSubTypeDTO eventSubTypeDTO) {
        if ( eventSubTypeDTO == null ) {
            return null;
        }
        EventSubType eventSubType = new EventSubType();
        eventSubType.setLastModifiedDate( eventSubTypeDTO.getLastModifiedDate() );
        if ( eventSubTypeDTO.getLastModifiedBy() != null ) {
            eventSubType.setLastModifiedBy( eventSubTypeDTO.getLastModifiedBy() );
        }
        if ( eventSubTypeDTO.getCreatedBy() != null ) {
            eventSubType.setCreatedBy( eventSubTypeDTO.getCreatedBy() );
        }
        eventSubType.setCreatedDate( eventSubTypeDTO.getCreatedDate() );
        if ( eventSubTypeDTO.getActive() != null ) {
            eventSubType.setActive( eventSubTypeDTO.getActive() );
        }
        eventSubType.setCompanyId( eventSubTypeDTO.getCompanyId() );
        eventSubType.setEventSubTypeId( eventSubTypeDTO.getEventSubTypeId() );
        eventSubType.setEventTypeId( eventSubTypeDTO.getEventTypeId() );
        eventSubType.setSubTypeName( eventSubTypeDTO.getSubTypeName() );
        return eventSubType;
    }

    @Override
    public List<EventSubType> mapToModel(List<EventSubTypeDTO> eventSubTypeDTO) {
        if ( eventSubTypeDTO == null ) {
            return null;
        }
        List<EventSubType> list = new ArrayList<EventSubType>( eventSubTypeDTO.size() );
        for ( EventSubTypeDTO eventSubTypeDTO1 : eventSubTypeDTO ) {
            list.add( mapToModel( eventSubTypeDTO1 ) );
        }
        return list;
    }
}
