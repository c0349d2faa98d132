/*
 * Converts ActivityAttributesObj to and from JSON with LoganSquare over Jackson's streaming parser
 * and generator. parse walks one JSON object and, for each key, positions the parser on the value
 * and calls parseField. parseField sets one of four string properties, or hands any other key to
 * the TransactionEntity mapper. serialize writes the non-null strings, then lets that same parent
 * mapper append the inherited fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityAttributesObj$$JsonObjectMapper extends JsonMapper<ActivityAttributesObj> {
  /**
   * Shared mapper for the TransactionEntity base class; it reads and writes every key this class
   * does not handle itself.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ActivityAttributesObj parse(JsonParser jsonParser) throws IOException {
    ActivityAttributesObj instance = new ActivityAttributesObj();
    // A parser that has not been advanced yet has no current token, so step onto the first one
    // before checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other top-level value, such as an array or JSON null, yields null; skipChildren first
    // passes over a whole array so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a value was an object or array that the handler did not consume, this skips to its end
      // so the next nextToken lands on a key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityAttributesObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeName".equals(fieldName)) {
      // A JSON null gives null here, while numbers and booleans come back as their text.
      instance.setAttributeName(jsonParser.getValueAsString(null));
    } else if ("attributeNameTrn".equals(fieldName)) {
      instance.setAttributeNameTrn(jsonParser.getValueAsString(null));
    } else if ("dataTypeName".equals(fieldName)) {
      instance.setDataTypeName(jsonParser.getValueAsString(null));
    } else if ("reading".equals(fieldName)) {
      instance.setReading(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityAttributesObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAttributeName() != null) {
      jsonGenerator.writeStringField("attributeName", object.getAttributeName());
    }
    // The getter falls back to attributeName, so an empty or null attributeNameTrn is written out
    // carrying the attributeName value.
    if (object.getAttributeNameTrn() != null) {
      jsonGenerator.writeStringField("attributeNameTrn", object.getAttributeNameTrn());
    }
    if (object.getDataTypeName() != null) {
      jsonGenerator.writeStringField("dataTypeName", object.getDataTypeName());
    }
    if (object.getReading() != null) {
      jsonGenerator.writeStringField("reading", object.getReading());
    }
    // Passing false makes the parent write its fields into the object already opened here instead
    // of nesting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
