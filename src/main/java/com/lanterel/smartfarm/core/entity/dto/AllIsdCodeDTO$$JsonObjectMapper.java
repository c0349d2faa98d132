/*
 * Reads and writes AllIsdCodeDTO as JSON in the same way as the alert mapper. parse walks one
 * object key by key, parseField maps the two own keys and passes the rest to the BaseDTO mapper,
 * and serialize writes the non-null values before the inherited ones.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AllIsdCodeDTO$$JsonObjectMapper extends JsonMapper<AllIsdCodeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public AllIsdCodeDTO parse(JsonParser jsonParser) throws IOException {
    AllIsdCodeDTO instance = new AllIsdCodeDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, a JSON null included, is skipped and returns null.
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
  public void parseField(AllIsdCodeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON key is geoName but the value lands in countryName, so a countryName key in the
    // input is not matched here and goes to the BaseDTO mapper.
    if ("geoName".equals(fieldName)) {
      instance.setCountryName(jsonParser.getValueAsString(null));
    } else if ("isdCode".equals(fieldName)) {
      // isdCode stays a string, so a leading plus sign or zeros are kept as sent, and a numeric
      // value is turned into its text.
      instance.setIsdCode(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AllIsdCodeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written back under geoName, the same key parseField reads, so a round trip keeps the key
    // name.
    if (object.getCountryName() != null) {
      jsonGenerator.writeStringField("geoName", object.getCountryName());
    }
    if (object.getIsdCode() != null) {
      jsonGenerator.writeStringField("isdCode", object.getIsdCode());
    }
    // Adds the inherited fields inside this same object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
