/*
 * Converts ApplicationScheduleSurveyDTO to and from JSON through Jackson's streaming parser and
 * generator. parse walks one JSON object and hands each name and value to parseField, which fills
 * the three integer ids and passes any other name to the BaseDTO mapper. serialize writes the
 * non-null ids first and then has the BaseDTO mapper append its fields inside the same object, so
 * ids missing from the input stay null and null ids are left out.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ApplicationScheduleSurveyDTO$$JsonObjectMapper extends JsonMapper<ApplicationScheduleSurveyDTO> {
	public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ApplicationScheduleSurveyDTO parse(JsonParser jsonParser) throws IOException {
    ApplicationScheduleSurveyDTO instance = new ApplicationScheduleSurveyDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a number, is skipped whole and yields null
    // rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField does not consume a nested object or array, so skipping it here puts the next
      // nextToken on the following field name; {"surveyFormId": {"x": 1}} sets 0 and moves on.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ApplicationScheduleSurveyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applicationScheduleId".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as null, since getValueAsInt would give 0; a quoted
      // "42" becomes 42 and 3.7 becomes 3.
      instance.setApplicationScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("applicationScheduleSurveyId".equals(fieldName)) {
      instance.setApplicationScheduleSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ApplicationScheduleSurveyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getApplicationScheduleId() != null) {
        int sApplicationScheduleId = object.getApplicationScheduleId();
        jsonGenerator.writeFieldName("applicationScheduleId");
        jsonGenerator.writeNumber(sApplicationScheduleId);
    }
    if (object.getApplicationScheduleSurveyId() != null) {
        int sApplicationScheduleSurveyId = object.getApplicationScheduleSurveyId();
        jsonGenerator.writeFieldName("applicationScheduleSurveyId");
        jsonGenerator.writeNumber(sApplicationScheduleSurveyId);
    }
    if (object.getSurveyFormId() != null) {
        int sSurveyFormId = object.getSurveyFormId();
        jsonGenerator.writeFieldName("surveyFormId");
        jsonGenerator.writeNumber(sSurveyFormId);
    }

    // Passing false makes the BaseDTO mapper write only its fields, with no braces of its own, so
    // they land inside this object after the ids.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
