/*
 * Reads and writes FarmerLocalIdItem as JSON through Jackson's streaming API. parse walks one
 * object key by key and passes each value to parseField, which sets farmerId itself and hands any
 * other key to the BaseEntity mapper. serialize writes farmerId and then has that same mapper add
 * its fields to the open object.
 */
package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerLocalIdItem$$JsonObjectMapper extends JsonMapper<FarmerLocalIdItem> {
  public static final JsonMapper<com.lanterel.smartfarm.core.entity.models.BaseEntity> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.models.BaseEntity.class);

  @Override
  public FarmerLocalIdItem parse(JsonParser jsonParser) throws IOException {
    FarmerLocalIdItem instance = new FarmerLocalIdItem();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or an array at this point gives null instead of an object.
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
  public void parseField(FarmerLocalIdItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("farmerId".equals(fieldName)) {
      // A JSON null clears farmerId, and a number is read as an int.
      instance.farmerId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FarmerLocalIdItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Integer lparamInteger = object.farmerId;
    if (lparamInteger != null) {
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(lparamInteger);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
