/*
 * Maps AllIsdCode objects to and from JSON. parse checks for an opening object and feeds each
 * field to parseField, which sets countryName or isdCode and passes any other name to the
 * BaseEntity mapper. serialize writes the two strings only when they are non-null, then has the
 * parent mapper add the BaseEntity fields inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AllIsdCode$$JsonObjectMapper extends JsonMapper<AllIsdCode> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AllIsdCode parse(JsonParser jsonParser) throws IOException {
    AllIsdCode instance = new AllIsdCode();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Unless getCurrentToken() equals START_OBJECT, parse returns null rather than an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field steps past any object or array value that parseField did not
    // read, so the next nextToken reaches the next field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AllIsdCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countryName".equals(fieldName)) {
      instance.setCountryName(jsonParser.getValueAsString(null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AllIsdCode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null countryName or isdCode is omitted, so {"isdCode": null} parses to null but serializes
    // to {} plus any parent fields.
    if (object.getCountryName() != null) {
      String lvalue = object.getCountryName();
      jsonGenerator.writeFieldName("countryName");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getIsdCode() != null) {
      String lvalue = object.getIsdCode();
      jsonGenerator.writeFieldName("isdCode");
      jsonGenerator.writeString(lvalue);
    }

    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
