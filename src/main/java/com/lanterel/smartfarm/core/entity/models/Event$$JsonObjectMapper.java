/*
 * Reads and writes an Event as a JSON object through the Jackson streaming parser and generator,
 * in the LoganSquare mapper form. parse checks for an opening brace and then walks the object one
 * field at a time. It hands each name, with the parser on its value, to parseField, which sets the
 * matching Event property; any name parseField does not know goes to the TransactionEntity mapper.
 * serialize writes Event's own properties in a fixed alphabetical order, then lets the
 * TransactionEntity mapper add the inherited ones into the same object. The only shared state is
 * the set of static mappers for the parent type and for each nested list's element type.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Event$$JsonObjectMapper extends JsonMapper<Event> {
    /**
     * Mapper for the properties Event inherits. parseField falls back to it for unmatched names
     * and serialize calls it last, so inherited and own properties end up in one JSON object.
     */
    public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
    /**
     * Element mappers for the nested lists. They are looked up once when the class is initialised
     * and reused for every element of every list on each parse and serialize call.
     */
    public static final JsonMapper<EventSubTypeMapping> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSUBTYPEMAPPING__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventSubTypeMapping.class);
    public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
    public static final JsonMapper<EventFarmerSurvey> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTFARMERSURVEY__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventFarmerSurvey.class);
    public static final JsonMapper<EventSurvey> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSURVEY__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventSurvey.class);
    public static final JsonMapper<EventParticipant> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTPARTICIPANT__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventParticipant.class);
    public static final JsonMapper<EventItemType> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTITEMTYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItemType.class);

    @Override
    public Event parse(JsonParser jsonParser) throws IOException {
        // The instance is created before the token check, but on non-object input it is dropped
        // and null is returned instead.
        Event instance = new Event();
        // If getCurrentToken() is null, the parser advances one token before the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null, a number or an array, is skipped in
        // full. The parser ends past it, and the caller receives null rather than an empty Event.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name: the name is read, the parser steps onto the value,
        // parseField consumes it, and the loop stops at the object's closing brace. Example: for
        // {"eventId":4} the tokens are START_OBJECT, FIELD_NAME, VALUE_NUMBER_INT, END_OBJECT, so
        // parseField runs once with eventId while the parser is on 4.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // This step must come before parseField, because every branch there reads the current
            // token as the value, never the field name.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // parseField can leave the parser on the start of an object or array it did not read,
            // for example a nested value under a name no branch handles. skipChildren then jumps
            // to the matching end, so the next nextToken lands on the following field name. On a
            // scalar or an end token it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Event instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("actualParticipantCount".equals(fieldName)) {
            // Nullable numbers follow this pattern: a JSON null becomes a null Integer rather than
            // 0, and any other token is read with getIntValue, which throws for a non-numeric
            // value such as a string. Example: "companyId": null sets null, while "companyId": 12
            // sets 12.
            instance.setActualParticipantCount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("address".equals(fieldName)) {
            // getValueAsString(null) returns the text of a string, the textual form of other
            // scalars, and null for a JSON null or a structured value. So a JSON null replaces the
            // field's empty-string default with null; only an absent key leaves that default in
            // place.
            instance.setAddress(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            instance.setClientId(jsonParser.getValueAsString(null));
        } else if ("companyId".equals(fieldName)) {
            instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("completeEventSynced".equals(fieldName)) {
            // The target is a primitive boolean, so getValueAsBoolean maps a JSON null, or any
            // value it cannot read as a boolean, to false.
            instance.setCompleteEventSynced(jsonParser.getValueAsBoolean());
        } else if ("completionDate".equals(fieldName)) {
            instance.setCompletionDate(jsonParser.getValueAsString(null));
        } else if ("createFollowUpEvent".equals(fieldName)) {
            instance.setCreateFollowUpEvent(jsonParser.getValueAsBoolean());
        } else if ("currencyUnitId".equals(fieldName)) {
            instance.setCurrencyUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("das".equals(fieldName)) {
            instance.setDas(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("demoPlotId".equals(fieldName)) {
            instance.setDemoPlotId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("description".equals(fieldName)) {
            instance.setDescription(jsonParser.getValueAsString(null));
        } else if ("endDate".equals(fieldName)) {
            instance.setEndDate(jsonParser.getValueAsString(null));
        } else if ("eventFarmerSurveyList".equals(fieldName)) {
            // All array fields share this shape. An opening bracket yields a fresh list, filled by
            // the element mapper until the closing bracket, so [] gives an empty list rather than
            // null. Any other token, including a JSON null, sets the list to null. After the loop
            // the parser sits on END_ARRAY, which the skipChildren call in parse leaves untouched.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EventFarmerSurvey> eventFarmerSurveys = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element mapper call starts on the element's first token and has to
                    // leave the parser on that element's last token, so that the next nextToken
                    // reaches the following element or the closing bracket.
                    eventFarmerSurveys.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTFARMERSURVEY__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setEventFarmerSurveyList(eventFarmerSurveys);
            } else {
                instance.setEventFarmerSurveyList(null);
            }
        } else if ("eventId".equals(fieldName)) {
            // eventId, eventStatusId, eventTypeId, geoId and noOfDays are primitive ints read with
            // no null check. A JSON null or a string under one of these keys makes getIntValue
            // throw, which aborts the whole parse.
            instance.setEventId(jsonParser.getIntValue());
        } else if ("eventItemTypeList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EventItemType> eventItemTypes = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    eventItemTypes.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTITEMTYPE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setEventItemTypeList(eventItemTypes);
            } else {
                instance.setEventItemTypeList(null);
            }
        } else if ("eventName".equals(fieldName)) {
            instance.setEventName(jsonParser.getValueAsString(null));
        } else if ("eventParticipantList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EventParticipant> eventParticipants = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    eventParticipants.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTPARTICIPANT__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setEventParticipantList(eventParticipants);
            } else {
                instance.setEventParticipantList(null);
            }
        } else if ("eventParticipantSurveyFormId".equals(fieldName)) {
            instance.setEventParticipantSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("eventParticipantTypeId".equals(fieldName)) {
            instance.setEventParticipantTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("eventStatusId".equals(fieldName)) {
            // The value is stored as sent; nothing here restricts it to the STATUS_ constants that
            // Event declares.
            instance.setEventStatusId(jsonParser.getIntValue());
        } else if ("eventSubTypeMappings".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EventSubTypeMapping> eventSubTypeMappings = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    eventSubTypeMappings.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSUBTYPEMAPPING__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setEventSubTypeMappings(eventSubTypeMappings);
            } else {
                instance.setEventSubTypeMappings(null);
            }
        } else if ("eventSurveyFormId".equals(fieldName)) {
            instance.setEventSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("eventSurveyList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<EventSurvey> eventSurveys = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    eventSurveys.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSURVEY__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setEventSurveyList(eventSurveys);
            } else {
                instance.setEventSurveyList(null);
            }
        } else if ("eventTypeId".equals(fieldName)) {
            instance.setEventTypeId(jsonParser.getIntValue());
        } else if ("feedback".equals(fieldName)) {
            instance.setFeedback(jsonParser.getValueAsString(null));
        } else if ("fileDTO".equals(fieldName)) {
            // fileDTO is read as an array of FileMasterDTO objects, with the same null and
            // empty-array rules as the other lists.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FileMasterDTO> fileMasterDTOs = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    fileMasterDTOs.add(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.setFileDTO(fileMasterDTOs);
            } else {
                instance.setFileDTO(null);
            }
        } else if ("fileName".equals(fieldName)) {
            instance.setFileName(jsonParser.getValueAsString(null));
        } else if ("followUpEventId".equals(fieldName)) {
            instance.setFollowUpEventId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else if ("geoDesc".equals(fieldName)) {
            instance.setGeoDesc(jsonParser.getValueAsString(null));
        } else if ("geoId".equals(fieldName)) {
            instance.setGeoId(jsonParser.getIntValue());
        } else if ("latitude".equals(fieldName)) {
            // Coordinates and totalCost follow the nullable pattern with Double: a JSON null gives
            // null, and a number is read as a double, so 12 becomes 12.0.
            instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
        } else if ("longitude".equals(fieldName)) {
            instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
        } else if ("noOfDays".equals(fieldName)) {
            instance.setNoOfDays(jsonParser.getIntValue());
        } else if ("recommendedStartDate".equals(fieldName)) {
            instance.setRecommendedStartDate(jsonParser.getValueAsString(null));
        } else if ("speakerName".equals(fieldName)) {
            instance.setSpeakerName(jsonParser.getValueAsString(null));
        } else if ("startDate".equals(fieldName)) {
            instance.setStartDate(jsonParser.getValueAsString(null));
        } else if ("synced".equals(fieldName)) {
            instance.setSynced(jsonParser.getValueAsBoolean());
        } else if ("totalCost".equals(fieldName)) {
            instance.setTotalCost(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
        } else if ("trainingTypeId".equals(fieldName)) {
            instance.setTrainingTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
        } else {
            // Every name not matched above, including each inherited property, goes to the
            // TransactionEntity mapper with the parser still on the value. How that mapper treats
            // names it does not know decides whether extra keys in the input are tolerated.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(Event eventInstance, JsonGenerator jsonGenerator, boolean ingonreFieldCase) throws IOException {
        // ingonreFieldCase decides whether this call writes the surrounding braces. Nested
        // elements below are serialized with true, so each becomes its own object. The parent
        // mapper is called with false, so its fields join this object.
        if (ingonreFieldCase) {
            jsonGenerator.writeStartObject();
        }
        // Nullable properties are written only when non-null; a null is left out entirely rather
        // than written as a JSON null. Parsing that output leaves the property at its field
        // default, so a null address comes back as the empty string that Event starts with.
        if (eventInstance.getActualParticipantCount() != null) {
            Integer actualParticipantCount = eventInstance.getActualParticipantCount();
            jsonGenerator.writeFieldName("actualParticipantCount");
            jsonGenerator.writeNumber(actualParticipantCount);
        }
        if (eventInstance.getAddress() != null) {
            String address = eventInstance.getAddress();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("address");
            jsonGeneratorImpl.writeString(address);
        }
        if (eventInstance.getClientId() != null) {
            String clientId = eventInstance.getClientId();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("clientId");
            jsonGeneratorImpl.writeString(clientId);
        }
        if (eventInstance.getCompanyId() != null) {
            Integer companyId = eventInstance.getCompanyId();
            jsonGenerator.writeFieldName("companyId");
            jsonGenerator.writeNumber(companyId);
        }
        // Primitive values are always written, whatever they hold. An Event that was never filled
        // in still emits completeEventSynced false, eventId 0 and so on.
        boolean completeEventSynced = eventInstance.isCompleteEventSynced();
        jsonGenerator.writeFieldName("completeEventSynced");
        jsonGenerator.writeBoolean(completeEventSynced);
        if (eventInstance.getCompletionDate() != null) {
            String completionDate = eventInstance.getCompletionDate();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("completionDate");
            jsonGeneratorImpl.writeString(completionDate);
        }
        boolean createFollowUpEvent = eventInstance.isCreateFollowUpEvent();
        jsonGenerator.writeFieldName("createFollowUpEvent");
        jsonGenerator.writeBoolean(createFollowUpEvent);
        if (eventInstance.getCurrencyUnitId() != null) {
            Integer currencyUnitId = eventInstance.getCurrencyUnitId();
            jsonGenerator.writeFieldName("currencyUnitId");
            jsonGenerator.writeNumber(currencyUnitId);
        }
        if (eventInstance.getDas() != null) {
            Integer das = eventInstance.getDas();
            jsonGenerator.writeFieldName("das");
            jsonGenerator.writeNumber(das);
        }
        if (eventInstance.getDemoPlotId() != null) {
            Integer demoPlotId = eventInstance.getDemoPlotId();
            jsonGenerator.writeFieldName("demoPlotId");
            jsonGenerator.writeNumber(demoPlotId);
        }
        if (eventInstance.getDescription() != null) {
            String description = eventInstance.getDescription();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("description");
            jsonGeneratorImpl.writeString(description);
        }
        if (eventInstance.getEndDate() != null) {
            String endDate = eventInstance.getEndDate();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("endDate");
            jsonGeneratorImpl.writeString(endDate);
        }
        // A null list is left out, but a non-null list is always written, so an empty list gives
        // an empty array. Null elements are skipped: a list of a, null, b writes two objects.
        // writeEndArray runs after the loop whether or not any element was written.
        List<EventFarmerSurvey> eventFarmerSurveyList = eventInstance.getEventFarmerSurveyList();
        if (eventFarmerSurveyList != null) {
            // sendAndIterate receives the generator, the key and the list, and the iterator it
            // returns drives the loop. The raw List cast only adapts the argument type for that
            // call.
            Iterator<EventFarmerSurvey> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "eventFarmerSurveyList", (List) eventFarmerSurveyList);
            while (iterator.hasNext()) {
                EventFarmerSurvey eventFarmerSurvey;
                if ((eventFarmerSurvey = iterator.next()) != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTFARMERSURVEY__JSONOBJECTMAPPER.serialize(eventFarmerSurvey, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // eventId is always written, so an unset value appears as 0.
        int EventId = eventInstance.getEventId();
        jsonGenerator.writeFieldName("eventId");
        jsonGenerator.writeNumber(EventId);
        List<EventItemType> eventItemTypeList = eventInstance.getEventItemTypeList();
        if (eventItemTypeList != null) {
            Iterator<EventItemType> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "eventItemTypeList", (List) eventItemTypeList);
            while (iterator.hasNext()) {
                EventItemType eventItemType;
                if ((eventItemType = iterator.next()) != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTITEMTYPE__JSONOBJECTMAPPER.serialize(eventItemType, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (eventInstance.getEventName() != null) {
            String eventName = eventInstance.getEventName();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("eventName");
            jsonGeneratorImpl.writeString(eventName);
        }
        List<EventParticipant> eventParticipantList = eventInstance.getEventParticipantList();
        if (eventParticipantList != null) {
            Iterator<EventParticipant> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "eventParticipantList", (List) eventParticipantList);
            while (iterator.hasNext()) {
                EventParticipant eventParticipant;
                if ((eventParticipant = iterator.next()) != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTPARTICIPANT__JSONOBJECTMAPPER.serialize(eventParticipant, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (eventInstance.getEventParticipantSurveyFormId() != null) {
            Integer m_parcitcipantFormId = eventInstance.getEventParticipantSurveyFormId();
            jsonGenerator.writeFieldName("eventParticipantSurveyFormId");
            jsonGenerator.writeNumber(m_parcitcipantFormId);
        }
        if (eventInstance.getEventParticipantTypeId() != null) {
            Integer eventParticipantTypeId = eventInstance.getEventParticipantTypeId();
            jsonGenerator.writeFieldName("eventParticipantTypeId");
            jsonGenerator.writeNumber(eventParticipantTypeId);
        }
        int eventStatusId = eventInstance.getEventStatusId();
        jsonGenerator.writeFieldName("eventStatusId");
        jsonGenerator.writeNumber(eventStatusId);
        List<EventSubTypeMapping> eventSubTypeMappings = eventInstance.getEventSubTypeMappings();
        if (eventSubTypeMappings != null) {
            Iterator<EventSubTypeMapping> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "eventSubTypeMappings", (List) eventSubTypeMappings);
            while (iterator.hasNext()) {
                EventSubTypeMapping eventSubTypeMapping;
                if ((eventSubTypeMapping = iterator.next()) != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSUBTYPEMAPPING__JSONOBJECTMAPPER.serialize(eventSubTypeMapping, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (eventInstance.getEventSurveyFormId() != null) {
            Integer eventSurveyFormId = eventInstance.getEventSurveyFormId();
            jsonGenerator.writeFieldName("eventSurveyFormId");
            jsonGenerator.writeNumber(eventSurveyFormId);
        }
        List<EventSurvey> eventSurveyList = eventInstance.getEventSurveyList();
        if (eventSurveyList != null) {
            Iterator<EventSurvey> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "eventSurveyList", (List) eventSurveyList);
            while (iterator.hasNext()) {
                EventSurvey eventSurvey;
                if ((eventSurvey = iterator.next()) != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSURVEY__JSONOBJECTMAPPER.serialize(eventSurvey, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        int eventTypeId = eventInstance.getEventTypeId();
        jsonGenerator.writeFieldName("eventTypeId");
        jsonGenerator.writeNumber(eventTypeId);
        if (eventInstance.getFeedback() != null) {
            String feedback = eventInstance.getFeedback();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("feedback");
            jsonGeneratorImpl.writeString(feedback);
        }
        List<FileMasterDTO> fileDTO = eventInstance.getFileDTO();
        if (fileDTO != null) {
            Iterator<FileMasterDTO> iterator = FormTextUtils.sendAndIterate(jsonGenerator, "fileDTO", (List) fileDTO);
            while (iterator.hasNext()) {
                FileMasterDTO fileMasterDTO;
                if ((fileMasterDTO = iterator.next()) != null) {
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(fileMasterDTO, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (eventInstance.getFileName() != null) {
            String fileName = eventInstance.getFileName();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("fileName");
            jsonGeneratorImpl.writeString(fileName);
        }
        if (eventInstance.getFollowUpEventId() != null) {
            Integer followUpEventId = eventInstance.getFollowUpEventId();
            jsonGenerator.writeFieldName("followUpEventId");
            jsonGenerator.writeNumber(followUpEventId);
        }
        if (eventInstance.getGeoDesc() != null) {
            String geoDesc = eventInstance.getGeoDesc();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("geoDesc");
            jsonGeneratorImpl.writeString(geoDesc);
        }
        int geoId = eventInstance.getGeoId();
        jsonGenerator.writeFieldName("geoId");
        jsonGenerator.writeNumber(geoId);
        if (eventInstance.getLatitude() != null) {
            Double latitude = eventInstance.getLatitude();
            jsonGenerator.writeFieldName("latitude");
            jsonGenerator.writeNumber(latitude);
        }
        if (eventInstance.getLongitude() != null) {
            Double longitude = eventInstance.getLongitude();
            jsonGenerator.writeFieldName("longitude");
            jsonGenerator.writeNumber(longitude);
        }
        int noOfDays = eventInstance.getNoOfDays();
        jsonGenerator.writeFieldName("noOfDays");
        jsonGenerator.writeNumber(noOfDays);
        if (eventInstance.getRecommendedStartDate() != null) {
            String recommendedStartDate = eventInstance.getRecommendedStartDate();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("recommendedStartDate");
            jsonGeneratorImpl.writeString(recommendedStartDate);
        }
        if (eventInstance.getSpeakerName() != null) {
            String speakerName = eventInstance.getSpeakerName();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("speakerName");
            jsonGeneratorImpl.writeString(speakerName);
        }
        if (eventInstance.getStartDate() != null) {
            String startDate = eventInstance.getStartDate();
            JsonGenerator jsonGeneratorImpl = jsonGenerator;
            jsonGeneratorImpl.writeFieldName("startDate");
            jsonGeneratorImpl.writeString(startDate);
        }
        // isSynced is Event's override, which returns Event's own synced field, true unless it was
        // changed.
        boolean synced = eventInstance.isSynced();
        jsonGenerator.writeFieldName("synced");
        jsonGenerator.writeBoolean(synced);
        if (eventInstance.getTotalCost() != null) {
            Double totalCost = eventInstance.getTotalCost();
            jsonGenerator.writeFieldName("totalCost");
            jsonGenerator.writeNumber(totalCost);
        }
        if (eventInstance.getTrainingTypeId() != null) {
            Integer trainingTypeId = eventInstance.getTrainingTypeId();
            jsonGenerator.writeFieldName("trainingTypeId");
            jsonGenerator.writeNumber(trainingTypeId);
        }
        // The inherited fields are appended last, inside the same object, so this call must come
        // before the closing brace below. The parse side mirrors this by sending unmatched names
        // to the same mapper.
        parentObjectMapper.serialize(eventInstance, jsonGenerator, false);
        // The object is closed only when this call opened it, so the braces always pair.
        if (ingonreFieldCase) {
            jsonGenerator.writeEndObject();
        }
    }
}
