/*
 * Converts MoneyTypeMaster objects to and from JSON objects. parse visits each key and lets
 * parseField set moneyTypeId or moneyTypeName, and any other key goes to the BaseEntity mapper.
 * serialize writes the id, adds the name only when it is not null, and then has the BaseEntity
 * mapper write its fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MoneyTypeMaster$$JsonObjectMapper extends JsonMapper<MoneyTypeMaster> {
  /**
   * Reads keys this class does not know, and writes the BaseEntity fields after this class's own.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public MoneyTypeMaster parse(JsonParser jsonParser) throws IOException {
    MoneyTypeMaster instance = new MoneyTypeMaster();
    // Gives a fresh parser its first token; one already on the opening brace is left alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or any non-object value is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over a nested value that parseField left unread, so the loop stays on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MoneyTypeMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("moneyTypeId".equals(fieldName)) {
      // 0 results from a null or unparsable value, since getValueAsInt falls back to its default.
      instance.setMoneyTypeId(jsonParser.getValueAsInt());
    } else if ("moneyTypeName".equals(fieldName)) {
      instance.setMoneyTypeName(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MoneyTypeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    int moneyTypeId = object.getMoneyTypeId();
    jsonGenerator.writeFieldName("moneyTypeId");
    jsonGenerator.writeNumber(moneyTypeId);
    // A null name writes no key; the id above is written every time.
    if (object.getMoneyTypeName() != null) {
      String moneyTypeName = object.getMoneyTypeName();
      jsonGenerator.writeFieldName("moneyTypeName");
      jsonGenerator.writeString(moneyTypeName);
    }
    // false makes the parent add fields without a second pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
