/*
 * Converts EventSurveyDataDTO to and from JSON with a streaming Jackson parser and generator.
 * parse walks an object's fields and passes each one to parseField, which sets the matching
 * property or forwards unknown names to the BaseDTO mapper. serialize writes the non-null
 * properties and then the BaseDTO fields into the same object. EventSurveyDTO's mapper calls parse
 * once per element of eventSurveyDataList, and calls serialize with writeStartEnd true for each
 * element it writes.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventSurveyDataDTO$$JsonObjectMapper extends JsonMapper<EventSurveyDataDTO> {
    /**
     * Shared mapper for BaseDTO, resolved once at class load and used for inherited fields in both
     * directions.
     */
    public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

    @Override
    public EventSurveyDataDTO parse(JsonParser jsonParser) throws IOException {
        EventSurveyDataDTO eventSurveyDataDTO = new EventSurveyDataDTO();
        // getCurrentToken() holds the parser's current token
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Steps over the whole non-object value, so the caller's loop continues at the next
            // element.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String currentName = jsonParser.getCurrentName();
            // Advances from the field name to its value, which parseField expects as the current
            // token.
            jsonParser.nextToken();
            parseField(eventSurveyDataDTO, currentName, jsonParser);
            // Skips the body of any object or array value that parseField did not consume; scalars
            // are left as they are.
            jsonParser.skipChildren();
        }
        return eventSurveyDataDTO;
    }

    @Override
    public void parseField(EventSurveyDataDTO eventSurveyDataDTO, String fieldName, JsonParser jsonParser) throws IOException {
        if ("attributeValue".equals(fieldName)) {
            // attributeValue is stored as text whatever its JSON type: a number such as 7 is read
            // as "7", and a JSON null leaves it null.
            eventSurveyDataDTO.setAttributeValue(jsonParser.getValueAsString(null));
        } else if ("clientId".equals(fieldName)) {
            eventSurveyDataDTO.setClientId(jsonParser.getValueAsString(null));
        } else if ("companyId".equals(fieldName)) {
            Integer companyId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                companyId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                companyId = null;
            }
            eventSurveyDataDTO.setCompanyId(companyId);
        } else if ("eventSurveyDataId".equals(fieldName)) {
            Integer eventSurveyDataId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                eventSurveyDataId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                eventSurveyDataId = null;
            }
            eventSurveyDataDTO.setEventSurveyDataId(eventSurveyDataId);
        } else if ("eventSurveyId".equals(fieldName)) {
            Integer eventSurveyId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                eventSurveyId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                eventSurveyId = null;
            }
            eventSurveyDataDTO.setEventSurveyId(eventSurveyId);
        } else if ("eventSurvey_id".equals(fieldName)) {
            Integer eventSurvey_id;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                eventSurvey_id = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                eventSurvey_id = null;
            }
            eventSurveyDataDTO.setEventSurvey_id(eventSurvey_id);
        } else if ("surveyFormAttributeId".equals(fieldName)) {
            Integer surveyFormAttributeId;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                surveyFormAttributeId = Integer.valueOf(jsonParser.getValueAsInt());
            } else {
                surveyFormAttributeId = null;
            }
            eventSurveyDataDTO.setSurveyFormAttributeId(surveyFormAttributeId);
        } else if ("synced".equals(fieldName)) {
            Boolean synced;
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                // getValueAsBoolean coerces its input. true, the string "true" or a non-zero
                // integer give true. false, 0 and values it cannot convert give false.
                synced = Boolean.valueOf(jsonParser.getValueAsBoolean());
            } else {
                synced = null;
            }
            eventSurveyDataDTO.setSynced(synced);
        } else {
            // Any other name is passed to the BaseDTO mapper, which decides whether the value is
            // kept.
            parentObjectMapper.parseField(eventSurveyDataDTO, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(EventSurveyDataDTO eventSurveyDataDTO, JsonGenerator jsonGenerator, boolean writeStartEnd) throws IOException {
        if (writeStartEnd) {
            jsonGenerator.writeStartObject();
        }
        // Properties that are null are left out of the output rather than written as JSON null.
        if (eventSurveyDataDTO.getAttributeValue() != null) {
            jsonGenerator.writeFieldName("attributeValue");
            jsonGenerator.writeString(eventSurveyDataDTO.getAttributeValue());
        }
        if (eventSurveyDataDTO.getClientId() != null) {
            jsonGenerator.writeFieldName("clientId");
            jsonGenerator.writeString(eventSurveyDataDTO.getClientId());
        }
        if (eventSurveyDataDTO.getCompanyId() != null) {
            jsonGenerator.writeFieldName("companyId");
            jsonGenerator.writeNumber(eventSurveyDataDTO.getCompanyId().intValue());
        }
        if (eventSurveyDataDTO.getEventSurveyDataId() != null) {
            jsonGenerator.writeFieldName("eventSurveyDataId");
            jsonGenerator.writeNumber(eventSurveyDataDTO.getEventSurveyDataId().intValue());
        }
        if (eventSurveyDataDTO.getEventSurveyId() != null) {
            jsonGenerator.writeFieldName("eventSurveyId");
            jsonGenerator.writeNumber(eventSurveyDataDTO.getEventSurveyId().intValue());
        }
        if (eventSurveyDataDTO.getEventSurvey_id() != null) {
            jsonGenerator.writeFieldName("eventSurvey_id");
            jsonGenerator.writeNumber(eventSurveyDataDTO.getEventSurvey_id().intValue());
        }
        if (eventSurveyDataDTO.getSurveyFormAttributeId() != null) {
            jsonGenerator.writeFieldName("surveyFormAttributeId");
            jsonGenerator.writeNumber(eventSurveyDataDTO.getSurveyFormAttributeId().intValue());
        }
        if (eventSurveyDataDTO.getSynced() != null) {
            jsonGenerator.writeFieldName("synced");
            // A Boolean false is still written; only a null synced is omitted.
            jsonGenerator.writeBoolean(eventSurveyDataDTO.getSynced().booleanValue());
        }
        // BaseDTO fields follow this class's fields inside the same braces, because the parent
        // mapper is told not to open its own object.
        parentObjectMapper.serialize(eventSurveyDataDTO, jsonGenerator, false);
        if (writeStartEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
