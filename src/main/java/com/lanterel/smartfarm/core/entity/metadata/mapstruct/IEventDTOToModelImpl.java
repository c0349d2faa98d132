/*
 * Converts an Event between its DTO form and its model form, in both directions, along with the
 * child lists the event carries: participants, event surveys, sub-type mappings, and farmer
 * surveys, which carry their own answer-data lists. The four overridden entry points call a list
 * helper for each child list. Each list helper loops over a per-element converter. Every method
 * returns null for a null input and otherwise builds fresh target objects. No fields exist, so
 * calls share no state and may come in any order. The DTO-to-model direction skips null values for
 * many fields, while the model-to-DTO direction copies every mapped field as is.
 */
package com.lanterel.smartfarm.core.entity.metadata.mapstruct;

import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.EventFarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.EventParticipantDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSubTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSurveyDTO;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless: it holds no fields, so one instance can be shared and called concurrently, as long as
 * callers do not mutate the source objects while a conversion is running.
 */
public class IEventDTOToModelImpl implements IEventDTOToModel {

    /**
     * Converts farmer-survey DTOs to models, and is used by mapToModel for the event's
     * farmer-survey list.
     */
    public List<EventFarmerSurvey> eventFarmerSurveyDTOListToEventFarmerSurveyList(List<EventFarmerSurveyDTO> list) {
        // A null list gives back null, not an empty list, so callers must tell "absent" apart from
        // "empty"; the same rule holds for every list helper here.
        if ( list == null ) {
            return null;
        }

        // The list is sized to the source, and a null element maps to a null entry, so size and
        // order are kept: [a, null, b] becomes [A, null, B].
        List<EventFarmerSurvey> list1 = new ArrayList<EventFarmerSurvey>( list.size() );
        for ( EventFarmerSurveyDTO eventFarmerSurveyDTO : list ) {
            list1.add( eventFarmerSurveyDTOToEventFarmerSurvey( eventFarmerSurveyDTO ) );
        }

        return list1;
    }

    /**
     * Builds a new EventFarmerSurvey from a DTO, converting its nested answer-data list through
     * the data-list helper.
     */
    public EventFarmerSurvey eventFarmerSurveyDTOToEventFarmerSurvey(EventFarmerSurveyDTO eventFarmerSurveyDTO) {
        if ( eventFarmerSurveyDTO == null ) {
            return null;
        }

        EventFarmerSurvey eventFarmerSurvey = new EventFarmerSurvey();

        // The two dates are copied without a check, so a null date stays null on the new model.
        eventFarmerSurvey.setLastModifiedDate( eventFarmerSurveyDTO.getLastModifiedDate() );
        // The null guards leave the new model's own default in place when the DTO value is
        // missing; if the setter takes a primitive, this also avoids a NullPointerException from
        // unboxing null.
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
        // This recurses into the answer-data list: a null list stays null, and each element
        // becomes a fresh EventFarmerSurveyData.
        eventFarmerSurvey.setEventFarmerSurveyDataList( eventFarmerSurveyDataDTOListToEventFarmerSurveyDataList( eventFarmerSurveyDTO.getEventFarmerSurveyDataList() ) );
        if ( eventFarmerSurveyDTO.getEventFarmerSurveyId() != null ) {
            eventFarmerSurvey.setEventFarmerSurveyId( eventFarmerSurveyDTO.getEventFarmerSurveyId() );
        }
        if ( eventFarmerSurveyDTO.getSurveyFormId() != null ) {
            eventFarmerSurvey.setSurveyFormId( eventFarmerSurveyDTO.getSurveyFormId() );
        }
        if ( eventFarmerSurveyDTO.getCompanyId() != null ) {
            eventFarmerSurvey.setCompanyId( eventFarmerSurveyDTO.getCompanyId() );
        }
        // The eventId value is copied without a guard, while the separate event_id value below is
        // copied only when non-null; each is taken from its own DTO getter, and neither is derived
        // from the other.
        eventFarmerSurvey.setEventId( eventFarmerSurveyDTO.getEventId() );
        if ( eventFarmerSurveyDTO.getEvent_id() != null ) {
            eventFarmerSurvey.setEvent_id( eventFarmerSurveyDTO.getEvent_id() );
        }
        eventFarmerSurvey.setLatitude( eventFarmerSurveyDTO.getLatitude() );
        eventFarmerSurvey.setLongitude( eventFarmerSurveyDTO.getLongitude() );
        if ( eventFarmerSurveyDTO.getSynced() != null ) {
            eventFarmerSurvey.setSynced( eventFarmerSurveyDTO.getSynced() );
        }
        // The capture date and client id may be null and are copied as is.
        eventFarmerSurvey.setCapturedDate( eventFarmerSurveyDTO.getCapturedDate() );
        eventFarmerSurvey.setClientId( eventFarmerSurveyDTO.getClientId() );

        return eventFarmerSurvey;
    }

