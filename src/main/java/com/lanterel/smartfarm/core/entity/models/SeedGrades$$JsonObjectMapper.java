/*
 * Serializes and deserializes SeedGrades objects for LoganSquare using Jackson streaming. parse
 * steps through one JSON object and hands each key to parseField, which sets one of six properties
 * or defers to the BaseEntity mapper. serialize always writes the three ints and writes the three
 * strings only when non-null. It then writes BaseEntity's fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SeedGrades$$JsonObjectMapper extends JsonMapper<SeedGrades> {
	/**
	 * Shared BaseEntity mapper for inherited keys, resolved once.
	 */
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public SeedGrades parse(JsonParser jsonParser) throws IOException {
    SeedGrades instance = new SeedGrades();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips unconsumed nested values so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeedGrades instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropSeedGradeId".equals(fieldName)) {
      // A JSON null or a missing key leaves these ints at 0.
      instance.setCropSeedGradeId(jsonParser.getValueAsInt());
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("descriptionTrn".equals(fieldName)) {
      instance.setDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("seedGradeId".equals(fieldName)) {
      instance.setSeedGradeId(jsonParser.getValueAsInt());
    } else if ("seedGradeTrn".equals(fieldName)) {
      instance.setSeedGradeTrn(jsonParser.getValueAsString(null));
    } else if ("seedVarietyId".equals(fieldName)) {
      instance.setSeedVarietyId(jsonParser.getValueAsInt());
    } else {
    	parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SeedGrades object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("cropSeedGradeId", object.getCropSeedGradeId());
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getDescriptionTrn() != null) {
      // getDescriptionTrn substitutes description when no translation is set, so the output can
      // carry description under descriptionTrn as well, and reading it back stores that copy as
      // the translation. Example: description "Fine" with descriptionTrn null writes both keys as
      // "Fine".
      jsonGenerator.writeStringField("descriptionTrn", object.getDescriptionTrn());
    }
    jsonGenerator.writeNumberField("seedGradeId", object.getSeedGradeId());
    // seedGradeTrn has no fallback getter, so a null value is simply left out.
    if (object.getSeedGradeTrn() != null) {
      jsonGenerator.writeStringField("seedGradeTrn", object.getSeedGradeTrn());
    }
    jsonGenerator.writeNumberField("seedVarietyId", object.getSeedVarietyId());
    // Passing false keeps BaseEntity's fields inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
