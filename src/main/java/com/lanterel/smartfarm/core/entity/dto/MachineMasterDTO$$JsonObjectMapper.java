/*
 * Reads a MachineMasterDTO from a Jackson token stream and writes one back. parse walks a single
 * JSON object and hands each field to parseField, which sets the three machine fields and passes
 * every other name to the shared BaseDTO mapper. serialize writes the same three fields and then
 * lets that mapper append its own fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MachineMasterDTO$$JsonObjectMapper extends JsonMapper<MachineMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  @Override
  public MachineMasterDTO parse(JsonParser jsonParser) throws IOException {
    MachineMasterDTO instance = new MachineMasterDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any top-level value that is not an object yields null. For example, an array is skipped
    // whole and a bare number is left as it is.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a field held an object or array that parseField left unread, this moves to its closing
      // token, so the next nextToken lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MachineMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("costPerHour".equals(fieldName)) {
      // A JSON null sets a null Double instead of 0.0. An integer such as 12 is stored as 12.0.
      instance.setCostPerHour(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("machineTypeDesc".equals(fieldName)) {
      instance.setMachineTypeDesc(jsonParser.getValueAsString(null));
    } else if ("machineTypeId".equals(fieldName)) {
      instance.setMachineTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MachineMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCostPerHour() != null) {
      jsonGenerator.writeNumberField("costPerHour", object.getCostPerHour());
    }
    if (object.getMachineTypeDesc() != null) {
      jsonGenerator.writeStringField("machineTypeDesc", object.getMachineTypeDesc());
    }
    if (object.getMachineTypeId() != null) {
      jsonGenerator.writeNumberField("machineTypeId", object.getMachineTypeId());
    }
    // Passing false keeps the BaseDTO fields inside this object, after the machine fields, instead
    // of wrapping them in another pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
