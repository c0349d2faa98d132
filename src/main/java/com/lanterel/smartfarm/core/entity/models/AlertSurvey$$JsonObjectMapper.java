/*
 * Reads and writes AlertSurvey as JSON with streaming Jackson calls. It covers seven survey fields
 * and hands all other keys, and the inherited fields on output, to the TransactionEntity mapper.
 * parse steps through one JSON object and routes each key through parseField. serialize writes
 * only the non-null fields and then lets the parent add its own fields to the same object. A JSON
 * null for any integer field becomes a Java null, and a null field is left out of the output, so
 * nulls survive a round trip.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AlertSurvey$$JsonObjectMapper extends JsonMapper<AlertSurvey> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public AlertSurvey parse(JsonParser jsonParser) throws IOException {
    AlertSurvey instance = new AlertSurvey();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, including a JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AlertSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as null. getValueAsInt alone would turn it into 0,
      // as it does for a non-numeric string such as "abc".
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
      // Keys not listed above, including unknown ones, go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AlertSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getActivityId() != null) {
      jsonGenerator.writeFieldName("activityId");
      jsonGenerator.writeNumber(object.getActivityId());
    }
    if (object.getAlertSurveyId() != null) {
      jsonGenerator.writeFieldName("alertSurveyId");
      jsonGenerator.writeNumber(object.getAlertSurveyId());
    }
    if (object.getAlert_Id() != null) {
      jsonGenerator.writeFieldName("alert_Id");
      jsonGenerator.writeNumber(object.getAlert_Id());
    }
    if (object.getAttributeDataTypeId() != null) {
      jsonGenerator.writeFieldName("attributeDataTypeId");
      jsonGenerator.writeNumber(object.getAttributeDataTypeId());
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getIssueMapperId() != null) {
      jsonGenerator.writeFieldName("issueMapperId");
      jsonGenerator.writeNumber(object.getIssueMapperId());
    }
    // Passing false stops the parent from opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
