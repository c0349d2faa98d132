/*
 * Reads and writes ElnoTorHarvestAdditionalChargeDTO with Jackson's streaming API. parse steps
 * through one object and routes each key to parseField. serialize writes the six properties, then
 * passes the same open object to the BaseDTO mapper. The only state is the static parent mapper,
 * which all calls share.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Parses and writes ElnoTorHarvestAdditionalChargeDTO. Input that is not an object parses to
 * null, unknown keys go to BaseDTO, and null fields are omitted on write.
 */
public final class ElnoTorHarvestAdditionalChargeDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestAdditionalChargeDTO> {
  /**
   * Looked up once when the class loads and shared by every call.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorHarvestAdditionalChargeDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestAdditionalChargeDTO instance = new ElnoTorHarvestAdditionalChargeDTO();
    // Moves a fresh parser onto its first token. A parser already on a value is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Skips past an array's contents so that a caller looping over a list lands on the next
      // element.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so the loop's next token is
      // always a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestAdditionalChargeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("additionalChargeId".equals(fieldName)) {
      // JSON null stays null. Other values go through getValueAsInt, which gives 0 when it cannot
      // convert, for example "x".
      instance.setAdditionalChargeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("fchAdditionalChargeId".equals(fieldName)) {
      instance.setFchAdditionalChargeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("fchTransactionNumber".equals(fieldName)) {
      // Read as text even when the JSON holds a number, so 1042 becomes "1042".
      instance.setFchTransactionNumber(jsonParser.getValueAsString(null));
    } else if ("totalPrice".equals(fieldName)) {
      // totalPrice and unitPrice are stored separately, and nothing here checks one against the
      // other or computes one from the other.
      instance.setTotalPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("unitPrice".equals(fieldName)) {
      instance.setUnitPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestAdditionalChargeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAdditionalChargeId() != null) {
      jsonGenerator.writeFieldName("additionalChargeId");
      jsonGenerator.writeNumber(object.getAdditionalChargeId());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getFchAdditionalChargeId() != null) {
      jsonGenerator.writeFieldName("fchAdditionalChargeId");
      jsonGenerator.writeNumber(object.getFchAdditionalChargeId());
    }
    if (object.getFchTransactionNumber() != null) {
      jsonGenerator.writeFieldName("fchTransactionNumber");
      jsonGenerator.writeString(object.getFchTransactionNumber());
    }
    if (object.getTotalPrice() != null) {
      jsonGenerator.writeFieldName("totalPrice");
      jsonGenerator.writeNumber(object.getTotalPrice());
    }
    if (object.getUnitPrice() != null) {
      jsonGenerator.writeFieldName("unitPrice");
      jsonGenerator.writeNumber(object.getUnitPrice());
    }
    // Passing false makes the parent write its fields into this object instead of opening a new
    // one. It runs before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
