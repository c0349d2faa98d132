/*
 * Converts IsdCodeDTO to and from JSON with LoganSquare's mapper contract over a streaming Jackson
 * parser and generator. parse walks one JSON object and hands each key to parseField. parseField
 * fills the two string properties and passes any other key to the BaseDTO mapper. serialize writes
 * the non-null strings and then the parent's properties into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IsdCodeDTO$$JsonObjectMapper extends JsonMapper<IsdCodeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public IsdCodeDTO parse(JsonParser jsonParser) throws IOException {
    IsdCodeDTO instance = new IsdCodeDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array, returns null after its contents are skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that was left unread, keeping the parser on key boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IsdCodeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countryName".equals(fieldName)) {
      // getValueAsString turns a number or boolean into its text, so 91 becomes "91", and it
      // returns the null default for JSON null or a nested object.
      instance.setCountryName(jsonParser.getValueAsString(null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsdCodeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCountryName() != null) {
      jsonGenerator.writeStringField("countryName", object.getCountryName());
    }
    if (object.getIsdCode() != null) {
      jsonGenerator.writeStringField("isdCode", object.getIsdCode());
    }

    // false keeps the parent's fields inside the object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
