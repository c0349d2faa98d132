/*
 * Converts ElnoTorHarvestSurveyData objects to and from JSON in the same way as the grade-wise
 * mapper, but with TransactionEntity as the parent for keys this class does not own. parse reads
 * one object key by key through parseField. serialize writes whichever of the seven own fields are
 * not null, then the parent's fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestSurveyData$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestSurveyData> {
  /**
   * The shared parent mapper here is for TransactionEntity, not BaseEntity, so the inherited keys
   * it reads and writes are the ones that class declares.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  /**
   * Yields null when the current token is not START_OBJECT; an array is skipped in full first.
   * Each loop pass reads a key, steps onto its value, lets parseField set it and skips any nested
   * value left unread.
   */
  @Override
  public ElnoTorHarvestSurveyData parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestSurveyData instance = new ElnoTorHarvestSurveyData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(ElnoTorHarvestSurveyData instance, String fieldName, JsonParser jsonParser) throws IOException {
    // JSON keys are the Java field names, including the underscore in elnoTorHarvest_Id, not
    // the column names such as "ElnoTorHarvestId".
    if ("activityId".equals(fieldName)) {
      instance.setActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeValue".equals(fieldName)) {
      // attributeValue is always kept as text. A JSON number such as 7.5 arrives as the string
      // "7.5", and a nested object or array gives null.
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorHarvestId".equals(fieldName)) {
      instance.setElnoTorHarvestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvestSurveyDataId".equals(fieldName)) {
      instance.setElnoTorHarvestSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvest_Id".equals(fieldName)) {
      // Read apart from elnoTorHarvestId, so an object carrying both keys with different numbers
      // keeps each one in its own field.
      instance.setElnoTorHarvest_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Key matching is case-sensitive, so a column-style key such as "ClientId" does not match
      // above and is passed to the TransactionEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Output order is fixed: the own keys in the order below, then the TransactionEntity keys. Null
   * fields are omitted, so an object whose own fields are all null produces only the parent's
   * output.
   */
  @Override
  public void serialize(ElnoTorHarvestSurveyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
    // Passing false keeps the parent from opening a second object; the closing brace comes only
    // after its fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
