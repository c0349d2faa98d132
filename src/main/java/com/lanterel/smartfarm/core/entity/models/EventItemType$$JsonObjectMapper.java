/*
 * Converts EventItemType objects to and from JSON with Jackson's streaming parser and generator.
 * parse walks one JSON object and hands each field to parseField. parseField sets the matching
 * property, or passes the name to the TransactionEntity mapper. serialize writes this class's
 * properties and then has that same parent mapper append the inherited ones into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class EventItemType$$JsonObjectMapper extends JsonMapper<EventItemType> {
  /**
   * Mapper for the TransactionEntity superclass. parseField and serialize both fall back to it, so
   * inherited properties are covered without being listed here.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventItemType parse(JsonParser jsonParser) throws IOException {
    EventItemType instance = new EventItemType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a JSON null, array or scalar, no instance is built and null is returned. skipChildren
    // moves past an array so the parser ends after the value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a value was an object or array, this skips to its end so the next nextToken lands on
      // the following field name rather than inside the nested value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventItemType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // getValueAsInt yields 0 for JSON null or a non-numeric value, so an absent id and an
      // explicit 0 look alike on the entity.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(jsonParser.getValueAsInt());
    } else if ("eventItemTypeId".equals(fieldName)) {
      instance.setEventItemTypeId(jsonParser.getValueAsInt());
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(jsonParser.getValueAsInt());
    } else if ("itemTypeId".equals(fieldName)) {
      instance.setItemTypeId(jsonParser.getValueAsInt());
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getValueAsInt());
    } else if ("referenceTableTypeId".equals(fieldName)) {
      instance.setReferenceTableTypeId(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      // A null or unconvertible value becomes false, which replaces the entity's default of true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Any name not matched above, including unknown ones, goes to the parent mapper, which may
      // set an inherited property or ignore it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventItemType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String clientId = object.getClientId();
    // A null clientId is left out of the output. The int and boolean properties below are always
    // written, so unset ids go out as 0.
    if (clientId != null) {
       jsonGenerator.writeFieldName("clientId");
       jsonGenerator.writeString(clientId);
    }
    int lCompanyId = object.getCompanyId();
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(lCompanyId);
    int lEventId = object.getEventId();
    jsonGenerator.writeFieldName("eventId");
    jsonGenerator.writeNumber(lEventId);
    int lEventItemTypeId = object.getEventItemTypeId();
    jsonGenerator.writeFieldName("eventItemTypeId");
    jsonGenerator.writeNumber(lEventItemTypeId);
    int lEvent_id = object.getEvent_id();
    jsonGenerator.writeFieldName("event_id");
    jsonGenerator.writeNumber(lEvent_id);
    int lItemTypeId = object.getItemTypeId();
    jsonGenerator.writeFieldName("itemTypeId");
    jsonGenerator.writeNumber(lItemTypeId);
    int lReferenceId = object.getReferenceId();
    jsonGenerator.writeFieldName("referenceId");
    jsonGenerator.writeNumber(lReferenceId);
    int lReferenceTableTypeId = object.getReferenceTableTypeId();
    jsonGenerator.writeFieldName("referenceTableTypeId");
    jsonGenerator.writeNumber(lReferenceTableTypeId);
    boolean lsynced = object.isSynced();
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(lsynced);
    // Passing false makes the parent write its fields into the object opened here rather than into
    // a nested one, before the closing brace below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
