/*
 * Reads and writes QualityMasterDTO as a JSON object with Jackson streaming tokens for
 * LoganSquare. parse loops over the object's keys and routes each value through parseField, which
 * fills the six quality properties and hands any other key to the BaseDTO mapper. serialize writes
 * the non-null properties and then the BaseDTO ones, all within the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QualityMasterDTO$$JsonObjectMapper extends JsonMapper<QualityMasterDTO> {
  /**
   * Shared BaseDTO mapper, resolved once at class load and used for the keys and fields this class
   * does not handle itself.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public QualityMasterDTO parse(JsonParser jsonParser) throws IOException {
    QualityMasterDTO instance = new QualityMasterDTO();
    // A parser that has not started is advanced to its first token. If the input is not an object,
    // parse skips the value and returns null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at this object's closing brace. After each value, skipChildren passes over any
    // nested object or array left unread, so the loop stays on keys.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QualityMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropTypeId".equals(fieldName)) {
      // JSON null gives null; any other value goes through getValueAsInt, so "5" becomes 5 and a
      // non-numeric string becomes 0.
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("cropTypeQualityMappingId".equals(fieldName)) {
      instance.setCropTypeQualityMappingId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("harvestGradeCode".equals(fieldName)) {
      // A text property takes a string as it is, a number as its text, and a null or nested value
      // as null.
      instance.setHarvestGradeCode(jsonParser.getValueAsString(null));
    }
    else if ("qualityDesc".equals(fieldName)) {
      instance.setQualityDesc(jsonParser.getValueAsString(null));
    }
    else if ("qualityDescTrn".equals(fieldName)) {
      instance.setQualityDescTrn(jsonParser.getValueAsString(null));
    }
    else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Keys not matched above go to the parent mapper; a key matched here never reaches it.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QualityMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCropTypeId() != null) {
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(object.getCropTypeId().intValue());
    }
    if (object.getCropTypeQualityMappingId() != null) {
      jsonGenerator.writeFieldName("cropTypeQualityMappingId");
      jsonGenerator.writeNumber(object.getCropTypeQualityMappingId().intValue());
    }
    if (object.getHarvestGradeCode() != null) {
      jsonGenerator.writeFieldName("harvestGradeCode");
      jsonGenerator.writeString(object.getHarvestGradeCode());
    }
    if (object.getQualityDesc() != null) {
      jsonGenerator.writeFieldName("qualityDesc");
      jsonGenerator.writeString(object.getQualityDesc());
    }
    if (object.getQualityDescTrn() != null) {
      jsonGenerator.writeFieldName("qualityDescTrn");
      jsonGenerator.writeString(object.getQualityDescTrn());
    }
    if (object.getQualityId() != null) {
      jsonGenerator.writeFieldName("qualityId");
      jsonGenerator.writeNumber(object.getQualityId().intValue());
    }
    // Passing false makes the parent write only its fields, so they land inside the object opened
    // above. Null properties here were skipped, not written as null.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
