/*
 * Converts AgroChemicalDetails to and from JSON. parse loops over the keys of one object, and
 * parseField fills the five mapped fields and passes any other key to the BaseEntity mapper.
 * serialize writes those fields and then lets the same mapper add the base fields within the same
 * object. isPPUAvailable has no branch here, so it is neither read from nor written to JSON.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AgroChemicalDetails$$JsonObjectMapper extends JsonMapper<AgroChemicalDetails> {
  /**
   * Resolved once per class load. serialize calls it with false so that no second pair of braces
   * is written.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AgroChemicalDetails parse(JsonParser jsonParser) throws IOException {
    AgroChemicalDetails instance = new AgroChemicalDetails();
    // A parser with no current token is moved onto its first one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested structure the field did not consume, so the loop next sees a key or
      // the end of the object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AgroChemicalDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null, so a null id becomes 0; an absent key leaves the
      // int at 0 too.
      instance.setAgroChemicalId(jsonParser.getValueAsInt());
    } else if ("agroChemicalTypeId".equals(fieldName)) {
      instance.setAgroChemicalTypeId(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("nameTrn".equals(fieldName)) {
      instance.setNameTrn(jsonParser.getValueAsString(null));
    } else if ("standardQuantity".equals(fieldName)) {
      // A JSON null also gives 0.0 here, and a string such as "2.5" is parsed to 2.5.
      instance.setStandardQuantity(jsonParser.getValueAsDouble());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AgroChemicalDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    jsonGenerator.writeFieldName("agroChemicalId");
    jsonGenerator.writeNumber(object.getAgroChemicalId());
    jsonGenerator.writeFieldName("agroChemicalTypeId");
    jsonGenerator.writeNumber(object.getAgroChemicalTypeId());
    if (object.getName() != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.getName());
    }
    if (object.getNameTrn() != null) {
      // getNameTrn falls back to name. With nameTrn null and name "Urea", this writes
      // "nameTrn":"Urea", and parsing that output sets nameTrn to "Urea".
      jsonGenerator.writeFieldName("nameTrn");
      jsonGenerator.writeString(object.getNameTrn());
    }
    // Always written, since the double cannot be null, so an unset quantity appears as 0.0.
    jsonGenerator.writeFieldName("standardQuantity");
    jsonGenerator.writeNumber(object.getStandardQuantity());
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
