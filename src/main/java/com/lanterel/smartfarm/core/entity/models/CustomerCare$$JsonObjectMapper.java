/*
 * Maps CustomerCare to and from JSON for LoganSquare. Its three ids and the toll-free flag are
 * primitives, so parse turns a JSON null or an unreadable value into 0 or false, and serialize
 * writes them on every call. Only number is skipped when it is null. Unknown member names, and the
 * parent's members on output, go through the BaseEntity mapper.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomerCare$$JsonObjectMapper extends JsonMapper<CustomerCare> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CustomerCare parse(JsonParser jsonParser) throws IOException {
    CustomerCare instance = new CustomerCare();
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
  public void parseField(CustomerCare instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyCustomercareId".equals(fieldName)) {
      // getValueAsInt falls back to 0: null gives 0, true gives 1 and "42" gives 42.
      instance.setCompanyCustomercareId(jsonParser.getValueAsInt());
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("number".equals(fieldName)) {
      instance.setNumber(jsonParser.getValueAsString(null));
    } else if ("tollFreeFlag".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a non-zero integer or the string "true", and
      // false for everything else, including null.
      instance.setTollFreeFlag(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomerCare object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      // There is no null check because a primitive always has a value; an object whose id was
      // never set is written with 0.
      int lvalue = object.getCompanyCustomercareId();
      jsonGenerator.writeFieldName("companyCustomercareId");
      jsonGenerator.writeNumber(lvalue);
    }
    {
      int lvalue = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(lvalue);
    }
    {
      int lvalue = object.getGeoId();
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(lvalue);
    }
    // number is the only nullable field here and the only key that can be missing from the output.
    if (object.getNumber() != null) {
      String lvalue = object.getNumber();
      jsonGenerator.writeFieldName("number");
      jsonGenerator.writeString(lvalue);
    }
    {
      boolean lvalue = object.isTollFreeFlag();
      jsonGenerator.writeFieldName("tollFreeFlag");
      jsonGenerator.writeBoolean(lvalue);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
