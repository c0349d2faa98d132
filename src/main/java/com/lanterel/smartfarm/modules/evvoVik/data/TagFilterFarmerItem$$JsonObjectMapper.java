/*
 * Reads and writes TagFilterFarmerItem as JSON with Jackson's streaming API. parse walks one
 * object and passes each key to parseField, which sets farmerId and forwards any other key to the
 * BaseEntity mapper. serialize writes farmerId when non-null and then lets that mapper add its
 * fields to the same object.
 */
package com.lanterel.smartfarm.modules.evvoVik.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TagFilterFarmerItem$$JsonObjectMapper extends JsonMapper<TagFilterFarmerItem> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public TagFilterFarmerItem parse(JsonParser jsonParser) throws IOException {
    TagFilterFarmerItem instance = new TagFilterFarmerItem();
    // A parser that has not been advanced has no current token yet, so it is moved onto the first
    // one.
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
      // After each value, any object or array left unread is skipped to its end, so the loop's
      // next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TagFilterFarmerItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("farmerId".equals(fieldName)) {
      instance.farmerId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getIntValue();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TagFilterFarmerItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Integer lparamInteger = object.farmerId;
    // A null farmerId is omitted, and parsing that output leaves farmerId null.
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
