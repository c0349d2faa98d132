/*
 * Converts BatchPool records to and from JSON, reading batchNumber and used itself and passing any
 * other field name to the BaseEntity mapper. parse and serialize follow the same object walk and
 * parent delegation as the BatchConfiguration mapper, so the audit fields sit in the same JSON
 * object as these two.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class BatchPool$$JsonObjectMapper extends JsonMapper<BatchPool> {

  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);
  public BatchPool parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    BatchPool object = new BatchPool();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value such as a JSON null produces null, not an empty BatchPool.
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(BatchPool object, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("batchNumber".equals(fieldName)) {
      object.setBatchNumber(jsonParser.getValueAsString(null));
    }
    else if ("used".equals(fieldName)) {
      // Read with getIntValue, so a JSON boolean here throws rather than becoming 1 or 0; a null
      // keeps the field null.
      object.setUsed(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    }
    else {
          parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  public void serialize(BatchPool object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getBatchNumber() != null) {
      String value = object.getBatchNumber();
      jsonGenerator.writeFieldName("batchNumber");
      jsonGenerator.writeString(value);
    }
    if (object.getUsed() != null) {
      Integer value1 = object.getUsed();
      jsonGenerator.writeFieldName("used");
      jsonGenerator.writeNumber(value1);
    }

    // Appends the inherited audit fields inside this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
