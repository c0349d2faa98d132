/*
 * Converts AgroChemicalTypes to and from JSON with streaming Jackson calls. It handles the three
 * type fields itself and hands every other key, and the inherited fields on output, to the
 * BaseEntity mapper. parse walks one object and passes each key to parseField. serialize writes
 * this class's fields and then the parent's inside one object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AgroChemicalTypes$$JsonObjectMapper extends JsonMapper<AgroChemicalTypes> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public AgroChemicalTypes parse(JsonParser jsonParser) throws IOException {
    AgroChemicalTypes instance = new AgroChemicalTypes();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, an array or a scalar here yields null, not an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField left unread, so the next token is a field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AgroChemicalTypes instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agroChemicalTypeId".equals(fieldName)) {
      // The id is a primitive int, so a JSON null or a non-numeric value becomes 0.
      instance.setAgroChemicalTypeId(jsonParser.getValueAsInt());
    } else if ("agroChemicalTypeName".equals(fieldName)) {
      instance.setAgroChemicalTypeName(jsonParser.getValueAsString(null));
    } else if ("agroChemicalTypeNameTrn".equals(fieldName)) {
      instance.setAgroChemicalTypeNameTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AgroChemicalTypes object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeFieldName("agroChemicalTypeId");
    jsonGenerator.writeNumber(object.getAgroChemicalTypeId());
    if (object.getAgroChemicalTypeName() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeName");
      jsonGenerator.writeString(object.getAgroChemicalTypeName());
    }
    // The getter falls back to the base name when the translation is null or empty, so this key is
    // omitted only when both names are null.
    if (object.getAgroChemicalTypeNameTrn() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeNameTrn");
      jsonGenerator.writeString(object.getAgroChemicalTypeNameTrn());
    }
    // Passing false keeps the parent's fields inside this same object instead of opening a new
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
