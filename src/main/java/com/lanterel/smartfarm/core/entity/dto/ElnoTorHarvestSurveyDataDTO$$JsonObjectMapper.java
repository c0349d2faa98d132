/*
 * Converts ElnoTorHarvestSurveyDataDTO to and from JSON as a LoganSquare mapper over Jackson's
 * streaming API. parse walks one JSON object key by key and calls parseField, which sets the seven
 * fields this class owns and passes every other key to the BaseDTO mapper. serialize writes the
 * non-null fields this class owns first, then the BaseDTO fields, into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestSurveyDataDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestSurveyDataDTO>  {
  /**
   * Looked up once when this class loads and shared by parseField and serialize for the inherited
   * keys.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorHarvestSurveyDataDTO parse(JsonParser jsonParser) throws IOException {

    ElnoTorHarvestSurveyDataDTO instance = new ElnoTorHarvestSurveyDataDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }

    // JSON null, a scalar or an array gives null rather than an empty DTO, so a null result means
    // the input was not an object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps over any nested object or array value that was left unread, keeping the loop on key
      // tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestSurveyDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // JSON null is checked first so the Integer stays null; otherwise Jackson converts the
      // value, so "5" gives 5 and text that is not a number gives 0.
      instance.setActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeValue".equals(fieldName)) {
      // Read as text: a JSON number 42 becomes "42", and JSON null gives null through the null
      // default.
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorHarvestId".equals(fieldName)) {
      instance.setElnoTorHarvestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvestSurveyDataId".equals(fieldName)) {
      instance.setElnoTorHarvestSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvest_Id".equals(fieldName)) {
      instance.setElnoTorHarvest_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false only the fields are written, for a caller that has already opened
   * the object. Null fields are skipped rather than written as JSON null.
   */
  @Override
  public void serialize(ElnoTorHarvestSurveyDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getActivityId() != null) {
      jsonGenerator.writeNumberField("activityId", object.getActivityId());
    }
    if (object.getAttributeDataTypeId() != null) {
      jsonGenerator.writeNumberField("attributeDataTypeId", object.getAttributeDataTypeId());
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeStringField("attributeValue", object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getElnoTorHarvestId() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestId", object.getElnoTorHarvestId());
    }
    if (object.getElnoTorHarvestSurveyDataId() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestSurveyDataId", object.getElnoTorHarvestSurveyDataId());
    }
    if (object.getElnoTorHarvest_Id() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvest_Id", object.getElnoTorHarvest_Id());
    }

    // Passing false makes the BaseDTO mapper add its keys inside these same braces instead of
    // opening a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
