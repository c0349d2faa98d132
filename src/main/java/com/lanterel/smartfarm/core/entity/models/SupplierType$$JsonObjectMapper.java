/*
 * Reads and writes SupplierType objects as JSON through the Jackson streaming API in the same way
 * as the SupplierLedger mapper. parse walks one object, and parseField fills supplierTypeId and
 * supplierTypeName and forwards other keys to the BaseEntity mapper. serialize writes the two
 * fields, then lets that mapper append the inherited ones.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SupplierType$$JsonObjectMapper extends JsonMapper<SupplierType> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public SupplierType parse(JsonParser jsonParser) throws IOException {
    SupplierType instance = new SupplierType();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null, returns null after skipping the value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left unconsumed, so the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SupplierType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("supplierTypeId".equals(fieldName)) {
      // A JSON null keeps supplierTypeId null instead of becoming 0.
      instance.setSupplierTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("supplierTypeName".equals(fieldName)) {
      instance.setSupplierTypeName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SupplierType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are omitted from the output rather than written as JSON null.
    if (object.getSupplierTypeId() != null) {
      jsonGenerator.writeNumberField("supplierTypeId", object.getSupplierTypeId());
    }
    if (object.getSupplierTypeName() != null) {
      jsonGenerator.writeStringField("supplierTypeName", object.getSupplierTypeName());
    }
    // Appends the BaseEntity fields to the same object; false stops the parent from writing its
    // own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
