/*
 * Converts ApplicationMethodMasterDTO to and from JSON using Jackson's streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parseField stores four String properties and
 * one Integer id through the DTO's setters, and hands every other key to the mapper that
 * LoganSquare supplies for BaseDTO. serialize writes the five properties that are non-null, then
 * has the BaseDTO mapper add its properties into the same open object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationMethodMasterDTO$$JsonObjectMapper extends JsonMapper<ApplicationMethodMasterDTO> {
  /**
   * Fetched once, when the class is initialised, and reused by every parseField and serialize call
   * for the inherited properties.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ApplicationMethodMasterDTO parse(JsonParser jsonParser) throws IOException {
    ApplicationMethodMasterDTO instance = new ApplicationMethodMasterDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and gives null, so callers must be ready for a null
    // result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips a nested value that was left unconsumed, keeping the loop aligned on the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApplicationMethodMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applicationMethodDesc".equals(fieldName)) {
      // getValueAsString(null) keeps a number as its text, for example 3 becomes "3", and gives
      // null for a JSON null, an object or an array.
      instance.setApplicationMethodDesc(jsonParser.getValueAsString(null));
    } else if ("applicationMethodDescTrn".equals(fieldName)) {
      instance.setApplicationMethodDescTrn(jsonParser.getValueAsString(null));
    } else if ("applicationMethodId".equals(fieldName)) {
      // The VALUE_NULL test keeps a JSON null id as null; without it, getValueAsInt would store 0.
      instance.setApplicationMethodId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("applicationMethodName".equals(fieldName)) {
      instance.setApplicationMethodName(jsonParser.getValueAsString(null));
    } else if ("applicationMethodNameTrn".equals(fieldName)) {
      instance.setApplicationMethodNameTrn(jsonParser.getValueAsString(null));
    } else {
      // Any key not listed above, known or unknown, is passed to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ApplicationMethodMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each property is written only when it is non-null, so a null property is absent from the
    // output.
    if (object.getApplicationMethodDesc() != null) {
      String value = object.getApplicationMethodDesc();
      jsonGenerator.writeFieldName("applicationMethodDesc");
      jsonGenerator.writeString(value);
    }
    if (object.getApplicationMethodDescTrn() != null) {
      String value = object.getApplicationMethodDescTrn();
      jsonGenerator.writeFieldName("applicationMethodDescTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getApplicationMethodId() != null) {
      Integer value = object.getApplicationMethodId();
      jsonGenerator.writeFieldName("applicationMethodId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getApplicationMethodName() != null) {
      String value = object.getApplicationMethodName();
      jsonGenerator.writeFieldName("applicationMethodName");
      jsonGenerator.writeString(value);
    }
    if (object.getApplicationMethodNameTrn() != null) {
      String value = object.getApplicationMethodNameTrn();
      jsonGenerator.writeFieldName("applicationMethodNameTrn");
      jsonGenerator.writeString(value);
    }
    // Parent properties follow this class's five keys inside the same object; passing false stops
    // the parent from opening or closing its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
