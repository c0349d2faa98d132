/*
 * Converts MachineMaster objects to and from JSON objects with the Jackson streaming parser and
 * generator. parse walks the object one key at a time and hands each value to parseField.
 * parseField sets costPerHour, machineTypeDesc and machineTypeId through the setters and passes
 * every other key to the BaseEntity mapper. serialize writes these three fields first, then lets
 * the BaseEntity mapper append its fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MachineMaster$$JsonObjectMapper extends JsonMapper<MachineMaster> {
  /**
   * Looked up once when this class loads, and used by both parseField and serialize so that fields
   * declared on BaseEntity are handled by that class's own mapper.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public MachineMaster parse(JsonParser jsonParser) throws IOException {
    MachineMaster instance = new MachineMaster();
    // A fresh parser has no current token yet, so one step moves it onto the first token; a parser
    // that a caller already placed on the opening brace is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, so parseField reads the value and not the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes a nested object or array that parseField left unread, so the next step lands on
      // the following key; for a plain value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MachineMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("costPerHour".equals(fieldName)) {
      // A JSON null or a non-numeric string gives 0.0 here, because getValueAsDouble falls back to
      // its default.
      instance.setCostPerHour(jsonParser.getValueAsDouble());
    } else if ("machineTypeDesc".equals(fieldName)) {
      instance.setMachineTypeDesc(jsonParser.getValueAsString(null));
    } else if ("machineTypeId".equals(fieldName)) {
      instance.setMachineTypeId(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MachineMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    double costPerHour = object.getCostPerHour();
    jsonGenerator.writeFieldName("costPerHour");
    jsonGenerator.writeNumber(costPerHour);
    // A null description writes no key at all, while both numbers are always written, so an unset
    // id goes out as 0.
    if (object.getMachineTypeDesc() != null) {
      String machineTypeDesc = object.getMachineTypeDesc();
      jsonGenerator.writeFieldName("machineTypeDesc");
      jsonGenerator.writeString(machineTypeDesc);
    }
    int machineTypeId = object.getMachineTypeId();
    jsonGenerator.writeFieldName("machineTypeId");
    jsonGenerator.writeNumber(machineTypeId);
    // Passing false makes the parent write only its own fields, inside the braces opened above and
    // after this class's keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
