/*
 * Converts ElnoTorHarvestReestimateSurvey objects to and from JSON using Jackson's streaming
 * parser and generator, under LoganSquare's JsonMapper contract. parse walks one JSON object field
 * by field and hands each name to parseField. parseField sets the matching property and passes any
 * name it does not recognise to the TransactionEntity mapper. serialize writes this class's own
 * properties, then asks that same parent mapper to add the inherited ones inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestReestimateSurvey$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestReestimateSurvey> {
  /**
   * Looked up once when the class loads. It handles every field this mapper does not name itself,
   * both when parsing and when serializing.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorHarvestReestimateSurvey parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestReestimateSurvey instance = new ElnoTorHarvestReestimateSurvey();
    // A parser that has just been created has no current token yet, so it is advanced once. A
    // parser a caller has already positioned is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object (an array, a scalar or a JSON null) is skipped whole and
    // gives null instead of a half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this steps past it, so the next
      // nextToken lands on a field name. For scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestReestimateSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // A JSON null leaves the property null. Any other token is read with getValueAsInt, which
      // returns 0 for text Jackson cannot convert, such as "abc".
      instance.setActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorHarvestReestimateId".equals(fieldName)) {
      instance.setElnoTorHarvestReestimateId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorHarvestReestimateSurveyId".equals(fieldName)) {
      instance.setElnoTorHarvestReestimateSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorHarvestReestimate_Id".equals(fieldName)) {
      instance.setElnoTorHarvestReestimate_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("synced".equals(fieldName)) {
      // synced is a primitive, so a JSON null or an unconvertible value reads as false rather than
      // null.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Any other name, including the fields TransactionEntity declares, is handed to the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestReestimateSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null boxed property is left out of the output entirely. Parsing that output back therefore
    // leaves it null, because parse starts from a new instance.
    if (object.getActivityId() != null) {
      jsonGenerator.writeFieldName("activityId");
      jsonGenerator.writeNumber(object.getActivityId().intValue());
    }
    if (object.getAttributeDataTypeId() != null) {
      jsonGenerator.writeFieldName("attributeDataTypeId");
      jsonGenerator.writeNumber(object.getAttributeDataTypeId().intValue());
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getElnoTorHarvestReestimateId() != null) {
      jsonGenerator.writeFieldName("elnoTorHarvestReestimateId");
      jsonGenerator.writeNumber(object.getElnoTorHarvestReestimateId().intValue());
    }
    if (object.getElnoTorHarvestReestimateSurveyId() != null) {
      jsonGenerator.writeFieldName("elnoTorHarvestReestimateSurveyId");
      jsonGenerator.writeNumber(object.getElnoTorHarvestReestimateSurveyId().intValue());
    }
    if (object.getElnoTorHarvestReestimate_Id() != null) {
      jsonGenerator.writeFieldName("elnoTorHarvestReestimate_Id");
      jsonGenerator.writeNumber(object.getElnoTorHarvestReestimate_Id().intValue());
    }
    // synced is a primitive and is always written, even when it is false.
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(object.isSynced());
    // Passing false stops the parent from opening a second object, so its fields are written
    // inside this one, after synced.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
