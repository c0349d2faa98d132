/*
 * Converts EventSubType objects to and from JSON with Jackson's streaming API. parse builds an
 * instance from one JSON object. parseField sets this class's four properties and passes other
 * names to the BaseEntity mapper. serialize writes them before that mapper appends the inherited
 * fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class EventSubType$$JsonObjectMapper extends JsonMapper<EventSubType> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public EventSubType parse(JsonParser jsonParser) throws IOException {
    EventSubType instance = new EventSubType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventSubType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // companyId is nullable: JSON null stays null, and serialize skips it when null.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventSubTypeId".equals(fieldName)) {
      // eventSubTypeId and eventTypeId are primitives, so null or non-numeric input becomes 0.
      instance.setEventSubTypeId(jsonParser.getValueAsInt());
    } else if ("eventTypeId".equals(fieldName)) {
      instance.setEventTypeId(jsonParser.getValueAsInt());
    } else if ("subTypeName".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, which serialize then leaves out.
      instance.setSubTypeName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventSubType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Integer lCompanyId = object.getCompanyId();
    if (lCompanyId != null) {
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber((int) lCompanyId);
    }
    int lEventSubTypeId = object.getEventSubTypeId();
    jsonGenerator.writeFieldName("eventSubTypeId");
    jsonGenerator.writeNumber(lEventSubTypeId);
    int lEventTypeId = object.getEventTypeId();
    jsonGenerator.writeFieldName("eventTypeId");
    jsonGenerator.writeNumber(lEventTypeId);
    String subTypeName = object.getSubTypeName();
    if (subTypeName != null) {
       jsonGenerator.writeFieldName("subTypeName");
       jsonGenerator.writeString(subTypeName);
    }
    // Appends the BaseEntity fields inside this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
