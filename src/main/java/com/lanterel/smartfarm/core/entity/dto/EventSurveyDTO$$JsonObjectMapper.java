/*
 * Converts EventSurveyDTO to and from JSON with a streaming Jackson parser and generator, one
 * field at a time. parse checks that the stream is on an object, then hands each name/value pair
 * to parseField. parseField sets the matching property or passes unknown names on to the BaseDTO
 * mapper, and reads the eventSurveyDataList array element by element through the
 * EventSurveyDataDTO mapper. serialize writes each non-null property and the nested list, then the
 * BaseDTO fields, all inside the same object. The two static mappers are looked up once when the
 * class loads and are shared by every call.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventSurveyDTO$$JsonObjectMapper extends JsonMapper<EventSurveyDTO> {
    /**
     * Mapper for the BaseDTO superclass; fields this class does not name are read and written
     * through it, so inherited properties stay in the same JSON object.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
    /**
     * Mapper used for each element of eventSurveyDataList, both when parsing the array and when
     * writing it.
     */
    public static final JsonMapper<EventSurveyDataDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSURVEYDATADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventSurveyDataDTO.class);

    @Override
    public EventSurveyDTO parse(JsonParser jsonParser) throws IOException {
        EventSurveyDTO eventSurveyDTO = new EventSurveyDTO();
        // getCurrentToken() holds the parser's current token
        if (jsonParser.getCurrentToken() == null) {
            // A fresh parser has no current token yet, so it is advanced once to reach the first
            // token of the value.
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Anything other than an object, such as a JSON null or an array, is stepped over as a
            // whole so the caller's stream stays aligned, and null is returned.
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name; the loop ends at the object's closing brace.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            // Moves from the field name to its value, so parseField sees the value as the current
            // token.
            jsonParser.nextToken();
            parseField(eventSurveyDTO, currentName, jsonParser);
            // If parseField left the parser on the start of an object or array it did not consume,
            // this skips to its end. That covers an unknown field with a structured value, or an
            // eventSurveyDataList that is an object. On a scalar or an END_ARRAY it does nothing.
            jsonParser.skipChildren();
        }
        return eventSurveyDTO;
    }

    @Override
    public void parseField(EventSurveyDTO eventSurveyDTO, String fieldName, JsonParser jsonParser) throws IOException {
        if ("capturedDate".equals(fieldName)) {
            // Strings are read with a null default, so a JSON null leaves the property null.
            eventSurveyDTO.setCapturedDate(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            eventSurveyDTO.setClientId(jsonParser.getValueAsString(null));
        } else if ("companyId".equals(fieldName)) {
            Integer companyId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                companyId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                companyId = null;
            }
            eventSurveyDTO.setCompanyId(companyId);
        } else if ("eventId".equals(fieldName)) {
            Integer eventId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                eventId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                eventId = null;
            }
            eventSurveyDTO.setEventId(eventId);
        } else if ("eventParticipantId".equals(fieldName)) {
            Integer eventParticipantId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                eventParticipantId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                eventParticipantId = null;
            }
            eventSurveyDTO.setEventParticipantId(eventParticipantId);
        } else if ("eventParticipant_id".equals(fieldName)) {
            Integer eventParticipant_id;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                eventParticipant_id = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                eventParticipant_id = null;
            }
            eventSurveyDTO.setEventParticipant_id(eventParticipant_id);
        } else if ("eventSurveyDataList".equals(fieldName)) {
            // Only a JSON array fills the list; any other value, including null, sets the property
            // to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The element mapper returns null for an element that is not an object, so the
                    // list can hold null entries. For example, [{...}, null] gives a two-item list
                    // whose second item is null.
                    EventSurveyDataDTO item = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSURVEYDATADTO__JSONOBJECTMAPPER.parse(jsonParser);
                    arrayList.add(item);
                }
                eventSurveyDTO.setEventSurveyDataList(arrayList);
                // Returns here so the null assignment below applies only when the value is not an
                // array.
                return;
            }
            eventSurveyDTO.setEventSurveyDataList(null);
        } else if ("eventSurveyId".equals(fieldName)) {
            Integer eventSurveyId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                eventSurveyId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                eventSurveyId = null;
            }
            eventSurveyDTO.setEventSurveyId(eventSurveyId);
        } else if ("event_id".equals(fieldName)) {
            Integer event_id;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                event_id = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                event_id = null;
            }
            eventSurveyDTO.setEvent_id(event_id);
        } else if ("farmerId".equals(fieldName)) {
            Integer farmerId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                farmerId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                farmerId = null;
            }
            eventSurveyDTO.setFarmerId(farmerId);
        } else if ("latitude".equals(fieldName)) {
            Double latitude;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                // getValueAsDouble also coerces numeric strings, e.g. "12.5" becomes 12.5.
                latitude = Double.valueOf(jsonParser.getValueAsDouble());
            } else {
                latitude = null;
            }
            eventSurveyDTO.setLatitude(latitude);
        } else if ("longitude".equals(fieldName)) {
            Double longitude;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                longitude = Double.valueOf(jsonParser.getValueAsDouble());
            } else {
                longitude = null;
            }
            eventSurveyDTO.setLongitude(longitude);
        } else if ("surveyFormId".equals(fieldName)) {
            Integer surveyFormId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                surveyFormId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                surveyFormId = null;
            }
            eventSurveyDTO.setSurveyFormId(surveyFormId);
        } else {
            // Names not matched above go to the BaseDTO mapper, which decides whether to keep or
            // ignore them.
            parentObjectMapper.parseField(eventSurveyDTO, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(EventSurveyDTO eventSurveyDTO, JsonGenerator jsonGenerator, boolean writeStartEnd) throws IOException {
        if (writeStartEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null properties are left out entirely rather than written as JSON null, so an absent
        // field and a null field produce the same output.
        if (eventSurveyDTO.getCapturedDate() != null) {
            jsonGenerator.writeFieldName("capturedDate");
            jsonGenerator.writeString(eventSurveyDTO.getCapturedDate());
        }
        if (eventSurveyDTO.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(eventSurveyDTO.getClientId());
        }
        if (eventSurveyDTO.getCompanyId() != null) {
            jsonGenerator.writeFieldName("companyId");
            jsonGenerator.writeNumber(eventSurveyDTO.getCompanyId().intValue());
        }
        if (eventSurveyDTO.getEventId() != null) {
            jsonGenerator.writeFieldName("eventId");
            jsonGenerator.writeNumber(eventSurveyDTO.getEventId().intValue());
        }
        if (eventSurveyDTO.getEventParticipantId() != null) {
            jsonGenerator.writeFieldName("eventParticipantId");
            jsonGenerator.writeNumber(eventSurveyDTO.getEventParticipantId().intValue());
        }
        if (eventSurveyDTO.getEventParticipant_id() != null) {
            jsonGenerator.writeFieldName("eventParticipant_id");
            jsonGenerator.writeNumber(eventSurveyDTO.getEventParticipant_id().intValue());
        }
        // A null list writes no field at all, while an empty list writes "eventSurveyDataList":
        // [].
        List<EventSurveyDataDTO> eventSurveyDataList = eventSurveyDTO.getEventSurveyDataList();
        if (eventSurveyDataList != null) {
            jsonGenerator.writeFieldName("eventSurveyDataList");
            jsonGenerator.writeStartArray();
            Iterator iterator = eventSurveyDataList.iterator();
            while (iterator.hasNext()) {
                EventSurveyDataDTO eventSurveyDataDTO = (EventSurveyDataDTO) iterator.next();
                // Null entries are dropped from the output, so [a, null, b] is written as two
                // objects.
                if (eventSurveyDataDTO != null) {
                    // Each element is written with its own braces because it is a separate object
                    // inside the array.
                    COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSURVEYDATADTO__JSONOBJECTMAPPER.serialize(eventSurveyDataDTO, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (eventSurveyDTO.getEventSurveyId() != null) {
            jsonGenerator.writeFieldName("eventSurveyId");
            jsonGenerator.writeNumber(eventSurveyDTO.getEventSurveyId().intValue());
        }
        if (eventSurveyDTO.getEvent_id() != null) {
            jsonGenerator.writeFieldName("event_id");
            jsonGenerator.writeNumber(eventSurveyDTO.getEvent_id().intValue());
        }
        if (eventSurveyDTO.getFarmerId() != null) {
            jsonGenerator.writeFieldName("farmerId");
            jsonGenerator.writeNumber(eventSurveyDTO.getFarmerId().intValue());
        }
        if (eventSurveyDTO.getLatitude() != null) {
            jsonGenerator.writeFieldName("latitude");
            jsonGenerator.writeNumber(eventSurveyDTO.getLatitude().doubleValue());
        }
        if (eventSurveyDTO.getLongitude() != null) {
            jsonGenerator.writeFieldName("longitude");
            jsonGenerator.writeNumber(eventSurveyDTO.getLongitude().doubleValue());
        }
        if (eventSurveyDTO.getSurveyFormId() != null) {
            jsonGenerator.writeFieldName("surveyFormId");
            jsonGenerator.writeNumber(eventSurveyDTO.getSurveyFormId().intValue());
        }
        // Inherited fields are written last with writeStartEnd false, so they land inside this
        // object before the closing brace.
        parentObjectMapper.serialize(eventSurveyDTO, jsonGenerator, false);
        if (writeStartEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
