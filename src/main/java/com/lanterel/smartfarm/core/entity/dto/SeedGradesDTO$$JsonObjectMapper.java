/*
 * Converts between JSON objects and SeedGradesDTO, and also parses the elements of SeedsDTO's
 * grade list. parse checks for an object, then loops over its keys; parseField fills the known
 * properties and passes the rest to the BaseDTO mapper. serialize writes the non-null properties
 * and then BaseDTO's fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SeedGradesDTO$$JsonObjectMapper extends JsonMapper<SeedGradesDTO> {
  /**
   * Shared BaseDTO mapper, fetched once and used for every key and field this class does not
   * handle itself.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SeedGradesDTO parse(JsonParser jsonParser) throws IOException {
    SeedGradesDTO instance = new SeedGradesDTO();
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // A list element that is JSON null arrives here and returns null, which the caller adds to its
    // list as is.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Without this an unknown nested value would leave the parser inside it and the loop would
      // misread its contents as keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeedGradesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropSeedGradeId".equals(fieldName)) {
      // A quoted "7" becomes 7 and non-numeric text 0; only JSON null gives null.
      instance.setCropSeedGradeId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("description".equals(fieldName)) {
      // Non-string scalars are kept as text, while objects and arrays give null and are skipped
      // afterwards by parse.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("seedGradeId".equals(fieldName)) {
      instance.setSeedGradeId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("seedVarietyId".equals(fieldName)) {
      instance.setSeedVarietyId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SeedGradesDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Skipping null here means an unset id is omitted, not written as JSON null.
    if (object.getCropSeedGradeId() != null) {
      int value = object.getCropSeedGradeId();
      jsonGenerator.writeFieldName("cropSeedGradeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDescription() != null) {
      String lvalue = object.getDescription();
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getDescriptionTrn() != null) {
      String lvalue = object.getDescriptionTrn();
      jsonGenerator.writeFieldName("descriptionTrn");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getSeedGradeId() != null) {
      int value = object.getSeedGradeId();
      jsonGenerator.writeFieldName("seedGradeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSeedVarietyId() != null) {
      int value = object.getSeedVarietyId();
      jsonGenerator.writeFieldName("seedVarietyId");
      jsonGenerator.writeNumber(value);
    }
    // false keeps the parent from writing its own braces, so its fields join this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
