/*
 * Converts EventObj to and from JSON with LoganSquare over Jackson's streaming API. parse walks
 * one object and calls parseField for each key. parseField sets one of six string properties, or
 * passes any other key to the Event mapper. serialize writes the non-null strings through the
 * getters and then has the Event mapper append the inherited fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.Event;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventObj$$JsonObjectMapper extends JsonMapper<EventObj> {
  /**
   * Shared mapper for the Event base class; it handles every key not matched below.
   */
  public static final JsonMapper<Event> parentObjectMapper = LoganSquare.mapperFor(Event.class);

  @Override
  public EventObj parse(JsonParser jsonParser) throws IOException {
    EventObj instance = new EventObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null after skipping any array so the parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread object or array value so the next token read is a key; it does nothing
      // for scalar values.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and by case, so a key spelled nameToRoot would not reach setNametoRoot
    // and would fall through to the Event mapper.
    if ("eventStatus".equals(fieldName)) {
      instance.setEventStatus(jsonParser.getValueAsString(null));
    } else if ("eventStatusTrn".equals(fieldName)) {
      instance.setEventStatusTrn(jsonParser.getValueAsString(null));
    } else if ("eventType".equals(fieldName)) {
      instance.setEventType(jsonParser.getValueAsString(null));
    } else if ("eventTypeTrn".equals(fieldName)) {
      instance.setEventTypeTrn(jsonParser.getValueAsString(null));
    } else if ("nameToRootTrn".equals(fieldName)) {
      instance.setNameToRootTrn(jsonParser.getValueAsString(null));
    } else if ("nametoRoot".equals(fieldName)) {
      instance.setNametoRoot(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getEventStatus() != null) {
      jsonGenerator.writeStringField("eventStatus", object.getEventStatus());
    }
    if (object.getEventStatusTrn() != null) {
      // The Trn getters fall back to the base value; with eventStatus "Open" and eventStatusTrn
      // "", this writes "Open" under eventStatusTrn, and parsing the output back stores "Open"
      // rather than "".
      jsonGenerator.writeStringField("eventStatusTrn", object.getEventStatusTrn());
    }
    if (object.getEventType() != null) {
      jsonGenerator.writeStringField("eventType", object.getEventType());
    }
    if (object.getEventTypeTrn() != null) {
      jsonGenerator.writeStringField("eventTypeTrn", object.getEventTypeTrn());
    }
    if (object.getNameToRootTrn() != null) {
      jsonGenerator.writeStringField("nameToRootTrn", object.getNameToRootTrn());
    }
    // The key is spelled nametoRoot, matching the parse branch above.
    if (object.getNametoRoot() != null) {
      jsonGenerator.writeStringField("nametoRoot", object.getNametoRoot());
    }
    // false keeps the Event fields in the object opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
