/*
 * Converts ElnoTorHarvestReestimateSurveyDTO to and from JSON using LoganSquare over a Jackson
 * streaming parser and generator. parse walks one JSON object key by key and passes each value to
 * parseField. parseField sets the matching DTO property through its setter, or hands any other key
 * to the mapper for BaseDTO. serialize writes this class's non-null properties first, then has the
 * BaseDTO mapper append its fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestReestimateSurveyDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestReestimateSurveyDTO> {
  /**
   * Looked up once at class load and shared by every call, so parseField and serialize can cover
   * the BaseDTO part of the object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorHarvestReestimateSurveyDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestReestimateSurveyDTO instance = new ElnoTorHarvestReestimateSurveyDTO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a bare number, is skipped whole and yields
    // null rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unconsumed, this jumps past its
      // closing token so the next turn reads a key; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestReestimateSurveyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // JSON null becomes a null Integer; otherwise getValueAsInt converts, so 7 and "7" both give
      // 7, and "abc" gives 0.
      instance.setActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorHarvestReestimateId".equals(fieldName)) {
      instance.setElnoTorHarvestReestimateId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvestReestimateSurveyId".equals(fieldName)) {
      instance.setElnoTorHarvestReestimateSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvestReestimate_Id".equals(fieldName)) {
      instance.setElnoTorHarvestReestimate_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else {
      // Keys this class does not handle, including BaseDTO's own, go to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestReestimateSurveyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller has already opened the object, so fields are written into it without
    // braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are omitted rather than written as JSON null, and the check must precede the
    // int assignment because unboxing a null Integer throws NullPointerException.
    if (object.getActivityId() != null) {
      int activityId = object.getActivityId();
      jsonGenerator.writeFieldName("activityId");
      jsonGenerator.writeNumber(activityId);
    }
    if (object.getAttributeDataTypeId() != null) {
      int attributeDataTypeId = object.getAttributeDataTypeId();
      jsonGenerator.writeFieldName("attributeDataTypeId");
      jsonGenerator.writeNumber(attributeDataTypeId);
    }
    if (object.getAttributeValue() != null) {
      String attributeValue = object.getAttributeValue();
      jsonGenerator.writeStringField("attributeValue", attributeValue);
    }
    if (object.getClientId() != null) {
      String clientId = object.getClientId();
      jsonGenerator.writeStringField("clientId", clientId);
    }
    if (object.getElnoTorHarvestReestimateId() != null) {
      int elnoTorHarvestReestimateId = object.getElnoTorHarvestReestimateId();
      jsonGenerator.writeFieldName("elnoTorHarvestReestimateId");
      jsonGenerator.writeNumber(elnoTorHarvestReestimateId);
    }
    if (object.getElnoTorHarvestReestimateSurveyId() != null) {
      int elnoTorHarvestReestimateSurveyId = object.getElnoTorHarvestReestimateSurveyId();
      jsonGenerator.writeFieldName("elnoTorHarvestReestimateSurveyId");
      jsonGenerator.writeNumber(elnoTorHarvestReestimateSurveyId);
    }
    if (object.getElnoTorHarvestReestimate_Id() != null) {
      int elnoTorHarvestReestimate_Id = object.getElnoTorHarvestReestimate_Id();
      jsonGenerator.writeFieldName("elnoTorHarvestReestimate_Id");
      jsonGenerator.writeNumber(elnoTorHarvestReestimate_Id);
    }
    // false keeps the parent's fields inside this same object, after this class's fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
