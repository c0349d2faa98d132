/*
 * Converts SKUTypeMasterDTO to and from a JSON object through Jackson streaming tokens for
 * LoganSquare. parse iterates the object's keys, and parseField fills capacity, description,
 * identifier, name and the two unit properties, passing any other key to the BaseDTO mapper.
 * serialize writes the non-null properties and then the BaseDTO fields inside one pair of braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SKUTypeMasterDTO$$JsonObjectMapper extends JsonMapper<SKUTypeMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SKUTypeMasterDTO parse(JsonParser jsonParser) throws IOException {
    SKUTypeMasterDTO instance = new SKUTypeMasterDTO();
    // A parser that has not started is moved to its first token. If that token is not an opening
    // brace, parse skips the value and returns null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value left unread, so the next token the loop reads is a
      // key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SKUTypeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capacity".equals(fieldName)) {
      // capacity is read as a double, with JSON null kept as null; 2 and "2.5" give 2.0 and 2.5.
      instance.setCapacity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
    else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    }
    else if ("skuTypeId".equals(fieldName)) {
      instance.setSkuTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("skuTypeName".equals(fieldName)) {
      instance.setSkuTypeName(jsonParser.getValueAsString(null));
    }
    else if ("unitId".equals(fieldName)) {
      // unitId and unit_id are separate keys with separate properties. An object that carries both
      // gets both set, and neither value is copied into the other.
      instance.setUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("unit_id".equals(fieldName)) {
      instance.setUnit_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SKUTypeMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCapacity() != null) {
      jsonGenerator.writeFieldName("capacity");
      jsonGenerator.writeNumber(object.getCapacity().doubleValue());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(object.getDescription());
    }
    if (object.getSkuTypeId() != null) {
      jsonGenerator.writeFieldName("skuTypeId");
      jsonGenerator.writeNumber(object.getSkuTypeId().intValue());
    }
    if (object.getSkuTypeName() != null) {
      jsonGenerator.writeFieldName("skuTypeName");
      jsonGenerator.writeString(object.getSkuTypeName());
    }
    if (object.getUnitId() != null) {
      jsonGenerator.writeFieldName("unitId");
      jsonGenerator.writeNumber(object.getUnitId().intValue());
    }
    // Both unit properties are written whenever they are non-null, so an object with unitId 3 and
    // unit_id 4 produces both keys in the output.
    if (object.getUnit_id() != null) {
      jsonGenerator.writeFieldName("unit_id");
      jsonGenerator.writeNumber(object.getUnit_id().intValue());
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
