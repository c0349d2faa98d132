/*
 * Converts MaterialMaster objects to and from JSON objects. parse reads keys in a loop and routes
 * each value through parseField, which fills cost, materialTypeDesc, materialTypeId and unitID and
 * passes every other key to the BaseEntity mapper. serialize writes these four fields, leaving out
 * cost and the description when they are null, then lets the BaseEntity mapper add its fields to
 * the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MaterialMaster$$JsonObjectMapper extends JsonMapper<MaterialMaster> {
  /**
   * Handles the BaseEntity fields for both directions; every key not matched below is sent to it,
   * and its fields are appended during serialize.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public MaterialMaster parse(JsonParser jsonParser) throws IOException {
    MaterialMaster instance = new MaterialMaster();
    // Moves a fresh parser onto its first token; a parser already on the opening brace stays put.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null or an array, is skipped entirely and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Advances from the key to its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested structure that parseField did not read, keeping the loop aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MaterialMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cost".equals(fieldName)) {
      // cost is the only boxed field, so a JSON null is kept as null and not turned into 0.0; an
      // unknown cost stays distinct from a zero cost. Any other token is read by getValueAsDouble,
      // so "2.5" becomes 2.5.
      instance.setCost(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("materialTypeDesc".equals(fieldName)) {
      instance.setMaterialTypeDesc(jsonParser.getValueAsString(null));
    } else if ("materialTypeId".equals(fieldName)) {
      instance.setMaterialTypeId(jsonParser.getValueAsInt());
    } else if ("unitID".equals(fieldName)) {
      // The key is matched exactly as unitID; one spelled unitId would not match and would fall
      // through to the parent mapper.
      instance.setUnitID(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MaterialMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null cost writes no key, so after a parse the field is again null, and a null cost
    // survives the round trip.
    if (object.getCost() != null) {
      double cost = object.getCost().doubleValue();
      jsonGenerator.writeFieldName("cost");
      jsonGenerator.writeNumber(cost);
    }
    if (object.getMaterialTypeDesc() != null) {
      String materialTypeDesc = object.getMaterialTypeDesc();
      jsonGenerator.writeFieldName("materialTypeDesc");
      jsonGenerator.writeString(materialTypeDesc);
    }
    // Both ids are primitives and are always written, as 0 when unset.
    int materialTypeId = object.getMaterialTypeId();
    jsonGenerator.writeFieldName("materialTypeId");
    jsonGenerator.writeNumber(materialTypeId);
    int unitID = object.getUnitID();
    jsonGenerator.writeFieldName("unitID");
    jsonGenerator.writeNumber(unitID);
    // false keeps the parent from opening a second object; its fields land after unitID.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
