/*
 * Converts ElnoTorHarvestScheduleGradeWiseDTO to and from JSON as a LoganSquare mapper over
 * Jackson's streaming API. parse reads one JSON object and hands each key and its value to
 * parseField. parseField fills the eight keys this class owns through the DTO setters and passes
 * any other key to the BaseDTO mapper. serialize writes the non-null fields this class owns, then
 * lets the BaseDTO mapper add its fields into the same JSON object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestScheduleGradeWiseDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestScheduleGradeWiseDTO>  {
  /**
   * Looked up once when this class loads, then used by both parseField and serialize for every key
   * this class does not own.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorHarvestScheduleGradeWiseDTO parse(JsonParser jsonParser) throws IOException {

    ElnoTorHarvestScheduleGradeWiseDTO instance = new ElnoTorHarvestScheduleGradeWiseDTO();
    // A parser that has not been advanced yet has no current token, so step onto the first one
    // before checking for the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }

    // JSON null, a scalar or an array yields null instead of a DTO; skipChildren moves past a
    // whole array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so the next nextToken lands
      // on a key; after a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestScheduleGradeWiseDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys must match exactly; a repeated key calls the setter again, so its last value wins.
    if ("batchCreationDate".equals(fieldName)) {
      instance.setBatchCreationDate(jsonParser.getValueAsString(null));
    } else if ("batchNumber".equals(fieldName)) {
      instance.setBatchNumber(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // An explicit JSON null keeps the Integer null rather than 0; otherwise Jackson converts the
      // value, so "7" gives 7 and non-numeric text gives 0.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedQuantity".equals(fieldName)) {
      instance.setExpectedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("elnoTorHarvestScheduleGradeWiseId".equals(fieldName)) {
      instance.setElnoTorHarvestScheduleGradeWiseId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvestScheduleId".equals(fieldName)) {
      instance.setElnoTorHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("gradeName".equals(fieldName)) {
      instance.setGradeName(jsonParser.getValueAsString(null));
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * When writeStartAndEnd is false the caller has already opened the object and will close it.
   * Null fields are left out rather than written as null, so parsing the output leaves them null
   * again.
   */
  @Override
  public void serialize(ElnoTorHarvestScheduleGradeWiseDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBatchCreationDate() != null) {
      jsonGenerator.writeStringField("batchCreationDate", object.getBatchCreationDate());
    }
    if (object.getBatchNumber() != null) {
      jsonGenerator.writeStringField("batchNumber", object.getBatchNumber());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    }
    if (object.getExpectedQuantity() != null) {
      jsonGenerator.writeNumberField("expectedQuantity", object.getExpectedQuantity());
    }
    if (object.getElnoTorHarvestScheduleGradeWiseId() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestScheduleGradeWiseId", object.getElnoTorHarvestScheduleGradeWiseId());
    }
    if (object.getElnoTorHarvestScheduleId() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestScheduleId", object.getElnoTorHarvestScheduleId());
    }
    if (object.getGradeName() != null) {
      jsonGenerator.writeStringField("gradeName", object.getGradeName());
    }
    if (object.getQualityId() != null) {
      jsonGenerator.writeNumberField("qualityId", object.getQualityId());
    }

    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
