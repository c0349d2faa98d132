/*
 * Reads and writes IsdCode as JSON. parse calls parseField for each key of one object; parseField
 * fills countryName and isdCode and passes any other key to the BaseEntity mapper. serialize
 * writes the two strings, skipping null ones, and then writes the inherited fields through that
 * mapper in the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IsdCode$$JsonObjectMapper extends JsonMapper<IsdCode> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public IsdCode parse(JsonParser jsonParser) throws IOException {
    IsdCode instance = new IsdCode();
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
      // Skips any nested content left unread, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(IsdCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countryName".equals(fieldName)) {
      // A JSON number is taken as its text, so 44 becomes "44". JSON null, objects and arrays give
      // null.
      instance.setCountryName(jsonParser.getValueAsString((String) null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.getValueAsString((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsdCode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCountryName() != null) {
      String value1 = object.getCountryName();
      jsonGenerator.writeFieldName("countryName");
      jsonGenerator.writeString(value1);
    }

    if (object.getIsdCode() != null) {
      String value2 = object.getIsdCode();
      jsonGenerator.writeFieldName("isdCode");
      jsonGenerator.writeString(value2);
    }

    // Passing false keeps the inherited fields inside this object rather than in a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
