/*
 * Converts AttributeValueMaster objects to and from JSON in LoganSquare's streaming style. parse
 * walks the keys of one object, and parseField sets the id, group, sequence, value or translated
 * value, passing any other key to the shared BaseEntity mapper. serialize always writes the
 * integers and writes the two strings only when non-null, then lets the BaseEntity mapper add
 * inherited keys to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AttributeValueMaster$$JsonObjectMapper extends JsonMapper<AttributeValueMaster> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AttributeValueMaster parse(JsonParser jsonParser) throws IOException {
    AttributeValueMaster instance = new AttributeValueMaster();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for JSON null or any non-object value after skipping it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the parser on key boundaries when a value was an object or array that was not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AttributeValueMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValueId".equals(fieldName)) {
      instance.setAttributeValueId(jsonParser.getValueAsInt());
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.getValueAsInt());
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jsonParser.getValueAsInt());
    } else if ("value".equals(fieldName)) {
      // A null or non-scalar value leaves the string null.
      instance.setValue(jsonParser.getValueAsString(null));
    } else if ("valueTrn".equals(fieldName)) {
      instance.setValueTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AttributeValueMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeFieldName("attributeValueId");
    jsonGenerator.writeNumber(object.getAttributeValueId());
    jsonGenerator.writeFieldName("groupId");
    jsonGenerator.writeNumber(object.getGroupId());
    jsonGenerator.writeFieldName("sequence");
    jsonGenerator.writeNumber(object.getSequence());
    if (object.getValue() != null) {
      jsonGenerator.writeFieldName("value");
      jsonGenerator.writeString(object.getValue());
    }
    // getValueTrn returns value when valueTrn is null or empty, so with value "Red" and no
    // translation the output carries "valueTrn":"Red", and parsing it back stores "Red" as the
    // translation.
    if (object.getValueTrn() != null) {
      jsonGenerator.writeFieldName("valueTrn");
      jsonGenerator.writeString(object.getValueTrn());
    }
    // Inherited BaseEntity keys are written last, inside the object this method opened or one its
    // caller opened.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
