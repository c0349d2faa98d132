/*
 * Reads and writes CropInstructionMapping objects as JSON with Jackson streaming. parse settles on
 * a JSON object and feeds each key and value to parseField. parseField fills the five int
 * properties and passes any other key to the BaseEntity mapper. serialize writes all five numbers
 * unconditionally, then appends the BaseEntity fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class CropInstructionMapping$$JsonObjectMapper extends JsonMapper<CropInstructionMapping> {
  /**
   * The BaseEntity mapper, fetched once, handles the inherited fields in both directions.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CropInstructionMapping parse(JsonParser jsonParser) throws IOException {
    CropInstructionMapping instance = new CropInstructionMapping();
    // current token of the parser
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null or an array gives null; an array is skipped so the caller's
    // position stays correct.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Reads the key, steps onto its value, then skipChildren jumps over any nested object or array
    // left unread, so the loop always resumes at the next key or at END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropInstructionMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // getValueAsInt gives 0 for null or non-numeric values, so "cropId":null sets cropId to 0.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.getValueAsInt());
    } else if ("instructionLevel".equals(fieldName)) {
      instance.setInstructionLevel(jsonParser.getValueAsInt());
    } else if ("instructionMappingId".equals(fieldName)) {
      instance.setInstructionMappingId(jsonParser.getValueAsInt());
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getValueAsInt());
    } else {
      // Any other key, including ones neither mapper knows, is handed to the BaseEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropInstructionMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All five properties are primitives, so every call writes every key, and an unset id goes out
    // as 0.
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(object.getCompanyId());
    jsonGenerator.writeFieldName("cropId");
    jsonGenerator.writeNumber(object.getCropId());
    jsonGenerator.writeFieldName("instructionLevel");
    jsonGenerator.writeNumber(object.getInstructionLevel());
    jsonGenerator.writeFieldName("instructionMappingId");
    jsonGenerator.writeNumber(object.getInstructionMappingId());
    jsonGenerator.writeFieldName("referenceId");
    jsonGenerator.writeNumber(object.getReferenceId());
    // false keeps the base fields inside this object, so the single closing brace written below
    // covers both.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
