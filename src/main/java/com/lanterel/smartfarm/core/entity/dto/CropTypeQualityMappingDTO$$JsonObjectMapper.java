/*
 * Converts CropTypeQualityMappingDTO to and from JSON with Jackson streaming calls under
 * LoganSquare. parse walks one object key by key and hands each value to parseField. parseField
 * fills one of five own properties or passes the key to the BaseDTO mapper. serialize writes each
 * non-null own property, then lets the BaseDTO mapper add its keys into the same object. As a
 * result, a DTO written here and parsed back keeps its null properties null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropTypeQualityMappingDTO$$JsonObjectMapper extends JsonMapper<CropTypeQualityMappingDTO> {
  /**
   * Looked up once when the class loads and shared by every call. The parseField fallback and the
   * end of serialize both go through it, so BaseDTO's keys are read and written only there.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CropTypeQualityMappingDTO parse(JsonParser jsonParser) throws IOException {
    CropTypeQualityMappingDTO instance = new CropTypeQualityMappingDTO();
    if (jsonParser.getCurrentToken() == null) {
      // A parser that has not been advanced yet has no current token; stepping once makes the
      // START_OBJECT check see the first token of the input.
      jsonParser.nextToken();
    }
    // Input that is not at START_OBJECT gives null, not an empty DTO. skipChildren() is still called before
    // returning.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass takes one key, then parseField handles its value. skipChildren() runs after every field,
    // known or not.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField sees the value token rather than
      // FIELD_NAME.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropTypeQualityMappingDTO instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // Keys must match exactly, including case. A JSON null for an Integer field becomes Java null,
    // and getValueAsInt() is not called for it.
    if ("cropTypeQualityMappingId".equals(fieldName)) {
      // getValueAsInt() also accepts a numeric string, so "7" gives 7; text that is not a number
      // gives 0 rather than an error.
      instance.setCropTypeQualityMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("harvestGradeCode".equals(fieldName)) {
      // getValueAsString(null) returns the text of a JSON string and null for a JSON null or a
      // nested structure; a number such as 5 arrives as "5".
      instance.setHarvestGradeCode(jsonParser.getValueAsString(null));
    } else if ("qualityDesc".equals(fieldName)) {
      instance.setQualityDesc(jsonParser.getValueAsString(null));
    } else if ("qualityDescTrn".equals(fieldName)) {
      instance.setQualityDescTrn(jsonParser.getValueAsString(null));
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropTypeQualityMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCropTypeQualityMappingId() != null) {
      int cropTypeQualityMappingId = object.getCropTypeQualityMappingId();
      jsonGenerator.writeFieldName("cropTypeQualityMappingId");
      jsonGenerator.writeNumber(cropTypeQualityMappingId);
    }
    if (object.getHarvestGradeCode() != null) {
      String harvestGradeCode = object.getHarvestGradeCode();
      jsonGenerator.writeFieldName("harvestGradeCode");
      jsonGenerator.writeString(harvestGradeCode);
    }
    if (object.getQualityDesc() != null) {
      String qualityDesc = object.getQualityDesc();
      jsonGenerator.writeFieldName("qualityDesc");
      jsonGenerator.writeString(qualityDesc);
    }
    if (object.getQualityDescTrn() != null) {
      String qualityDescTrn = object.getQualityDescTrn();
      jsonGenerator.writeFieldName("qualityDescTrn");
      jsonGenerator.writeString(qualityDescTrn);
    }
    if (object.getQualityId() != null) {
      int qualityId = object.getQualityId();
      jsonGenerator.writeFieldName("qualityId");
      jsonGenerator.writeNumber(qualityId);
    }

    // Passing false makes the parent add its keys to the object already opened here instead of
    // writing its own braces; it has to run before writeEndObject below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
