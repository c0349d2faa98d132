package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Every field is an int, so no key is ever omitted when writing.
 */
public final class CropInstructionMapping$$JsonObjectMapper extends JsonMapper<CropInstructionMapping> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CropInstructionMapping parse(JsonParser jsonParser) throws IOException {
    CropInstructionMapping instance = new CropInstructionMapping();
    // current token of the parser
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // A non-object token gives null, not an empty instance.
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
  public void parseField(CropInstructionMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unmatched keys go to the BaseEntity mapper, so base-class keys must not reuse these names.
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.m());
    } else if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.m());
    } else if ("instructionLevel".equals(fieldName)) {
      instance.setInstructionLevel(jsonParser.m());
    } else if ("instructionMappingId".equals(fieldName)) {
      instance.setInstructionMappingId(jsonParser.m());
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropInstructionMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Keys are written in alphabetical field order, not column order. Readers must not rely on
    // position.
    jsonGenerator.b("companyId");
    jsonGenerator.a(object.getCompanyId());
    jsonGenerator.b("cropId");
    jsonGenerator.a(object.getCropId());
    jsonGenerator.b("instructionLevel");
    jsonGenerator.a(object.getInstructionLevel());
    jsonGenerator.b("instructionMappingId");
    jsonGenerator.a(object.getInstructionMappingId());
    jsonGenerator.b("referenceId");
    jsonGenerator.a(object.getReferenceId());
    // Base fields follow this class's fields in the same object, because false suppresses a second
    // start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
