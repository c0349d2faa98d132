/*
 * Converts AlertType to and from JSON with streaming Jackson calls. It handles seven fields itself
 * and passes other keys, and the inherited fields on output, to the BaseEntity mapper. parse walks
 * one object key by key through parseField. serialize writes the string fields only when non-null
 * and always writes the int issueId, then adds the parent's fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AlertType$$JsonObjectMapper extends JsonMapper<AlertType> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AlertType parse(JsonParser jsonParser) throws IOException {
    AlertType instance = new AlertType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than the start of an object, such as a JSON null, is skipped and returns
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array left unread, so the next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AlertType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("advice".equals(fieldName)) {
      instance.setAdvice(jsonParser.getValueAsString(null));
    } else if ("alertTypeCode".equals(fieldName)) {
      instance.setAlertTypeCode(jsonParser.getValueAsString(null));
    } else if ("imageName".equals(fieldName)) {
      instance.setImageName(jsonParser.getValueAsString(null));
    } else if ("issueId".equals(fieldName)) {
      // issueId is a primitive int, so a JSON null or a non-numeric value becomes 0.
      instance.setIssueId(jsonParser.getValueAsInt());
    } else if ("issueName".equals(fieldName)) {
      instance.setIssueName(jsonParser.getValueAsString(null));
    } else if ("issueNameTrn".equals(fieldName)) {
      instance.setIssueNameTrn(jsonParser.getValueAsString(null));
    } else if ("symptoms".equals(fieldName)) {
      instance.setSymptoms(jsonParser.getValueAsString(null));
    } else {
      // Unrecognised keys fall through to the BaseEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AlertType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAdvice() != null) {
      jsonGenerator.writeFieldName("advice");
      jsonGenerator.writeString(object.getAdvice());
    }
    if (object.getAlertTypeCode() != null) {
      jsonGenerator.writeFieldName("alertTypeCode");
      jsonGenerator.writeString(object.getAlertTypeCode());
    }
    if (object.getImageName() != null) {
      jsonGenerator.writeFieldName("imageName");
      jsonGenerator.writeString(object.getImageName());
    }
    jsonGenerator.writeFieldName("issueId");
    // Written even when 0, since a primitive has no null to test.
    jsonGenerator.writeNumber(object.getIssueId());
    if (object.getIssueName() != null) {
      jsonGenerator.writeFieldName("issueName");
      jsonGenerator.writeString(object.getIssueName());
    }
    // The getter returns issueName when the translation is null or empty. In that case this key
    // carries the base name, and it is left out only when both names are null.
    if (object.getIssueNameTrn() != null) {
      jsonGenerator.writeFieldName("issueNameTrn");
      jsonGenerator.writeString(object.getIssueNameTrn());
    }
    if (object.getSymptoms() != null) {
      jsonGenerator.writeFieldName("symptoms");
      jsonGenerator.writeString(object.getSymptoms());
    }
    // Passing false keeps the parent's fields inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
