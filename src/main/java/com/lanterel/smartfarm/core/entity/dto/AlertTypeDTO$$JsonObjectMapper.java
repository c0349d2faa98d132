/*
 * Converts AlertTypeDTO objects to and from JSON, using the same object walk as the other DTO
 * mappers. Four alert-type keys are read into setters and all other keys go to the BaseDTO mapper.
 * On output, non-null values are written and the inherited fields follow inside the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AlertTypeDTO$$JsonObjectMapper extends JsonMapper<AlertTypeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public AlertTypeDTO parse(JsonParser jsonParser) throws IOException {
    AlertTypeDTO instance = new AlertTypeDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object token, such as JSON null, gives null after skipping any nested content.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AlertTypeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alertTypeCode".equals(fieldName)) {
      instance.setAlertTypeCode(jsonParser.getValueAsString(null));
    } else if ("issueId".equals(fieldName)) {
      // A JSON null issue id stays null instead of becoming 0.
      instance.setIssueId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("issueName".equals(fieldName)) {
      instance.setIssueName(jsonParser.getValueAsString(null));
    } else if ("issueNameTrn".equals(fieldName)) {
      // The translated name is stored as given, and may be empty.
      instance.setIssueNameTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AlertTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAlertTypeCode() != null) {
      String alertTypeCode = object.getAlertTypeCode();
      jsonGenerator.writeFieldName("alertTypeCode");
      jsonGenerator.writeString(alertTypeCode);
    }
    if (object.getIssueId() != null) {
      int issueId = object.getIssueId().intValue();
      jsonGenerator.writeFieldName("issueId");
      jsonGenerator.writeNumber(issueId);
    }
    if (object.getIssueName() != null) {
      String issueName = object.getIssueName();
      jsonGenerator.writeFieldName("issueName");
      jsonGenerator.writeString(issueName);
    }
    // The getter falls back to the plain name. With issueNameTrn null and issueName "Rust", this
    // writes issueNameTrn as "Rust", and parsing that output back stores "Rust" as the translated
    // name.
    if (object.getIssueNameTrn() != null) {
      String issueNameTrn = object.getIssueNameTrn();
      jsonGenerator.writeFieldName("issueNameTrn");
      jsonGenerator.writeString(issueNameTrn);
    }
    // The inherited fields are written into the open object; writeStartAndEnd false keeps the
    // parent from opening or closing it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
