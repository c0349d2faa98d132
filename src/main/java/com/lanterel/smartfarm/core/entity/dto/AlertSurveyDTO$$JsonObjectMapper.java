/*
 * Converts AlertSurveyDTO objects to and from JSON using the Jackson streaming parser and
 * generator. parse walks one JSON object and hands each field to parseField. parseField fills the
 * seven survey fields and passes any other name to the BaseDTO mapper. serialize writes the
 * non-null survey fields and then has the BaseDTO mapper add its fields into the same object, so
 * one flat JSON object holds both levels.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AlertSurveyDTO$$JsonObjectMapper extends JsonMapper<AlertSurveyDTO> {
  /**
   * Looked up once when the class loads and shared by every call; it handles every key not matched
   * below and writes the inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public AlertSurveyDTO parse(JsonParser jsonParser) throws IOException {
    AlertSurveyDTO instance = new AlertSurveyDTO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the check below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and gives
    // null rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a value is an object or array that parseField did not consume, this skips past it so
      // the next loop step lands on a field name or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AlertSurveyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // JSON null maps to a null Integer, while other values go through Jackson's int conversion:
      // 7 gives 7, and the string "7" also gives 7.
      instance.setActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("alertSurveyId".equals(fieldName)) {
      instance.setAlertSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("alert_Id".equals(fieldName)) {
      instance.setAlert_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("issueMapperId".equals(fieldName)) {
      instance.setIssueMapperId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Unmatched keys, including keys neither mapper knows, are left to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AlertSurveyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out of the output rather than written as JSON null, so parsing the
    // output back leaves them null.
    if (object.getActivityId() != null) {
      int activityId = object.getActivityId().intValue();
      jsonGenerator.writeFieldName("activityId");
      jsonGenerator.writeNumber(activityId);
    }
    if (object.getAlertSurveyId() != null) {
      int alertSurveyId = object.getAlertSurveyId().intValue();
      jsonGenerator.writeFieldName("alertSurveyId");
      jsonGenerator.writeNumber(alertSurveyId);
    }
    if (object.getAlert_Id() != null) {
      int alert_Id = object.getAlert_Id().intValue();
      jsonGenerator.writeFieldName("alert_Id");
      jsonGenerator.writeNumber(alert_Id);
    }
    if (object.getAttributeDataTypeId() != null) {
      int attributeDataTypeId = object.getAttributeDataTypeId().intValue();
      jsonGenerator.writeFieldName("attributeDataTypeId");
      jsonGenerator.writeNumber(attributeDataTypeId);
    }
    if (object.getAttributeValue() != null) {
      String attributeValue = object.getAttributeValue();
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(attributeValue);
    }
    if (object.getClientId() != null) {
      String clientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(clientId);
    }
    if (object.getIssueMapperId() != null) {
      int issueMapperId = object.getIssueMapperId().intValue();
      jsonGenerator.writeFieldName("issueMapperId");
      jsonGenerator.writeNumber(issueMapperId);
    }
    // Passing false makes the parent add its fields inside the object opened above instead of
    // starting a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
