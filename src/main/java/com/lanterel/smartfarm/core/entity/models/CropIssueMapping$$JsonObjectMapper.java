/*
 * Converts CropIssueMapping objects to and from JSON through Jackson streaming. parse checks that
 * the stream is at a JSON object, then loops over its keys and calls parseField for each value.
 * parseField sets the five int ids and forwards any other key to the BaseEntity mapper. serialize
 * writes the five ids, then lets the BaseEntity mapper add its fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class CropIssueMapping$$JsonObjectMapper extends JsonMapper<CropIssueMapping> {
  /**
   * Shared BaseEntity mapper, resolved once, used for every key this class does not name and for
   * writing the inherited fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CropIssueMapping parse(JsonParser jsonParser) throws IOException {
    CropIssueMapping instance = new CropIssueMapping();
    // current token of the parser
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything that is not an object, such as null or an array, returns null after skipping its
    // contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at this object's END_OBJECT; skipChildren after each value skips unread nested
    // objects or arrays, so their inner END_OBJECT tokens never end the loop early.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropIssueMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropId".equals(fieldName)) {
      // getValueAsInt returns 0 for null or non-numeric input, so "cropId":"x" stores 0.
      instance.setCropId(jsonParser.getValueAsInt());
    } else if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getValueAsInt());
    } else if ("cropTypeIssueId".equals(fieldName)) {
      instance.setCropTypeIssueId(jsonParser.getValueAsInt());
    } else if ("issueId".equals(fieldName)) {
      instance.setIssueId(jsonParser.getValueAsInt());
    } else if ("issueTypeId".equals(fieldName)) {
      instance.setIssueTypeId(jsonParser.getValueAsInt());
    } else {
      // Unmatched keys fall through to the BaseEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropIssueMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Every id is written even when 0, because primitives have no null to skip.
    jsonGenerator.writeFieldName("cropId");
    jsonGenerator.writeNumber(object.getCropId());
    jsonGenerator.writeFieldName("cropTypeId");
    jsonGenerator.writeNumber(object.getCropTypeId());
    jsonGenerator.writeFieldName("cropTypeIssueId");
    jsonGenerator.writeNumber(object.getCropTypeIssueId());
    jsonGenerator.writeFieldName("issueId");
    jsonGenerator.writeNumber(object.getIssueId());
    jsonGenerator.writeFieldName("issueTypeId");
    jsonGenerator.writeNumber(object.getIssueTypeId());
    // false stops the parent from opening or closing its own object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
