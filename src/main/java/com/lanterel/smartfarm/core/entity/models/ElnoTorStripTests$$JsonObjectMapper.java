/*
 * Converts ElnoTorStripTests to and from JSON with Jackson's streaming parser and generator. parse
 * requires the current or next token to open an object. It then reads each field name, moves to
 * its value and hands both to parseField, which sets the matching property or passes the key to
 * the TransactionEntity mapper. serialize writes this class's properties and then the parent's
 * into the same object, so one JSON object carries both levels.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Keys read and written here are the Java field names, e.g. "elnoTor_id" rather than the column
 * "ElnoTor_id".
 */
public final class ElnoTorStripTests$$JsonObjectMapper extends JsonMapper<ElnoTorStripTests> {
  /**
   * Looked up once when the class loads and shared by every call. parseField falls back to it for
   * keys not matched here, and serialize appends its fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorStripTests parse(JsonParser jsonParser) throws IOException {
    ElnoTorStripTests instance = new ElnoTorStripTests();
    // move onto the first token when parsing has not started yet
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar where an object is expected yields null. skipChildren passes
    // over an array so the parser ends just after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // read every field of the object until its closing token
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token onto the value, which parseField then reads as the current
      // token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array value unread, this jumps to its closing token, so
      // the loop's next nextToken lands on the following field name or END_OBJECT. For a scalar
      // value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorStripTests instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, so an explicit null clears clientId.
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("dehaulmingFlag".equals(fieldName)) {
      // getValueAsBoolean yields false for a JSON null, so the primitive flag cannot tell null
      // from false.
      instance.setDehaulmingFlag(jsonParser.getValueAsBoolean());
    } else if ("dimensionId".equals(fieldName)) {
      // getValueAsInt returns 0 for a JSON null and parses numeric text, e.g. "12" becomes 12.
      instance.setDimensionId(jsonParser.getValueAsInt());
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getValueAsInt());
    } else if ("farmerTorriVoId".equals(fieldName)) {
      // Checking for VALUE_NULL first keeps the boxed id null instead of turning a JSON null into
      // 0.
      instance.setFarmerTorriVoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("modified".equals(fieldName)) {
      instance.setModified(jsonParser.getValueAsBoolean());
    } else if ("modifiedBy".equals(fieldName)) {
      instance.setModifiedBy(jsonParser.getValueAsInt());
    } else if ("noOfPlants".equals(fieldName)) {
      instance.setNoOfPlants(jsonParser.getValueAsInt());
    } else if ("noOfStems".equals(fieldName)) {
      instance.setNoOfStems(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("testDate".equals(fieldName)) {
      instance.setTestDate(jsonParser.getValueAsString(null));
    } else {
      // The parent mapper decides whether to set or ignore any key not listed above.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorStripTests object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the caller has already opened the object, which is how this mapper calls its
    // parent below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // clientId, farmerTorriVoId and testDate are written only when non-null. The primitive
    // fields are always written, zeros included.
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    jsonGenerator.writeFieldName("dehaulmingFlag");
    jsonGenerator.writeBoolean(object.isDehaulmingFlag());
    jsonGenerator.writeFieldName("dimensionId");
    jsonGenerator.writeNumber(object.getDimensionId());
    jsonGenerator.writeFieldName("elnoTor_id");
    jsonGenerator.writeNumber(object.getElnoTor_id());
    if (object.getFarmerTorriVoId() != null) {
      jsonGenerator.writeFieldName("farmerTorriVoId");
      jsonGenerator.writeNumber(object.getFarmerTorriVoId().intValue());
    }
    jsonGenerator.writeFieldName("modified");
    jsonGenerator.writeBoolean(object.isModified());
    jsonGenerator.writeFieldName("modifiedBy");
    jsonGenerator.writeNumber(object.getModifiedBy());
    jsonGenerator.writeFieldName("noOfPlants");
    jsonGenerator.writeNumber(object.getNoOfPlants());
    jsonGenerator.writeFieldName("noOfStems");
    jsonGenerator.writeNumber(object.getNoOfStems());
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(object.isSynced());
    if (object.getTestDate() != null) {
      jsonGenerator.writeFieldName("testDate");
      jsonGenerator.writeString(object.getTestDate());
    }
    // Passing false writes the TransactionEntity fields into the object opened above instead of a
    // nested one, after this class's keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
