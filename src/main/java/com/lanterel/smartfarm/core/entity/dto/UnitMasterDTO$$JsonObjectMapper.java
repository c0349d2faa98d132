/*
 * Reads and writes UnitMasterDTO as a flat JSON object using Jackson's streaming parser and
 * generator. parse walks the object's fields and hands each name and value to parseField.
 * parseField sets the matching property or passes unknown names to the BaseDTO mapper. serialize
 * writes each non-null property, then has that mapper add its own entries to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UnitMasterDTO$$JsonObjectMapper extends JsonMapper<UnitMasterDTO> {

  /**
   * Fetched once and shared by every call. It receives every key this mapper does not match, and
   * it writes the inherited fields at the end of serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UnitMasterDTO parse(JsonParser jsonParser) throws IOException {
    UnitMasterDTO instance = new UnitMasterDTO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any other value, such as an array or a bare number, is skipped whole and yields null
      // instead of an empty DTO.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array value that parseField did not consume; without it, the
      // value's inner keys would be read as top-level fields. For a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UnitMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("unitDescription".equals(fieldName)) {
      // getValueAsString(null) turns JSON null, objects and arrays into null, and other scalars
      // into their text, so 12 becomes "12".
      instance.setUnitDescription(jsonParser.getValueAsString(null));
    } else if ("unitDescriptionTrn".equals(fieldName)) {
      instance.setUnitDescriptionTrn(jsonParser.getValueAsString(null));
    } else if ("unitId".equals(fieldName)) {
      // Only JSON null gives a null id. A string such as "7", or a number beyond int range, makes
      // getIntValue throw.
      instance.setUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("unitName".equals(fieldName)) {
      instance.setUnitName(jsonParser.getValueAsString(null));
    } else if ("unitNameTrn".equals(fieldName)) {
      instance.setUnitNameTrn(jsonParser.getValueAsString(null));
    } else if ("unitType".equals(fieldName)) {
      instance.setUnitType(jsonParser.getValueAsString(null));
    } else if ("unitTypeTrn".equals(fieldName)) {
      instance.setUnitTypeTrn(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UnitMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as null, so an absent key and a null key
    // both come back absent.
    if (object.getUnitDescription() != null) {
      jsonGenerator.writeFieldName("unitDescription");
      jsonGenerator.writeString(object.getUnitDescription());
    }
    if (object.getUnitDescriptionTrn() != null) {
      jsonGenerator.writeFieldName("unitDescriptionTrn");
      jsonGenerator.writeString(object.getUnitDescriptionTrn());
    }
    if (object.getUnitId() != null) {
      jsonGenerator.writeFieldName("unitId");
      jsonGenerator.writeNumber(object.getUnitId());
    }
    if (object.getUnitName() != null) {
      jsonGenerator.writeFieldName("unitName");
      jsonGenerator.writeString(object.getUnitName());
    }
    if (object.getUnitNameTrn() != null) {
      jsonGenerator.writeFieldName("unitNameTrn");
      jsonGenerator.writeString(object.getUnitNameTrn());
    }
    if (object.getUnitType() != null) {
      jsonGenerator.writeFieldName("unitType");
      jsonGenerator.writeString(object.getUnitType());
    }
    if (object.getUnitTypeTrn() != null) {
      jsonGenerator.writeFieldName("unitTypeTrn");
      jsonGenerator.writeString(object.getUnitTypeTrn());
    }

    // Passing false keeps the parent from opening its own braces, so its fields land after these
    // inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
