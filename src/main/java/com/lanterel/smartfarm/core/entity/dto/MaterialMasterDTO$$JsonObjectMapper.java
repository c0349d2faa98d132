/*
 * Moves MaterialMasterDTO between JSON and Java objects. parse consumes one JSON object and feeds
 * each name/value pair to parseField. parseField fills cost, type description, type id and unit
 * id, and defers any other name to the BaseDTO mapper. serialize writes those four fields when
 * non-null and then has the BaseDTO mapper continue in the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MaterialMasterDTO$$JsonObjectMapper extends JsonMapper<MaterialMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  @Override
  public MaterialMasterDTO parse(JsonParser jsonParser) throws IOException {
    MaterialMasterDTO instance = new MaterialMasterDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input gives null. An array is skipped up to its end so the parser stays
    // consistent for the caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left under the current key before the loop reads the next
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MaterialMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cost".equals(fieldName)) {
      // A null token sets null. A number such as 4 becomes 4.0, and a non-numeric string becomes
      // 0.0.
      instance.setCost(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("materialTypeDesc".equals(fieldName)) {
      instance.setMaterialTypeDesc(jsonParser.getValueAsString(null));
    } else if ("materialTypeId".equals(fieldName)) {
      instance.setMaterialTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("unitID".equals(fieldName)) {
      // The key is matched case-sensitively, so "unitId" would not match here and would go to the
      // BaseDTO mapper instead.
      instance.setUnitID(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MaterialMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCost() != null) {
      jsonGenerator.writeNumberField("cost", object.getCost());
    }
    if (object.getMaterialTypeDesc() != null) {
      jsonGenerator.writeStringField("materialTypeDesc", object.getMaterialTypeDesc());
    }
    if (object.getMaterialTypeId() != null) {
      jsonGenerator.writeNumberField("materialTypeId", object.getMaterialTypeId());
    }
    if (object.getUnitID() != null) {
      jsonGenerator.writeNumberField("unitID", object.getUnitID());
    }
    // Passing false writes the inherited fields into this object instead of a separate nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
