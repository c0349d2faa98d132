/*
 * Converts ElnoTorApplicationSurvey objects to and from JSON with Jackson's streaming parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField. parseField
 * fills the survey's own properties and passes any other key to the shared TransactionEntity
 * mapper. serialize writes the survey's own keys first and then lets that mapper add the inherited
 * ones to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorApplicationSurvey$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationSurvey> {
  /**
   * Static and shared by every call, it reads and writes the keys that belong to
   * TransactionEntity.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorApplicationSurvey parse(JsonParser jsonParser) throws IOException {
    ElnoTorApplicationSurvey instance = new ElnoTorApplicationSurvey();
    // A parser that has read nothing yet has no current token, so it is moved once onto the
    // opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than an empty survey.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unread, this jumps past its end
      // so the next nextToken lands on a key; after a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplicationSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      // The boxed ids check for JSON null first, so {"elnoTorApplicationId": null} stores null
      // instead of reading a number.
      instance.setElnoTorApplicationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("elnoTorApplicationSurveyId".equals(fieldName)) {
      instance.setElnoTorApplicationSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("elnoTorApplication_id".equals(fieldName)) {
      // Primitive fields call getIntValue with no null branch, so this key must carry a number.
      instance.setElnoTorApplication_id(jsonParser.getIntValue());
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("surveyClosed".equals(fieldName)) {
      instance.setSurveyClosed(jsonParser.getIntValue());
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getIntValue());
    } else {
      // Every key not matched above, known to the base class or not, goes to the base mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplicationSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings and boxed values are left out, so a survey with no latitude is written without
    // a latitude key and parses back to null.
    if (object.getCapturedDate() !=  null) {
      jsonGenerator.writeFieldName("capturedDate");
      jsonGenerator.writeString(object.getCapturedDate());
    }

    if (object.getClientId() !=  null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }

    if (object.getElnoTorApplicationId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationId().intValue());
    }

    if (object.getElnoTorApplicationSurveyId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurveyId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationSurveyId().intValue());
    }

    // Primitive fields are always written; an unset surveyClosed goes out as 0.
    jsonGenerator.writeFieldName("elnoTorApplication_id");
    jsonGenerator.writeNumber(object.getElnoTorApplication_id());

    if (object.getLatitude() != null) {
      jsonGenerator.writeFieldName("latitude");
      jsonGenerator.writeNumber(object.getLatitude().doubleValue());
    }

    if (object.getLongitude() != null) {
      jsonGenerator.writeFieldName("longitude");
      jsonGenerator.writeNumber(object.getLongitude().doubleValue());
    }

    jsonGenerator.writeFieldName("surveyClosed");
    jsonGenerator.writeNumber(object.getSurveyClosed());

    jsonGenerator.writeFieldName("surveyFormId");
    jsonGenerator.writeNumber(object.getSurveyFormId());

    // Passing false stops the base mapper from opening a second object, so its keys follow the
    // survey's keys inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
