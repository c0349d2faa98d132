/*
 * Turns one JSON object into UnScheduledDalmeLorFilterData and back: parse reads the keys one by
 * one through parseField, and serialize writes those of the six own fields that are not null
 * before the BaseEntity fields. The two translated names are written through the model's getters,
 * so what is written can differ from what was read.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Converts UnScheduledDalmeLorFilterData to and from JSON. Keys are matched exactly, so a
 * change in case reaches the BaseEntity mapper instead.
 */
public final class UnScheduledDalmeLorFilterData$$JsonObjectMapper extends JsonMapper<UnScheduledDalmeLorFilterData> {
  /**
   * Static, so every use of this mapper shares one BaseEntity mapper, resolved when the class
   * loads.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public UnScheduledDalmeLorFilterData parse(JsonParser jp) throws IOException {
    UnScheduledDalmeLorFilterData object = new UnScheduledDalmeLorFilterData();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object is consumed whole, and null comes back instead of an empty
      // object.
      jp.skipChildren();
      return null;
    }
    // Each pass handles one key, until the object's closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(UnScheduledDalmeLorFilterData object, String fieldName, JsonParser jp) throws IOException {
    if ("agroChemicalId".equals(fieldName)) {
      // JSON null keeps null; other tokens use getValueAsInt, so a string such as "abc" becomes 0.
      object.agroChemicalId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("agroChemicalTypeId".equals(fieldName)) {
      object.agroChemicalTypeId = jp.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jp.getValueAsInt()) : null;
    } else if ("agroChemicalTypeName".equals(fieldName)) {
      object.agroChemicalTypeName = jp.getValueAsString(null);
    } else if ("agroChemicalTypeNameTrn".equals(fieldName)) {
      object.agroChemicalTypeNameTrn = jp.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      object.name = jp.getValueAsString(null);
    } else if ("nameTrn".equals(fieldName)) {
      object.nameTrn = jp.getValueAsString(null);
    } else {
    parentObjectMapper.parseField(object, fieldName, jp);
    }
  }

  @Override
  public void serialize(UnScheduledDalmeLorFilterData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.agroChemicalId != null) {
      jsonGenerator.writeFieldName("agroChemicalId");
      jsonGenerator.writeNumber(object.agroChemicalId);
    }
    if (object.agroChemicalTypeId != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeId");
      jsonGenerator.writeNumber(object.agroChemicalTypeId);
    }
    if (object.agroChemicalTypeName != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeName");
      jsonGenerator.writeString(object.agroChemicalTypeName);
    }
    // The getter falls back to agroChemicalTypeName: a type name of "Fungicide" with an empty
    // translation writes agroChemicalTypeNameTrn as "Fungicide".
    if (object.getAgroChemicalTypeNameTrn() != null) {
      jsonGenerator.writeFieldName("agroChemicalTypeNameTrn");
      jsonGenerator.writeString(object.getAgroChemicalTypeNameTrn());
    }
    if (object.name != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(object.name);
    }
    // nameTrn is left out only when nameTrn is null or "" and name is null; with name "" it is
    // written as "".
    if (object.getNameTrn() != null) {
      jsonGenerator.writeFieldName("nameTrn");
      jsonGenerator.writeString(object.getNameTrn());
    }
    // false keeps BaseEntity's fields inside this object rather than in braces of their own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
