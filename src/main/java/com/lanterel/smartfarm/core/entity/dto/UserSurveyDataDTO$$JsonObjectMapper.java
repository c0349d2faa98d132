/*
 * Converts UserSurveyDataDTO to and from JSON through Jackson's streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse walks one JSON object key by key and hands
 * each key to parseField. parseField fills the survey fields it knows and passes any other key to
 * the BaseDTO mapper. serialize writes the non-null survey fields, then lets that same BaseDTO
 * mapper add its own fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserSurveyDataDTO$$JsonObjectMapper extends JsonMapper<UserSurveyDataDTO> {
  /**
   * Looked up from LoganSquare once when the class loads. Inherited BaseDTO keys go through it
   * both when parsing and when writing.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UserSurveyDataDTO parse(JsonParser jsonParser) throws IOException {
    UserSurveyDataDTO instance = new UserSurveyDataDTO();
    // When getCurrentToken() is still null, the parser is stepped once before checking for the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // For an array, this skips the whole array and leaves the parser past it; for a scalar, it
      // does nothing. Either way the caller gets null, not an empty DTO.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a name, steps to its value, hands both to parseField, then calls skipChildren(). Keep
    // this order so the next pass starts at a name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This matters when parseField leaves a nested value unread, as when the parent mapper
      // ignores an unknown key holding {"a":1}. It moves the parser to that value's closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSurveyDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValue".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null and the text of other scalars, so a number
      // 42 is stored as "42".
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("gdprConsent".equals(fieldName)) {
      // JSON null stays null. Otherwise getValueAsBoolean coerces the value: true, a non-zero
      // integer or the string "true" give true, and anything else gives false.
      instance.setGdprConsent(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      // getValueAsInt also coerces: the string "12" gives 12, but a non-numeric string gives 0,
      // which is stored as 0 rather than null.
      instance.setSurveyFormAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("userSurveyDataId".equals(fieldName)) {
      instance.setUserSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("userSurveyId".equals(fieldName)) {
      instance.setUserSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("userSurvey_id".equals(fieldName)) {
      instance.setUserSurvey_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserSurveyDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted, so a null field and a missing key produce the same output, and both
    // read back as null.
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getGdprConsent() != null) {
      jsonGenerator.writeFieldName("gdprConsent");
      jsonGenerator.writeBoolean(object.getGdprConsent().booleanValue());
    }
    if (object.getSurveyFormAttributeId() != null) {
      jsonGenerator.writeFieldName("surveyFormAttributeId");
      jsonGenerator.writeNumber(object.getSurveyFormAttributeId().intValue());
    }
    if (object.getSynced() != null) {
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(object.getSynced().booleanValue());
    }
    if (object.getUserSurveyDataId() != null) {
      jsonGenerator.writeFieldName("userSurveyDataId");
      jsonGenerator.writeNumber(object.getUserSurveyDataId().intValue());
    }
    if (object.getUserSurveyId() != null) {
      jsonGenerator.writeFieldName("userSurveyId");
      jsonGenerator.writeNumber(object.getUserSurveyId().intValue());
    }
    if (object.getUserSurvey_id() != null) {
      jsonGenerator.writeFieldName("userSurvey_id");
      jsonGenerator.writeNumber(object.getUserSurvey_id().intValue());
    }
    // Inherited fields come after the survey fields. Passing false keeps the parent from opening a
    // second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
