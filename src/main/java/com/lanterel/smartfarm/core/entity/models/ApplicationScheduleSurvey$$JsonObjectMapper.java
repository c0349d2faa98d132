/*
 * Converts ApplicationScheduleSurvey objects to and from JSON in the same LoganSquare streaming
 * pattern as the other mappers shown here. parse loops over one object's keys and routes each
 * value through parseField, and serialize writes the three integer ids before the BaseEntity
 * mapper adds the inherited keys. Unknown keys on input and inherited keys on output both go
 * through the static parentObjectMapper.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationScheduleSurvey$$JsonObjectMapper extends JsonMapper<ApplicationScheduleSurvey> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public ApplicationScheduleSurvey parse(JsonParser jsonParser) throws IOException {
    ApplicationScheduleSurvey instance = new ApplicationScheduleSurvey();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left unread so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApplicationScheduleSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A null or non-numeric value becomes 0, the same as a key that never appears, so 0 cannot be
    // told apart from absent.
    if ("applicationScheduleId".equals(fieldName)) {
      instance.setApplicationScheduleId(jsonParser.getValueAsInt());
    } else if ("applicationScheduleSurveyId".equals(fieldName)) {
      instance.setApplicationScheduleSurveyId(jsonParser.getValueAsInt());
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ApplicationScheduleSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The ids are written unconditionally, so an unset id appears as 0.
    jsonGenerator.writeFieldName("applicationScheduleId");
    jsonGenerator.writeNumber(object.getApplicationScheduleId());
    jsonGenerator.writeFieldName("applicationScheduleSurveyId");
    jsonGenerator.writeNumber(object.getApplicationScheduleSurveyId());
    jsonGenerator.writeFieldName("surveyFormId");
    jsonGenerator.writeNumber(object.getSurveyFormId());
    // Adds the BaseEntity keys into the object opened above rather than starting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
