/*
 * Reads and writes CustomFormDataType as a JSON object with the keys dataTypeDesc, dataTypeId and
 * dataTypeName. parse skips any non-object value and returns null for it, and passes each key of
 * an object to parseField. Unrecognised keys, and the inherited fields written at the end, are
 * handed to the BaseEntity mapper.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomFormDataType$$JsonObjectMapper extends JsonMapper<CustomFormDataType> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CustomFormDataType parse(JsonParser jsonParser) throws IOException {
    CustomFormDataType obj = new CustomFormDataType();
    if ((jsonParser.getCurrentToken() == null)) {
      jsonParser.nextToken();
    }
    if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
      jsonParser.skipChildren();
      return null;
    }
    while ((jsonParser.nextToken()) != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(obj, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return obj;
  }

  @Override
  public void parseField(CustomFormDataType obj, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dataTypeDesc".equals(fieldName)) {
      obj.setDataTypeDesc(jsonParser.getValueAsString(null));
    } else if ("dataTypeId".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null id as a null Integer instead of 0. A value such as
      // 3 is stored as 3.
      obj.setDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("dataTypeName".equals(fieldName)) {
      obj.setDataTypeName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(obj, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomFormDataType obj, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All three properties are reference types, so each is written only when it is non-null. An
    // object with nothing set produces only the keys the BaseEntity mapper adds.
    if (obj.getDataTypeDesc() != null) {
      String tmpValue = obj.getDataTypeDesc();
          jsonGenerator.writeFieldName("dataTypeDesc");
      jsonGenerator.writeString(tmpValue);
        }
    if (obj.getDataTypeId() != null) {
      int tmpValue = obj.getDataTypeId();
          jsonGenerator.writeFieldName("dataTypeId");
      jsonGenerator.writeNumber(tmpValue);
        }
    if (obj.getDataTypeName() != null) {
      String tmpValue = obj.getDataTypeName();
          jsonGenerator.writeFieldName("dataTypeName");
      jsonGenerator.writeString(tmpValue);
        }
    // Passing false makes the parent mapper write into this object instead of opening a new one.
    parentObjectMapper.serialize(obj, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
