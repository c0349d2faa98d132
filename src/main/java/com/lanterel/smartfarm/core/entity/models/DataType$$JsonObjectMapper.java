/*
 * Reads and writes DataType as JSON for LoganSquare: a primitive dataTypeId and a nullable
 * dataTypeName. Every other key goes to the BaseEntity mapper, and on output the parent's members
 * follow these two. parse returns null when the input value is not an object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DataType$$JsonObjectMapper extends JsonMapper<DataType> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public DataType parse(JsonParser jsonParser) throws IOException {
    DataType instance = new DataType();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DataType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataTypeId".equals(fieldName)) {
      // A JSON null or a non-numeric string id becomes 0, and serialize then writes 0 back out
      // rather than leaving the key out.
      instance.setDataTypeId(jsonParser.getValueAsInt());
    } else if ("dataTypeName".equals(fieldName)) {
      // A null, object or array value gives a null name, which serialize omits; a numeric value is
      // kept as its text.
      instance.setDataTypeName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DataType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      int lvalue = object.getDataTypeId();
      jsonGenerator.writeFieldName("dataTypeId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getDataTypeName() != null) {
      String lvalue = object.getDataTypeName();
      jsonGenerator.writeFieldName("dataTypeName");
      jsonGenerator.writeString(lvalue);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
