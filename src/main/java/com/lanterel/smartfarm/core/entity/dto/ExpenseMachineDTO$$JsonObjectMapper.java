/*
 * Maps ExpenseMachineDTO to and from JSON with the same parse, parseField and serialize flow as
 * the other DTO mappers. It differs in how it treats the three primitive double fields:
 * noOfHoursUsed, costPerHour and totalCost. These are read without a null check and are always
 * written. The boxed Integer ids and counts are kept null when absent and are left out of the
 * output when null. Keys that are not matched go to the BaseDTO mapper in both directions.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseMachineDTO$$JsonObjectMapper extends JsonMapper<ExpenseMachineDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ExpenseMachineDTO parse(JsonParser jsonParser) throws IOException {
    ExpenseMachineDTO instance = new ExpenseMachineDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object returns null after being skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips an unconsumed nested object or array value so the loop stays aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseMachineDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("costPerHour".equals(fieldName)) {
      // The target field is a primitive double, so there is no VALUE_NULL check. A JSON null or a
      // non-numeric value becomes 0.0, the parser's default.
      instance.setCostPerHour(jsonParser.getValueAsDouble());
    } else if ("expence_id".equals(fieldName)) {
      // The boxed Integer fields keep JSON null as null rather than 0.
      instance.setExpence_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expenseMachineId".equals(fieldName)) {
      instance.setExpenseMachineId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("machineTypeId".equals(fieldName)) {
      instance.setMachineTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("noOfHoursUsed".equals(fieldName)) {
      instance.setNoOfHoursUsed(jsonParser.getValueAsDouble());
    } else if ("noOfMachine".equals(fieldName)) {
      instance.setNoOfMachine(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("totalCost".equals(fieldName)) {
      instance.setTotalCost(jsonParser.getValueAsDouble());
    } else {
      // Matching is exact. For example, "costperHour" (with a lowercase p) does not reach
      // costPerHour and falls through to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExpenseMachineDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    // Because the value is primitive, this key is always written. A DTO whose cost was never set
    // therefore serializes `"costPerHour":0.0`, unlike the optional Integer fields around it.
    jsonGenerator.writeFieldName("costPerHour");
    jsonGenerator.writeNumber(object.getCostPerHour());
    if (object.getExpence_id() != null) {
      jsonGenerator.writeFieldName("expence_id");
      jsonGenerator.writeNumber(object.getExpence_id());
    }
    if (object.getExpenseMachineId() != null) {
      jsonGenerator.writeFieldName("expenseMachineId");
      jsonGenerator.writeNumber(object.getExpenseMachineId());
    }
    if (object.getMachineTypeId() != null) {
      jsonGenerator.writeFieldName("machineTypeId");
      jsonGenerator.writeNumber(object.getMachineTypeId());
    }
    // This is always written, as with costPerHour. An absent value appears as 0.0.
    jsonGenerator.writeFieldName("noOfHoursUsed");
    jsonGenerator.writeNumber(object.getNoOfHoursUsed());
    if (object.getNoOfMachine() != null) {
      jsonGenerator.writeFieldName("noOfMachine");
      jsonGenerator.writeNumber(object.getNoOfMachine());
    }
    jsonGenerator.writeFieldName("totalCost");
    jsonGenerator.writeNumber(object.getTotalCost());
    // The parent fields are written into the same object, and before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
