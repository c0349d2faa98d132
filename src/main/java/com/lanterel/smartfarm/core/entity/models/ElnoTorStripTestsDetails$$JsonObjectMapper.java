/*
 * Converts ElnoTorStripTestsDetails to and from JSON with Jackson streaming calls, mirroring the
 * ElnoTorStripTests mapper. parse checks for an opening object, then feeds each key and its value
 * to parseField until END_OBJECT, skipping any nested value left unread. serialize writes the
 * Details keys in alphabetical order, leaving out null boxed or String values. It then writes the
 * TransactionEntity keys into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Same layout as the ElnoTorStripTests mapper: keys are Java field names, and unknown keys go
 * to the TransactionEntity mapper.
 */
public final class ElnoTorStripTestsDetails$$JsonObjectMapper extends JsonMapper<ElnoTorStripTestsDetails> {
  /**
   * A shared TransactionEntity mapper, resolved once at class load. It handles keys not matched
   * here and writes the parent's fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorStripTestsDetails parse(JsonParser jsonParser) throws IOException {
    ElnoTorStripTestsDetails instance = new ElnoTorStripTestsDetails();
    // move onto the first token when parsing has not started yet
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, returns null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // read every field of the object until its closing token
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value so parseField reads the value as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips to the end of any object or array value that parseField did not consume, keeping the
      // loop aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorStripTestsDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Absent keys keep the constructor defaults, e.g. synced false, modified null, quantity 0.0,
    // elnoTorStripTests_id 0.
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorStripTests_id".equals(fieldName)) {
      // elnoTorStripTests_id is a primitive int, so a JSON null gives 0, the same as a missing
      // key.
      instance.setElnoTorStripTests_id(jsonParser.getValueAsInt());
    } else if ("farmerTorriVoId".equals(fieldName)) {
      instance.setFarmerTorriVoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("farmerTorriVoResultId".equals(fieldName)) {
      // For the three boxed fields (farmerTorriVoId, farmerTorriVoResultId, modified), a JSON
      // null maps to null. Any other token goes through getValueAsInt() or getValueAsBoolean().
      instance.setFarmerTorriVoResultId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("modified".equals(fieldName)) {
      instance.setModified(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("modifiedBy".equals(fieldName)) {
      instance.setModifiedBy(jsonParser.getValueAsInt());
    } else if ("noOfTubers".equals(fieldName)) {
      // noOfTubers and qualityId likewise read 0 from a JSON null, and numeric strings such as "7"
      // parse to 7.
      instance.setNoOfTubers(jsonParser.getValueAsInt());
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getValueAsInt());
    } else if ("quantity".equals(fieldName)) {
      // getValueAsDouble returns 0.0 for a JSON null and parses numeric text, e.g. "2.5" becomes
      // 2.5.
      instance.setQuantity(jsonParser.getValueAsDouble());
    } else if ("synced".equals(fieldName)) {
      // A JSON null leaves synced false, which matches its default.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Keys not listed above go to the TransactionEntity mapper, which decides whether to set or
      // ignore them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorStripTestsDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller has already opened the object, as this mapper does when calling its
    // parent.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    jsonGenerator.writeFieldName("elnoTorStripTests_id");
    jsonGenerator.writeNumber(object.getElnoTorStripTests_id());
    if (object.getFarmerTorriVoId() != null) {
      jsonGenerator.writeFieldName("farmerTorriVoId");
      jsonGenerator.writeNumber(object.getFarmerTorriVoId().intValue());
    }
    if (object.getFarmerTorriVoResultId() != null) {
      jsonGenerator.writeFieldName("farmerTorriVoResultId");
      jsonGenerator.writeNumber(object.getFarmerTorriVoResultId().intValue());
    }
    // A null modified is left out, so it parses back as null. A false value is written and read
    // back as false.
    if (object.getModified() != null) {
      jsonGenerator.writeFieldName("modified");
      jsonGenerator.writeBoolean(object.getModified().booleanValue());
    }
    jsonGenerator.writeFieldName("modifiedBy");
    jsonGenerator.writeNumber(object.getModifiedBy());
    jsonGenerator.writeFieldName("noOfTubers");
    jsonGenerator.writeNumber(object.getNoOfTubers());
    jsonGenerator.writeFieldName("qualityId");
    jsonGenerator.writeNumber(object.getQualityId());
    jsonGenerator.writeFieldName("quantity");
    // The double is written as a JSON number, so 2.5 stays 2.5, and 0.0 is still written.
    jsonGenerator.writeNumber(object.getQuantity());
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(object.isSynced());
    // Appends the TransactionEntity keys inside the same object, after the Details keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
