/*
 * Reads and writes ScreenFunctionalityMappingDTO as JSON with Jackson's streaming API. parse loops
 * over the object's fields and passes each to parseField, which sets one of three Integer ids or
 * defers to the BaseDTO mapper; serialize writes the non-null ids and then has the BaseDTO mapper
 * append its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ScreenFunctionalityMappingDTO$$JsonObjectMapper extends JsonMapper<ScreenFunctionalityMappingDTO> {

  /**
   * Shared by all calls; it reads the names this class does not match and writes the inherited
   * fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ScreenFunctionalityMappingDTO parse(JsonParser jsonParser) throws IOException {
    ScreenFunctionalityMappingDTO instance = new ScreenFunctionalityMappingDTO();
    // Advances only when the parser has not yet been moved, as at the start of a stream; a nested
    // call arrives already on its value.
    if (jsonParser.getCurrentToken() == null) jsonParser.nextToken();
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // parseField expects the value, not the name, as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScreenFunctionalityMappingDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("functionalityId".equals(fieldName)) {
      // JSON null gives null; anything else uses getValueAsInt, so a float 3.9 gives 3 and a value
      // that cannot be converted gives 0.
      instance.setFunctionalityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("screenFunctionalityMappingId".equals(fieldName)) {
      instance.setScreenFunctionalityMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("screenId".equals(fieldName)) {
      instance.setScreenId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ScreenFunctionalityMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Absent ids are left out; a zero id is still written, since only null is tested.
    if (object.getFunctionalityId() != null) {
      jsonGenerator.writeNumberField("functionalityId", object.getFunctionalityId());
    }
    if (object.getScreenFunctionalityMappingId() != null) {
      jsonGenerator.writeNumberField("screenFunctionalityMappingId", object.getScreenFunctionalityMappingId());
    }
    if (object.getScreenId() != null) {
      jsonGenerator.writeNumberField("screenId", object.getScreenId());
    }
    // false keeps BaseDTO from opening or closing an object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
