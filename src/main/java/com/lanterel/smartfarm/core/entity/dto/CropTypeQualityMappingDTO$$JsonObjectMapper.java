package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

public final class CropTypeQualityMappingDTO$$JsonObjectMapper extends JsonMapper<CropTypeQualityMappingDTO> {
  /**
   * Keys this class does not handle, including BaseDTO's own fields, are handed to this mapper.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CropTypeQualityMappingDTO parse(JsonParser jsonParser) throws IOException {
    CropTypeQualityMappingDTO instance = new CropTypeQualityMappingDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not at START_OBJECT gives null, not an empty DTO. q() is still called before
    // returning.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass takes one key, then parseField handles its value. q() runs after every field,
    // known or not.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(CropTypeQualityMappingDTO instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // Keys must match exactly, including case. A JSON null for an Integer field becomes Java null,
    // and m() is not called for it.
    if ("cropTypeQualityMappingId".equals(fieldName)) {
      instance.setCropTypeQualityMappingId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("harvestGradeCode".equals(fieldName)) {
      instance.setHarvestGradeCode(jsonParser.c(null));
    } else if ("qualityDesc".equals(fieldName)) {
      instance.setQualityDesc(jsonParser.c(null));
    } else if ("qualityDescTrn".equals(fieldName)) {
      instance.setQualityDescTrn(jsonParser.c(null));
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else {
      // Unrecognised keys fall through to BaseDTO's mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropTypeQualityMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out rather than written as JSON null. Reading that output back still
    // leaves them null, because a new instance starts with null fields.
    if (object.getCropTypeQualityMappingId() != null) {
      // Unboxing to int here is only safe because of the null check above.
      int cropTypeQualityMappingId = object.getCropTypeQualityMappingId();
      jsonGenerator.b("cropTypeQualityMappingId");
      jsonGenerator.a(cropTypeQualityMappingId);
    }
    if (object.getHarvestGradeCode() != null) {
      String harvestGradeCode = object.getHarvestGradeCode();
      jsonGenerator.b("harvestGradeCode");
      jsonGenerator.d(harvestGradeCode);
    }
    if (object.getQualityDesc() != null) {
      String qualityDesc = object.getQualityDesc();
      jsonGenerator.b("qualityDesc");
      jsonGenerator.d(qualityDesc);
    }
    if (object.getQualityDescTrn() != null) {
      String qualityDescTrn = object.getQualityDescTrn();
      jsonGenerator.b("qualityDescTrn");
      jsonGenerator.d(qualityDescTrn);
    }
    if (object.getQualityId() != null) {
      int qualityId = object.getQualityId();
      jsonGenerator.b("qualityId");
      jsonGenerator.a(qualityId);
    }

    // BaseDTO's fields are written after this class's own, inside the same object. False keeps the
    // parent from writing a second start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
