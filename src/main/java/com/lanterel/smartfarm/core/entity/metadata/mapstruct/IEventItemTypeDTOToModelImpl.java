/*
 * Converts between the EventItemType model and its EventItemTypeDTO in both directions, for single
 * objects and for lists. The model-to-DTO method copies every field as is. The DTO-to-model method
 * skips null DTO values for most fields, so the new model keeps whatever it holds after
 * construction for those. The list methods pass each element to the matching single-object method,
 * so their handling of null fields comes from those methods. A null argument at any level yields
 * null rather than an empty result.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventItemTypeDTO;
import com.lanterel.smartfarm.core.entity.models.EventItemType;

import java.util.ArrayList;
import java.util.List;

public class IEventItemTypeDTOToModelImpl implements IEventItemTypeDTOToModel {
    @Override
    public EventItemTypeDTO mapToDTO(EventItemType eventItemType) {
        if ( eventItemType == null ) {
            return null;
        }
        EventItemTypeDTO eventItemTypeDTO = new EventItemTypeDTO();
        eventItemTypeDTO.setLastModifiedDate( eventItemType.getLastModifiedDate() );
        eventItemTypeDTO.setLastModifiedBy( eventItemType.getLastModifiedBy() );
        eventItemTypeDTO.setCreatedBy( eventItemType.getCreatedBy() );
        eventItemTypeDTO.setCreatedDate( eventItemType.getCreatedDate() );
        eventItemTypeDTO.setActive( eventItemType.isActive() );
        eventItemTypeDTO.setCompanyId( eventItemType.getCompanyId() );
        eventItemTypeDTO.setEventItemTypeId( eventItemType.getEventItemTypeId() );
        eventItemTypeDTO.setEventId( eventItemType.getEventId() );
        eventItemTypeDTO.setItemTypeId( eventItemType.getItemTypeId() );
        eventItemTypeDTO.setReferenceTableTypeId( eventItemType.getReferenceTableTypeId() );
        eventItemTypeDTO.setReferenceId( eventItemType.getReferenceId() );
        eventItemTypeDTO.setClientId( eventItemType.getClientId() );
        eventItemTypeDTO.setEvent_id( eventItemType.getEvent_id() );
        return eventItemTypeDTO;
    }

    @Override
    public EventItemType mapToModel(EventItemTypeDTO eventItemTypeDTO) {
        if ( eventItemTypeDTO == null ) {
            return null;
        }
        EventItemType eventItemType = new EventItemType();
        eventItemType.setLastModifiedDate( eventItemTypeDTO.getLastModifiedDate() );
        if ( eventItemTypeDTO.getLastModifiedBy() != null ) {
            eventItemType.setLastModifiedBy( eventItemTypeDTO.getLastModifiedBy() );
        }
        if ( eventItemTypeDTO.getCreatedBy() != null ) {
            eventItemType.setCreatedBy( eventItemTypeDTO.getCreatedBy() );
        }
        eventItemType.setCreatedDate( eventItemTypeDTO.getCreatedDate() );
        if ( eventItemTypeDTO.getActive() != null ) {
            eventItemType.setActive( eventItemTypeDTO.getActive() );
        }
        if ( eventItemTypeDTO.getCompanyId() != null ) {
            eventItemType.setCompanyId( eventItemTypeDTO.getCompanyId() );
        }
        if ( eventItemTypeDTO.getEventItemTypeId() != null ) {
            eventItemType.setEventItemTypeId( eventItemTypeDTO.getEventItemTypeId() );
        }
        if ( eventItemTypeDTO.getEventId() != null ) {
            eventItemType.setEventId( eventItemTypeDTO.getEventId() );
        }
        if ( eventItemTypeDTO.getItemTypeId() != null ) {
            eventItemType.setItemTypeId( eventItemTypeDTO.getItemTypeId() );
        }
        if ( eventItemTypeDTO.getReferenceTableTypeId() != null ) {
            eventItemType.setReferenceTableTypeId( eventItemTypeDTO.getReferenceTableTypeId() );
        }
        if ( eventItemTypeDTO.getReferenceId() != null ) {
            eventItemType.setReferenceId( eventItemTypeDTO.getReferenceId() );
        }
        eventItemType.setClientId( eventItemTypeDTO.getClientId() );
        if ( eventItemTypeDTO.getEvent_id() != null ) {
            eventItemType.setEvent_id( eventItemTypeDTO.getEvent_id() );
        }
        return eventItemType;
    }

    @Override
    public List<EventItemTypeDTO> mapToDTO(List<EventItemType> eventItemType) {
        if ( eventItemType == null ) {
            return null;
        }
        // Presizing to the input size fits exactly one entry per element, so the list never has to
        // grow.
        List<EventItemTypeDTO> list = new ArrayList<EventItemTypeDTO>( eventItemType.size() );
        for ( EventItemType eventItemType1 : eventItemType ) {
            list.add( mapToDTO( eventItemType1 ) );
        }
        return list;
    }

    @Override
    public List<EventItemType> mapToModel(List<EventItemTypeDTO> eventItemTypeDTO) {
        if ( eventItemTypeDTO == null ) {
            return null;
        }
        List<EventItemType> list = new ArrayList<EventItemType>( eventItemTypeDTO.size() );
        for ( EventItemTypeDTO eventItemTypeDTO1 : eventItemTypeDTO ) {
            list.add( mapToModel( eventItemTypeDTO1 ) );
        }
        return list;
    }
}
