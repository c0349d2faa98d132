package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes the keys "countryName" and "isdCode". Every other key goes to the BaseEntity
 * mapper.
 */
public final class AllIsdCode$$JsonObjectMapper extends JsonMapper<AllIsdCode> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AllIsdCode parse(JsonParser jsonParser) throws IOException {
    AllIsdCode instance = new AllIsdCode();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Unless c_3 equals START_OBJECT, parse returns null rather than an instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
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
  public void parseField(AllIsdCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countryName".equals(fieldName)) {
      instance.setCountryName(jsonParser.c(null));
    } else if ("isdCode".equals(fieldName)) {
      instance.setIsdCode(jsonParser.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AllIsdCode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null strings are omitted, so a null field comes back as null after a round trip.
    if (object.getCountryName() != null) {
      String lvalue = object.getCountryName();
      jsonGenerator.b("countryName");
      jsonGenerator.d(lvalue);
    }
    if (object.getIsdCode() != null) {
      String lvalue = object.getIsdCode();
      jsonGenerator.b("isdCode");
      jsonGenerator.d(lvalue);
    }

    // Called with false so the BaseEntity fields join this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
