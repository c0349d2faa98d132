/*
 * Converts ElnoTorQualitySampleValues objects to and from JSON with Jackson's streaming API, under
 * LoganSquare's JsonMapper contract. parse reads one object, sending each key and value to
 * parseField. parseField sets the matching property, or passes the key on to the shared
 * TransactionEntity mapper. serialize writes this class's keys, then lets the parent mapper add
 * the inherited ones inside the same object. Parsing and writing both depend on that parent mapper
 * for anything this class does not declare.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorQualitySampleValues to and from JSON. Keys not listed in parseField go to the
 * TransactionEntity mapper.
 */
public final class ElnoTorQualitySampleValues$$JsonObjectMapper extends JsonMapper<ElnoTorQualitySampleValues> {
  /**
   * Resolved once at class load and reused by every parse and serialize call for the inherited
   * fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorQualitySampleValues parse(JsonParser jsonParser) throws IOException {
    ElnoTorQualitySampleValues instance = new ElnoTorQualitySampleValues();
    // Only advances a parser that has no current token yet, so a caller may pass one already
    // positioned on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped entirely and the method returns null, not an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array value left unconsumed by parseField, so the loop's next
      // nextToken reaches the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorQualitySampleValues instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("cropTypeQualityParameterId".equals(fieldName)) {
      // Primitive int with no null check, so JSON null or a non-numeric value becomes 0.
      instance.setCropTypeQualityParameterId((int) jsonParser.getValueAsInt());
    } else if ("elnoTorQualitySampleId".equals(fieldName)) {
      // JSON null keeps the Integer null. Any other token is converted, so the string "12" gives
      // 12.
      instance.setElnoTorQualitySampleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (int) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorQualitySampleValuesId".equals(fieldName)) {
      instance.setElnoTorQualitySampleValuesId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (int) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorQualitySample_id".equals(fieldName)) {
      instance.setElnoTorQualitySample_id((int) jsonParser.getValueAsInt());
    } else if ("qualityParameterOptionsId".equals(fieldName)) {
      instance.setQualityParameterOptionsId((int) jsonParser.getValueAsInt());
    } else if ("qualityParameterValue".equals(fieldName)) {
      // getValueAsDouble returns 0.0 for null or text that cannot be read as a number, so a bad
      // value cannot be told apart from a real zero.
      instance.setQualityParameterValue(jsonParser.getValueAsDouble());
    } else if ("synced".equals(fieldName)) {
      // Null or an unrecognized token gives false, replacing the entity's default of true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Any key not matched above, including a misspelled one, is handed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorQualitySampleValues object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are omitted instead of being written as JSON null.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    // Primitives are written unconditionally; an unset parameter id goes out as 0.
    jsonGenerator.writeNumberField("cropTypeQualityParameterId", object.getCropTypeQualityParameterId());
    if (object.getElnoTorQualitySampleId() != null) {
      jsonGenerator.writeNumberField("elnoTorQualitySampleId", object.getElnoTorQualitySampleId());
    }
    if (object.getElnoTorQualitySampleValuesId() != null) {
      jsonGenerator.writeNumberField("elnoTorQualitySampleValuesId", object.getElnoTorQualitySampleValuesId());
    }
    jsonGenerator.writeNumberField("elnoTorQualitySample_id", object.getElnoTorQualitySample_id());
    jsonGenerator.writeNumberField("qualityParameterOptionsId", object.getQualityParameterOptionsId());
    jsonGenerator.writeNumberField("qualityParameterValue", object.getQualityParameterValue());
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    // Passing false stops the parent mapper from starting or ending its own object, so its fields
    // join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
