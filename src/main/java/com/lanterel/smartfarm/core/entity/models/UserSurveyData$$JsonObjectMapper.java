/*
 * Converts UserSurveyData objects to and from JSON with LoganSquare over Jackson's streaming API.
 * parse requires an object, loops over its fields and hands each one to parseField. parseField
 * sets the matching property and forwards unknown names to the TransactionEntity mapper. serialize
 * writes the own fields, then lets that parent mapper add the inherited fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserSurveyData$$JsonObjectMapper extends JsonMapper<UserSurveyData> {
  /**
   * This static instance is shared across calls and used both for unmatched field names and for
   * writing inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public UserSurveyData parse(JsonParser jsonParser) throws IOException {
    UserSurveyData instance = new UserSurveyData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any unconsumed object or array value, so the next token is a field name or the
      // closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSurveyData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("gdprConsent".equals(fieldName)) {
      instance.setGdprConsent(jsonParser.getValueAsBoolean());
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("userSurveyDataId".equals(fieldName)) {
      // userSurveyDataId and userSurveyId keep a JSON null as null. userSurvey_id, in a later
      // branch, is a plain int, so a null there becomes 0.
      instance.setUserSurveyDataId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("userSurveyId".equals(fieldName)) {
      instance.setUserSurveyId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("userSurvey_id".equals(fieldName)) {
      instance.setUserSurvey_id(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserSurveyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeStringField("attributeValue", object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    // gdprConsent, surveyFormAttributeId, synced and userSurvey_id are always written, even as
    // false or 0. The two boxed ids appear only when they are not null.
    jsonGenerator.writeBooleanField("gdprConsent", object.getGdprConsent());
    jsonGenerator.writeNumberField("surveyFormAttributeId", object.getSurveyFormAttributeId());
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    if (object.getUserSurveyDataId() != null) {
      jsonGenerator.writeNumberField("userSurveyDataId", object.getUserSurveyDataId());
    }
    if (object.getUserSurveyId() != null) {
      jsonGenerator.writeNumberField("userSurveyId", object.getUserSurveyId());
    }
    jsonGenerator.writeNumberField("userSurvey_id", object.getUserSurvey_id());
    // Called with false so the inherited fields share this object's braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
