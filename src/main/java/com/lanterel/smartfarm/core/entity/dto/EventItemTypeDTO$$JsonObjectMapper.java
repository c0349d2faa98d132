/*
 * Maps one event item type record between a Jackson token stream and a flat JSON object. parse
 * checks for an object start, then passes each key and its value to parseField. parseField sets
 * one of eight properties or leaves the key to the BaseDTO mapper. serialize writes the non-null
 * properties followed by the BaseDTO fields, and opens and closes the object only when asked.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventItemTypeDTO$$JsonObjectMapper extends JsonMapper<EventItemTypeDTO> {
  /**
   * Loaded once and shared. It handles keys not matched in parseField and writes the inherited
   * fields in serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventItemTypeDTO parse(JsonParser jsonParser) throws IOException {
    EventItemTypeDTO instance = new EventItemTypeDTO();
    // When getCurrentToken() holds no token, nextToken() is called once before checking for an object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token, JSON null included, makes parse return null after skipChildren().
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves off the key so parseField sees the value's token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of an object or array value that parseField did not consume; on a scalar it
      // has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventItemTypeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null and text for other scalars, so 42 becomes
      // "42".
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // JSON null keeps the property null. Otherwise getValueAsInt is used, so "9" becomes 9 and
      // an unconvertible value becomes 0. Every Integer key in this method follows the same
      // pattern.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventItemTypeId".equals(fieldName)) {
      instance.setEventItemTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("itemTypeId".equals(fieldName)) {
      instance.setItemTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("referenceTableTypeId".equals(fieldName)) {
      instance.setReferenceTableTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      // Any key not listed, inherited ones included, is left to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventItemTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller must already have opened an object and must close it afterwards.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are omitted from the output, and reading it back leaves them null.
    if (object.getClientId() != null) {
      String lombokResultclientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lombokResultclientId);
    }
    if (object.getCompanyId() != null) {
      // Unboxed after the null check; the getter is called twice.
      int lombokResultcompanyId = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(lombokResultcompanyId);
    }
    if (object.getEventId() != null) {
      int lombokResulteventId = object.getEventId();
      jsonGenerator.writeFieldName("eventId");
      jsonGenerator.writeNumber(lombokResulteventId);
    }
    if (object.getEventItemTypeId() != null) {
      int lombokResulteventItemTypeId = object.getEventItemTypeId();
      jsonGenerator.writeFieldName("eventItemTypeId");
      jsonGenerator.writeNumber(lombokResulteventItemTypeId);
    }
    if (object.getEvent_id() != null) {
      int lombokResultevent_id = object.getEvent_id();
      jsonGenerator.writeFieldName("event_id");
      jsonGenerator.writeNumber(lombokResultevent_id);
    }
    if (object.getItemTypeId() != null) {
      int lombokResultitemTypeId = object.getItemTypeId();
      jsonGenerator.writeFieldName("itemTypeId");
      jsonGenerator.writeNumber(lombokResultitemTypeId);
    }
    if (object.getReferenceId() != null) {
      int lombokResultreferenceId = object.getReferenceId();
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(lombokResultreferenceId);
    }
    if (object.getReferenceTableTypeId() != null) {
      int lombokResultreferenceTableTypeId = object.getReferenceTableTypeId();
      jsonGenerator.writeFieldName("referenceTableTypeId");
      jsonGenerator.writeNumber(lombokResultreferenceTableTypeId);
    }
    // The BaseDTO fields are appended after this class's fields, inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
