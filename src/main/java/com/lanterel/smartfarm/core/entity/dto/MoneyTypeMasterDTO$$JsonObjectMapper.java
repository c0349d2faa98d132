/*
 * Reads and writes MoneyTypeMasterDTO as JSON through Jackson's streaming API for LoganSquare.
 * parse loops over the keys of one object and routes each to parseField, which sets moneyTypeId
 * and moneyTypeName and forwards any other key to the BaseDTO mapper. serialize mirrors this,
 * writing the two own keys before the base keys in a single object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MoneyTypeMasterDTO$$JsonObjectMapper extends JsonMapper<MoneyTypeMasterDTO> {
  /**
   * Resolved once at class load and shared by both parseField and serialize for the BaseDTO part.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * A non-object input gives null instead of an instance. The skipChildren after each field
   * discards any nested value that no branch consumed, which keeps the loop aligned on keys.
   */
  @Override
  public MoneyTypeMasterDTO parse(JsonParser jsonParser) throws IOException {
    MoneyTypeMasterDTO instance = new MoneyTypeMasterDTO();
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
  public void parseField(MoneyTypeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("moneyTypeId".equals(fieldName)) {
      // VALUE_NULL maps to a null Integer; any other token goes through getValueAsInt, so
      // {"moneyTypeId": 3} sets 3.
      instance.setMoneyTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("moneyTypeName".equals(fieldName)) {
      instance.setMoneyTypeName(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MoneyTypeMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null values are omitted rather than written as JSON null.
    if (object.getMoneyTypeId() != null) {
      int value = object.getMoneyTypeId();
      jsonGenerator.writeFieldName("moneyTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getMoneyTypeName() != null) {
      String value = object.getMoneyTypeName();
      jsonGenerator.writeFieldName("moneyTypeName");
      jsonGenerator.writeString(value);
    }
    // false keeps the base fields inside this object's braces, after moneyTypeName.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
