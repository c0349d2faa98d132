/*
 * Converts ElnoTorApplicationSurveyData objects to and from JSON with Jackson streaming calls.
 * parse reads one object key by key through parseField, and keys it does not match go to the
 * shared TransactionEntity mapper. serialize writes this class's keys and then the inherited ones
 * into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorApplicationSurveyData$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationSurveyData> {
  /**
   * Static and shared by all calls, it handles the keys inherited from TransactionEntity in both
   * directions.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorApplicationSurveyData parse(JsonParser jsonParser) throws IOException {
    ElnoTorApplicationSurveyData instance = new ElnoTorApplicationSurveyData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value is skipped and yields null; a fresh parser was first
    // advanced onto its first token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any object or array value that parseField left unread, so the loop stays on key
      // tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplicationSurveyData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorApplicationSurveyDataId".equals(fieldName)) {
      // A JSON null here stores null; any other token is read as an int.
      instance.setElnoTorApplicationSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("elnoTorApplicationSurveyId".equals(fieldName)) {
      instance.setElnoTorApplicationSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("elnoTorApplicationSurvey_id".equals(fieldName)) {
      // No null branch for the int fields, so these keys must carry numbers.
      instance.setElnoTorApplicationSurvey_id(jsonParser.getIntValue());
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(jsonParser.getIntValue());
    } else {
      // Unmatched keys are left to the base mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplicationSurveyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings and boxed ids are left out of the output.
    if (object.getAttributeValue() !=  null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.getAttributeValue());
    }

    if (object.getClientId() !=  null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }

    if (object.getElnoTorApplicationSurveyDataId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurveyDataId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationSurveyDataId().intValue());
    }

    if (object.getElnoTorApplicationSurveyId() != null) {
      jsonGenerator.writeFieldName("elnoTorApplicationSurveyId");
      jsonGenerator.writeNumber(object.getElnoTorApplicationSurveyId().intValue());
    }

    // The parent survey's local id is an int and is always written, as 0 when unset.
    jsonGenerator.writeFieldName("elnoTorApplicationSurvey_id");
    jsonGenerator.writeNumber(object.getElnoTorApplicationSurvey_id());

    jsonGenerator.writeFieldName("surveyFormAttributeId");
    jsonGenerator.writeNumber(object.getSurveyFormAttributeId());

    // Passing false makes the base fields join this object instead of starting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
