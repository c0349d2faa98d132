package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes isdCode and countryName, and passes every other name to the BaseEntity mapper.
 */
public final class IsdCode$$JsonObjectMapper extends JsonMapper<IsdCode> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public IsdCode parse(JsonParser jsonParser) throws IOException {
    IsdCode instance = new IsdCode();
    if (((g.d.a.a.n.c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value other than a JSON object returns null.
    if (((g.d.a.a.n.c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(IsdCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countryName".equals(fieldName)) {
      instance.setCountryName(jsonParser.c((String) null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.c((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(IsdCode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // Null strings are left out of the output rather than written as JSON null.
    if (object.getCountryName() != null) {
      String value1 = object.getCountryName();
      jsonGenerator.b("countryName");
      jsonGenerator.d(value1);
    }

    if (object.getIsdCode() != null) {
      String value2 = object.getIsdCode();
      jsonGenerator.b("isdCode");
      jsonGenerator.d(value2);
    }

    // BaseEntity fields are appended inside the same object, so false is passed to keep it open.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.b();
  }
}
