/*
 * Maps EventSubTypeMapping objects to and from JSON with Jackson streaming calls, in the
 * LoganSquare mapper style. parse checks that the input starts an object, then hands each key to
 * parseField. parseField sets the matching property, and it passes any key it does not know to the
 * TransactionEntity mapper. serialize writes this class's properties and then the
 * TransactionEntity properties into the same JSON object, so both levels share one set of braces.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventSubTypeMapping$$JsonObjectMapper extends JsonMapper<EventSubTypeMapping> {

	/**
	 * Handles the TransactionEntity properties. Both parseField and serialize fall back to it for
	 * fields this class does not declare.
	 */
	public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventSubTypeMapping parse(JsonParser jsonParser) throws IOException {
    EventSubTypeMapping instance = new EventSubTypeMapping();
    // A fresh parser has no current token yet, so it is advanced once to reach the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a scalar, is skipped whole and gives null
    // instead of a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves the parser onto that key's value, and hands it to parseField.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this moves past it so the next
      // nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventSubTypeMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // The nullable Integer properties keep a JSON null as null; for example {"companyId": null}
      // leaves companyId null rather than 0.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventSubTypeId".equals(fieldName)) {
      // The primitive int properties have no null, so getValueAsInt turns a JSON null or a
      // non-numeric value into Jackson's default of 0.
      instance.setEventSubTypeId(jsonParser.getValueAsInt());
    } else if ("eventSubTypeMappingId".equals(fieldName)) {
      instance.setEventSubTypeMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null, even though a newly constructed entity
      // starts with synced set to true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Any key not matched above goes to the parent mapper, so TransactionEntity fields arrive on
      // the same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventSubTypeMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Nullable properties are left out when they are null. The int and boolean properties further
    // down are always written.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    }
    if (object.getEventId() != null) {
      jsonGenerator.writeNumberField("eventId", object.getEventId());
    }
    jsonGenerator.writeNumberField("eventSubTypeId", object.getEventSubTypeId());
    if (object.getEventSubTypeMappingId() != null) {
      jsonGenerator.writeNumberField("eventSubTypeMappingId", object.getEventSubTypeMappingId());
    }
    jsonGenerator.writeNumberField("event_id", object.getEvent_id());
    jsonGenerator.writeBooleanField("synced", object.isSynced());

    // Passing false makes the parent add its fields without opening or closing its own object, so
    // they land inside the braces written here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
