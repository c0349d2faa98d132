/*
 * Converts ActivityTypeMasterDTO to and from JSON objects with a Jackson streaming parser and
 * generator. parse walks the object key by key and passes each value to parseField, which sets the
 * three own properties and sends any other key to the shared BaseDTO mapper. serialize writes the
 * non-null own properties and then has the BaseDTO mapper append its keys to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityTypeMasterDTO$$JsonObjectMapper extends JsonMapper<ActivityTypeMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ActivityTypeMasterDTO parse(JsonParser jsonParser) throws IOException {
    ActivityTypeMasterDTO instance = new ActivityTypeMasterDTO();
    // A parser that has not read anything yet has no current token, so it is first moved onto one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object gives null. For an array, skipChildren moves past its
    // closing bracket, so the parser is left after the whole value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value, and then skips any nested object or array that
    // parseField did not read. This way the next nextToken lands on the following key. A repeated
    // key overwrites the earlier value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityTypeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityTypeDesc".equals(fieldName)) {
      instance.setActivityTypeDesc(jsonParser.getValueAsString(null));
    } else if ("activityTypeID".equals(fieldName)) {
      instance.setActivityTypeID(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("activityTypeName".equals(fieldName)) {
      instance.setActivityTypeName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityTypeMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getActivityTypeDesc() != null) {
      jsonGenerator.writeFieldName("activityTypeDesc");
      jsonGenerator.writeString(object.getActivityTypeDesc());
    }
    if (object.getActivityTypeID() != null) {
      jsonGenerator.writeFieldName("activityTypeID");
      jsonGenerator.writeNumber(object.getActivityTypeID());
    }
    if (object.getActivityTypeName() != null) {
      jsonGenerator.writeFieldName("activityTypeName");
      jsonGenerator.writeString(object.getActivityTypeName());
    }
    // Passing false puts the BaseDTO keys inside this same object, after the three own keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
