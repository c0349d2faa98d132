/*
 * Converts ElnoTorQualitySample objects to and from JSON using Jackson's streaming parser and
 * generator, under LoganSquare's JsonMapper contract. parse walks one JSON object key by key and
 * hands each value to parseField. parseField sets the matching property, or passes the key to the
 * shared TransactionEntity mapper. serialize writes this class's keys first, then has that same
 * parent mapper append the inherited keys inside the same object. So both directions rely on the
 * parent mapper for inherited fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorQualitySample to and from JSON. Keys not matched here are passed to the
 * TransactionEntity mapper, so parent fields parse through the same loop.
 */
public final class ElnoTorQualitySample$$JsonObjectMapper extends JsonMapper<ElnoTorQualitySample> {
  /**
   * Looked up once when the class loads and shared by every call. Both parseField and serialize
   * delegate inherited fields to it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorQualitySample parse(JsonParser jsonParser) throws IOException {
    ElnoTorQualitySample instance = new ElnoTorQualitySample();
    // A parser that has not been advanced yet has no current token, so it is moved once. A parser
    // already sitting on a token is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as an array, a scalar or JSON null, is skipped whole and
    // yields null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token; the next line moves onto its value before dispatch.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this steps past it so
      // the next key is read correctly; on scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorQualitySample instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      // Nullable Integer, so JSON null leaves the field null. Other values go through
      // getValueAsInt, so the string "7" becomes 7 and a non-numeric value becomes 0.
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (int) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorQualitySampleId".equals(fieldName)) {
      instance.setElnoTorQualitySampleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (int) jsonParser.getValueAsInt() : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      // Primitive fields have no null check, so JSON null here ends up as 0.
      instance.setElnoTor_id((int) jsonParser.getValueAsInt());
    } else if ("predictedCropTypeQualityId".equals(fieldName)) {
      instance.setPredictedCropTypeQualityId((int) jsonParser.getValueAsInt());
    } else if ("sampleQuantity".equals(fieldName)) {
      instance.setSampleQuantity(jsonParser.getValueAsDouble());
    } else if ("sampleUnitId".equals(fieldName)) {
      instance.setSampleUnitId((int) jsonParser.getValueAsInt());
    } else if ("samplingDate".equals(fieldName)) {
      instance.setSamplingDate(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      // A JSON null or an unrecognized value yields false, which overrides the field's initial
      // true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorQualitySample object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null references are left out of the output rather than written as JSON null.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getElnoTorId() != null) {
      jsonGenerator.writeNumberField("elnoTorId", object.getElnoTorId());
    }
    if (object.getElnoTorQualitySampleId() != null) {
      jsonGenerator.writeNumberField("elnoTorQualitySampleId", object.getElnoTorQualitySampleId());
    }
    // Primitive fields are always written, so a value never set goes out as 0 or 0.0.
    jsonGenerator.writeNumberField("elnoTor_id", object.getElnoTor_id());
    jsonGenerator.writeNumberField("predictedCropTypeQualityId", object.getPredictedCropTypeQualityId());
    jsonGenerator.writeNumberField("sampleQuantity", object.getSampleQuantity());
    jsonGenerator.writeNumberField("sampleUnitId", object.getSampleUnitId());
    if (object.getSamplingDate() != null) {
      jsonGenerator.writeStringField("samplingDate", object.getSamplingDate());
    }
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    // Passing false keeps the parent from opening or closing its own object, so its keys land
    // inside this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
