package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * This mapper handles the id, type id, both names and the standard quantity. Any other key goes to
 * the BaseEntity mapper.
 */
public final class AgroChemicalDetails$$JsonObjectMapper extends JsonMapper<AgroChemicalDetails> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AgroChemicalDetails parse(JsonParser jsonParser) throws IOException {
    AgroChemicalDetails instance = new AgroChemicalDetails();
    if (((g.d.a.a.n.c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object gives null rather than an instance.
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
  public void parseField(AgroChemicalDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      instance.setAgroChemicalId(jsonParser.m());
    } else if ("agroChemicalTypeId".equals(fieldName)) {
      instance.setAgroChemicalTypeId(jsonParser.m());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.c(null));
    } else if ("nameTrn".equals(fieldName)) {
      instance.setNameTrn(jsonParser.c(null));
    } else if ("standardQuantity".equals(fieldName)) {
      instance.setStandardQuantity(jsonParser.l());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AgroChemicalDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // The two ids and standardQuantity are primitives, so they are always written, including 0.
    jsonGenerator.b("agroChemicalId");
    jsonGenerator.a(object.getAgroChemicalId());
    jsonGenerator.b("agroChemicalTypeId");
    jsonGenerator.a(object.getAgroChemicalTypeId());
    if (object.getName() != null) {
      jsonGenerator.b("name");
      jsonGenerator.d(object.getName());
    }
    // getNameTrn falls back to name. When there is no translation, the output carries name under
    // nameTrn, and parsing it back stores that name as the translation.
    if (object.getNameTrn() != null) {
      jsonGenerator.b("nameTrn");
      jsonGenerator.d(object.getNameTrn());
    }
    jsonGenerator.b("standardQuantity");
    jsonGenerator.a(object.getStandardQuantity());
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
