/*
 * Maps ScreenFunctionalityMapping objects between JSON and Java for LoganSquare. parse reads one
 * JSON object field by field. parseField fills three integer ids and passes any other key to the
 * BaseEntity mapper. serialize writes the three ids, followed by the BaseEntity fields. Every
 * field is numeric, so serialize has no null checks and writes all three each time.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ScreenFunctionalityMapping$$JsonObjectMapper extends JsonMapper<ScreenFunctionalityMapping> {
	/**
	 * Handles the inherited BaseEntity keys; created once and shared.
	 */
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ScreenFunctionalityMapping parse(JsonParser jsonParser) throws IOException {
    ScreenFunctionalityMapping instance = new ScreenFunctionalityMapping();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null rather than an empty mapping when the value is not an object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Advances past the name to the value token that parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScreenFunctionalityMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("functionalityId".equals(fieldName)) {
      // A JSON null or a non-numeric value reads as 0 here, the same as a missing key.
      instance.setFunctionalityId(jsonParser.getValueAsInt());
    } else if ("screenFunctionalityMappingId".equals(fieldName)) {
      instance.setScreenFunctionalityMappingId(jsonParser.getValueAsInt());
    } else if ("screenId".equals(fieldName)) {
      instance.setScreenId(jsonParser.getValueAsInt());
    } else {
    	parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ScreenFunctionalityMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("functionalityId", object.getFunctionalityId());
    jsonGenerator.writeNumberField("screenFunctionalityMappingId", object.getScreenFunctionalityMappingId());
    jsonGenerator.writeNumberField("screenId", object.getScreenId());
    // Appends BaseEntity's fields without opening or closing another object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