    /**
     * This list helper is called only from the farmer-survey converter above, to carry the nested
     * answers into the model.
     */
    public List<EventFarmerSurveyData> eventFarmerSurveyDataDTOListToEventFarmerSurveyDataList(List<EventFarmerSurveyDataDTO> list) {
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
     * Converts one answer row; the attribute value is passed straight through, with no parsing or
     * type check.
     */
    public EventFarmerSurveyData eventFarmerSurveyDataDTOToEventFarmerSurveyData(EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO) {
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
        // The row's own id, company id, form attribute id and synced flag are set only when
        // present, so a missing id leaves the model's default unchanged.
        if ( eventFarmerSurveyDataDTO.getEventFarmerSurveyDataId() != null ) {
            eventFarmerSurveyData.setEventFarmerSurveyDataId( eventFarmerSurveyDataDTO.getEventFarmerSurveyDataId() );
        }
        if ( eventFarmerSurveyDataDTO.getCompanyId() != null ) {
            eventFarmerSurveyData.setCompanyId( eventFarmerSurveyDataDTO.getCompanyId() );
        }
        // The parent farmer-survey id is copied even when null, but the separate
        // eventFarmerSurvey_Id below is guarded; nothing here fills either id from the enclosing
        // survey object.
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
        // The attribute value is copied last and without a guard.
        eventFarmerSurveyData.setAttributeValue( eventFarmerSurveyDataDTO.getAttributeValue() );

        return eventFarmerSurveyData;
    }

    /**
     * This is the reverse list helper for answer rows, used when a farmer survey is turned back
     * into a DTO.
     */
    public List<EventFarmerSurveyDataDTO> eventFarmerSurveyDataListToEventFarmerSurveyDataDTOList(List<EventFarmerSurveyData> list) {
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
     * In this direction every field is copied without null checks, because the DTO setters receive
     * whatever the model getters return.
     */
    public EventFarmerSurveyDataDTO eventFarmerSurveyDataToEventFarmerSurveyDataDTO(EventFarmerSurveyData eventFarmerSurveyData) {
        if ( eventFarmerSurveyData == null ) {
            return null;
        }

        EventFarmerSurveyDataDTO eventFarmerSurveyDataDTO = new EventFarmerSurveyDataDTO();

        // This copies the audit fields as they are, so a model read from storage keeps its creator
        // and timestamps in the DTO.
        eventFarmerSurveyDataDTO.setLastModifiedDate( eventFarmerSurveyData.getLastModifiedDate() );
        eventFarmerSurveyDataDTO.setLastModifiedBy( eventFarmerSurveyData.getLastModifiedBy() );
        eventFarmerSurveyDataDTO.setCreatedBy( eventFarmerSurveyData.getCreatedBy() );
        eventFarmerSurveyDataDTO.setCreatedDate( eventFarmerSurveyData.getCreatedDate() );
        // The active and synced flags are read through is-style getters on the model and passed
        // straight to the DTO.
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
     * Converts the event's farmer-survey models to DTOs, keeping list size, order and null
     * entries.
     */
    public List<EventFarmerSurveyDTO> eventFarmerSurveyListToEventFarmerSurveyDTOList(List<EventFarmerSurvey> list) {
        if ( list == null ) {
            return null;
        }

        List<EventFarmerSurveyDTO> list1 = new ArrayList<EventFarmerSurveyDTO>( list.size() );
        for ( EventFarmerSurvey eventFarmerSurvey : list ) {
            list1.add( eventFarmerSurveyToEventFarmerSurveyDTO( eventFarmerSurvey ) );
        }

        return list1;
    }

    /**
     * This mirrors eventFarmerSurveyDTOToEventFarmerSurvey, but without guards; the nested answer
     * list is converted last.
     */
    public EventFarmerSurveyDTO eventFarmerSurveyToEventFarmerSurveyDTO(EventFarmerSurvey eventFarmerSurvey) {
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
        // A null answer list on the model stays null on the DTO instead of becoming empty.
        eventFarmerSurveyDTO.setEventFarmerSurveyDataList( eventFarmerSurveyDataListToEventFarmerSurveyDataDTOList( eventFarmerSurvey.getEventFarmerSurveyDataList() ) );

        return eventFarmerSurveyDTO;
    }

    /**
     * Converts participant DTOs to models for mapToModel.
     */
    public List<EventParticipant> eventParticipantDTOListToEventParticipantList(List<EventParticipantDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<EventParticipant> list1 = new ArrayList<EventParticipant>( list.size() );
        for ( EventParticipantDTO eventParticipantDTO : list ) {
            list1.add( eventParticipantDTOToEventParticipant( eventParticipantDTO ) );
        }

        return list1;
    }

    /**
     * This builds a new participant model; attendance status, registeredFromEvent, client id,
     * participant id, event id, signature and consent are copied even when null.
     */
    public EventParticipant eventParticipantDTOToEventParticipant(EventParticipantDTO eventParticipantDTO) {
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
        // farmer_id and farmerId are separate values, each set only when its own DTO getter is
        // non-null.
        if ( eventParticipantDTO.getFarmer_id() != null ) {
            eventParticipant.setFarmer_id( eventParticipantDTO.getFarmer_id() );
        }
        // The attendance status is copied without a guard, so a null status stays null.
        eventParticipant.setAttendanceStatusId( eventParticipantDTO.getAttendanceStatusId() );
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
        // The consent and signature values are copied last, as the DTO gives them.
        eventParticipant.setGdprConsent( eventParticipantDTO.getGdprConsent() );

        return eventParticipant;
    }

    /**
     * Converts participant models back to DTOs, one element at a time, through the converter
     * below.
     */
    public List<EventParticipantDTO> eventParticipantListToEventParticipantDTOList(List<EventParticipant> list) {
        if ( list == null ) {
            return null;
        }

        List<EventParticipantDTO> list1 = new ArrayList<EventParticipantDTO>( list.size() );
        for ( EventParticipant eventParticipant : list ) {
            list1.add( eventParticipantToEventParticipantDTO( eventParticipant ) );
        }

        return list1;
    }

    /**
     * This copies participant fields from the model into a new DTO; registeredFromEvent is not
     * among the fields copied in this direction.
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
        // The active and synced flags come from is-style getters on the model.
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
        // The event_id value is copied separately from eventId, with no check that the two agree.
        eventParticipantDTO.setEvent_id( eventParticipant.getEvent_id() );

        return eventParticipantDTO;
    }

    /**
     * Converts sub-type mapping DTOs to models for mapToModel.
     */
    public List<EventSubTypeMapping> eventSubTypeMappingDTOListToEventSubTypeMappingList(List<EventSubTypeMappingDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<EventSubTypeMapping> list1 = new ArrayList<EventSubTypeMapping>( list.size() );
        for ( EventSubTypeMappingDTO eventSubTypeMappingDTO : list ) {
            list1.add( eventSubTypeMappingDTOToEventSubTypeMapping( eventSubTypeMappingDTO ) );
        }

        return list1;
    }

    /**
     * Only the audit fields are guarded here; company id, sub-type id, mapping id, client id and
     * both event ids are copied even when null.
     */
    public EventSubTypeMapping eventSubTypeMappingDTOToEventSubTypeMapping(EventSubTypeMappingDTO eventSubTypeMappingDTO) {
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
        // The mapping id is set from the DTO as given, so a null id stays null on the new model.
        eventSubTypeMapping.setCompanyId( eventSubTypeMappingDTO.getCompanyId() );
        eventSubTypeMapping.setEventSubTypeId( eventSubTypeMappingDTO.getEventSubTypeId() );
        eventSubTypeMapping.setEventSubTypeMappingId( eventSubTypeMappingDTO.getEventSubTypeMappingId() );
        // The synced flag is read through isSynced() on the DTO and passed without a guard, unlike
        // the Boolean-style getSynced() checks in the other DTO converters.
        eventSubTypeMapping.setSynced( eventSubTypeMappingDTO.isSynced() );
        eventSubTypeMapping.setClientId( eventSubTypeMappingDTO.getClientId() );
        eventSubTypeMapping.setEvent_id( eventSubTypeMappingDTO.getEvent_id() );
        eventSubTypeMapping.setEventId( eventSubTypeMappingDTO.getEventId() );

        return eventSubTypeMapping;
    }

    /**
     * Converts sub-type mapping models back to DTOs, keeping size, order and null entries.
     */
    public List<EventSubTypeMappingDTO> eventSubTypeMappingListToEventSubTypeMappingDTOList(List<EventSubTypeMapping> list) {
        if ( list == null ) {
            return null;
        }

        List<EventSubTypeMappingDTO> list1 = new ArrayList<EventSubTypeMappingDTO>( list.size() );
        for ( EventSubTypeMapping eventSubTypeMapping : list ) {
            list1.add( eventSubTypeMappingToEventSubTypeMappingDTO( eventSubTypeMapping ) );
        }

        return list1;
    }

    /**
     * This is a plain field-by-field copy of one mapping into a new DTO.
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

    /**
     * Converts event-survey DTOs to models for mapToModel.
     */
    public List<EventSurvey> eventSurveyDTOListToEventSurveyList(List<EventSurveyDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<EventSurvey> list1 = new ArrayList<EventSurvey>( list.size() );
        for ( EventSurveyDTO eventSurveyDTO : list ) {
            list1.add( eventSurveyDTOToEventSurvey( eventSurveyDTO ) );
        }

        return list1;
    }

    /**
     * This builds a new event-survey model; most id fields are guarded, so a DTO with no ids gives
     * a model whose ids keep their defaults.
     */
    public EventSurvey eventSurveyDTOToEventSurvey(EventSurveyDTO eventSurveyDTO) {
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
        // The captured date and company id are copied without guards, unlike the ids that follow.
        eventSurvey.setCapturedDate( eventSurveyDTO.getCapturedDate() );
        eventSurvey.setCompanyId( eventSurveyDTO.getCompanyId() );
        // Each id pair, such as eventParticipantId and eventParticipant_id, or eventId and
        // event_id, is guarded and copied on its own.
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
        // Latitude, longitude and client id are passed through as is, with no range check on the
        // coordinates.
        eventSurvey.setLatitude( eventSurveyDTO.getLatitude() );
        eventSurvey.setLongitude( eventSurveyDTO.getLongitude() );
        eventSurvey.setClientId( eventSurveyDTO.getClientId() );
        if ( eventSurveyDTO.getSynced() != null ) {
            eventSurvey.setSynced( eventSurveyDTO.getSynced() );
        }

        return eventSurvey;
    }

    /**
     * Converts event-survey models back to DTOs, keeping list size, order and null entries.
     */
    public List<EventSurveyDTO> eventSurveyListToEventSurveyDTOList(List<EventSurvey> list) {
        if ( list == null ) {
            return null;
        }

        List<EventSurveyDTO> list1 = new ArrayList<EventSurveyDTO>( list.size() );
        for ( EventSurvey eventSurvey : list ) {
            list1.add( eventSurveyToEventSurveyDTO( eventSurvey ) );
        }

        return list1;
    }

    /**
     * This is an unguarded copy of every mapped survey field into a new DTO.
     */
    public EventSurveyDTO eventSurveyToEventSurveyDTO(EventSurvey eventSurvey) {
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

    /**
     * This converts a full Event into a new EventDTO: scalar fields are copied directly, and each
     * child list goes through its model-to-DTO list helper.
     */
    @Override
    public EventDTO mapToDTO(Event event) {
        if ( event == null ) {
            return null;
        }

        EventDTO eventDTO = new EventDTO();

        // A null audit value on the model reaches the DTO as null.
        eventDTO.setLastModifiedDate( event.getLastModifiedDate() );
        eventDTO.setLastModifiedBy( event.getLastModifiedBy() );
        eventDTO.setCreatedBy( event.getCreatedBy() );
        eventDTO.setCreatedDate( event.getCreatedDate() );
        eventDTO.setActive( event.isActive() );
        // Each child list becomes a new list of new DTOs, so changing the returned DTO's lists
        // does not change the model's lists.
        eventDTO.setEventSubTypeMappings( eventSubTypeMappingListToEventSubTypeMappingDTOList( event.getEventSubTypeMappings() ) );
        eventDTO.setEventFarmerSurveyList( eventFarmerSurveyListToEventFarmerSurveyDTOList( event.getEventFarmerSurveyList() ) );
        eventDTO.setTrainingTypeId( event.getTrainingTypeId() );
        eventDTO.setSpeakerName( event.getSpeakerName() );
        eventDTO.setEventSurveyFormId( event.getEventSurveyFormId() );
        eventDTO.setEventParticipantSurveyFormId( event.getEventParticipantSurveyFormId() );
        eventDTO.setEventSurveyList( eventSurveyListToEventSurveyDTOList( event.getEventSurveyList() ) );
        // The file list is typed raw, so its elements are copied without any element conversion or
        // type check.
        List list = event.getFileDTO();
        if ( list != null ) {
            // This is a shallow copy: the new ArrayList is separate from the model's list but
            // holds the same element objects. When the source list is null, the setter is not
            // called and the DTO keeps its own default.
            eventDTO.setFileDTO( new ArrayList<>( list ) );
        }
        eventDTO.setFileName( event.getFileName() );
        eventDTO.setEventParticipantTypeId( event.getEventParticipantTypeId() );
        eventDTO.setCompanyId( event.getCompanyId() );
        eventDTO.setEventName( event.getEventName() );
        eventDTO.setDescription( event.getDescription() );
        eventDTO.setAddress( event.getAddress() );
        eventDTO.setLatitude( event.getLatitude() );
        eventDTO.setLongitude( event.getLongitude() );
        eventDTO.setStartDate( event.getStartDate() );
        eventDTO.setEndDate( event.getEndDate() );
        eventDTO.setCompletionDate( event.getCompletionDate() );
        eventDTO.setEventStatusId( event.getEventStatusId() );
        eventDTO.setGeoId( event.getGeoId() );
        eventDTO.setDas( event.getDas() );
        eventDTO.setDemoPlotId( event.getDemoPlotId() );
        eventDTO.setFollowUpEventId( event.getFollowUpEventId() );
        eventDTO.setActualParticipantCount( event.getActualParticipantCount() );
        eventDTO.setTotalCost( event.getTotalCost() );
        eventDTO.setFeedback( event.getFeedback() );
        eventDTO.setClientId( event.getClientId() );
        // The three flags, synced, completeEventSynced and createFollowUpEvent, are read through
        // is-style getters on the model.
        eventDTO.setSynced( event.isSynced() );
        eventDTO.setCompleteEventSynced( event.isCompleteEventSynced() );
        eventDTO.setCreateFollowUpEvent( event.isCreateFollowUpEvent() );
        eventDTO.setNoOfDays( event.getNoOfDays() );
        eventDTO.setCurrencyUnitId( event.getCurrencyUnitId() );
        // The participant list is converted after the scalar fields; the order of the setter calls
        // has no effect on the result, because each one writes a separate property.
        eventDTO.setEventParticipantList( eventParticipantListToEventParticipantDTOList( event.getEventParticipantList() ) );
        eventDTO.setEventId( event.getEventId() );
        eventDTO.setEventTypeId( event.getEventTypeId() );

        return eventDTO;
    }

    /**
     * This converts an EventDTO into a new Event. Null values for guarded fields leave the model's
     * defaults in place, and every child list is rebuilt through the DTO-to-model helpers.
     */
    @Override
    public Event mapToModel(EventDTO eventDTO) {
        if ( eventDTO == null ) {
            return null;
        }

        Event event = new Event();

        // The two dates are always set, even to null, while the user fields and the active flag
        // beside them are guarded.
        event.setLastModifiedDate( eventDTO.getLastModifiedDate() );
        if ( eventDTO.getLastModifiedBy() != null ) {
            event.setLastModifiedBy( eventDTO.getLastModifiedBy() );
        }
        if ( eventDTO.getCreatedBy() != null ) {
            event.setCreatedBy( eventDTO.getCreatedBy() );
        }
        event.setCreatedDate( eventDTO.getCreatedDate() );
        // An absent active flag in the DTO keeps whatever default the new Event has, rather than
        // writing null.
        if ( eventDTO.getActive() != null ) {
            event.setActive( eventDTO.getActive() );
        }
        // The children get only the id values held in their own DTOs; nothing here copies this
        // event's id or object into them.
        event.setEventFarmerSurveyList( eventFarmerSurveyDTOListToEventFarmerSurveyList( eventDTO.getEventFarmerSurveyList() ) );
        event.setEventSubTypeMappings( eventSubTypeMappingDTOListToEventSubTypeMappingList( eventDTO.getEventSubTypeMappings() ) );
        // This is the same shallow, null-skipping copy of the raw file list as in mapToDTO.
        List list = eventDTO.getFileDTO();
        if ( list != null ) {
            event.setFileDTO( new ArrayList<>( list ) );
        }
        event.setFileName( eventDTO.getFileName() );
        event.setEventParticipantTypeId( eventDTO.getEventParticipantTypeId() );
        // The event id and type id are guarded, so a DTO without an id gives an Event whose id
        // keeps its default.
        if ( eventDTO.getEventId() != null ) {
            event.setEventId( eventDTO.getEventId() );
        }
        if ( eventDTO.getEventTypeId() != null ) {
            event.setEventTypeId( eventDTO.getEventTypeId() );
        }
        event.setEventName( eventDTO.getEventName() );
        event.setDescription( eventDTO.getDescription() );
        event.setAddress( eventDTO.getAddress() );
        event.setLatitude( eventDTO.getLatitude() );
        event.setLongitude( eventDTO.getLongitude() );
        event.setStartDate( eventDTO.getStartDate() );
        event.setEndDate( eventDTO.getEndDate() );
        // The status and geo ids are guarded, but das, demo plot, follow-up id, completion date,
        // count, cost and feedback below are copied even when null.
        if ( eventDTO.getEventStatusId() != null ) {
            event.setEventStatusId( eventDTO.getEventStatusId() );
        }
        if ( eventDTO.getGeoId() != null ) {
            event.setGeoId( eventDTO.getGeoId() );
        }
        event.setDas( eventDTO.getDas() );
        event.setDemoPlotId( eventDTO.getDemoPlotId() );
        event.setFollowUpEventId( eventDTO.getFollowUpEventId() );
        event.setCompletionDate( eventDTO.getCompletionDate() );
        event.setActualParticipantCount( eventDTO.getActualParticipantCount() );
        event.setTotalCost( eventDTO.getTotalCost() );
        event.setFeedback( eventDTO.getFeedback() );
        event.setClientId( eventDTO.getClientId() );
        if ( eventDTO.getSynced() != null ) {
            event.setSynced( eventDTO.getSynced() );
        }
        if ( eventDTO.getCompleteEventSynced() != null ) {
            event.setCompleteEventSynced( eventDTO.getCompleteEventSynced() );
        }
        if ( eventDTO.getCreateFollowUpEvent() != null ) {
            event.setCreateFollowUpEvent( eventDTO.getCreateFollowUpEvent() );
        }
        // The flags and the day count are set only when present; for example, a DTO with noOfDays
        // = null leaves the model's default day count unchanged.
        if ( eventDTO.getNoOfDays() != null ) {
            event.setNoOfDays( eventDTO.getNoOfDays() );
        }
        event.setCurrencyUnitId( eventDTO.getCurrencyUnitId() );
        // The participant and survey lists are converted here, after the scalar fields; a null
        // list stays null on the model.
        event.setEventParticipantList( eventParticipantDTOListToEventParticipantList( eventDTO.getEventParticipantList() ) );
        event.setEventSurveyList( eventSurveyDTOListToEventSurveyList( eventDTO.getEventSurveyList() ) );
        // The company id, speaker, training type and the two form ids are copied without guards,
        // at the end.
        event.setCompanyId( eventDTO.getCompanyId() );
        event.setSpeakerName( eventDTO.getSpeakerName() );
        event.setTrainingTypeId( eventDTO.getTrainingTypeId() );
        event.setEventSurveyFormId( eventDTO.getEventSurveyFormId() );
        event.setEventParticipantSurveyFormId( eventDTO.getEventParticipantSurveyFormId() );

        return event;
    }

    /**
     * This maps a list of events by calling the single-event mapToDTO overload for each element,
     * so a null event gives a null entry at the same position.
     */
    @Override
    public List<EventDTO> mapToDTO(List<Event> entityList) {
        if ( entityList == null ) {
            return null;
        }

        List<EventDTO> list = new ArrayList<EventDTO>( entityList.size() );
        for ( Event event : entityList ) {
            // The Event element type selects the single-event overload, not this list overload, so
            // there is no recursion.
            list.add( mapToDTO( event ) );
        }

        return list;
    }

    /**
     * This maps a list of DTOs to models element by element; a null list gives null, and an empty
     * list gives a new empty list.
     */
    @Override
    public List<Event> mapToModel(List<EventDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<Event> list = new ArrayList<Event>( dtoList.size() );
        for ( EventDTO eventDTO : dtoList ) {
            // Each element goes through the full single-event mapToModel, including its child
            // lists, so the cost grows with the total number of nested children.
            list.add( mapToModel( eventDTO ) );
        }

        return list;
    }
}
