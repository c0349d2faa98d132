/*
 * Reads and writes ExpenseMachine as JSON using Jackson streaming. parse iterates one object's
 * keys, and parseField calls the matching setter or passes other keys to the TransactionEntity
 * mapper. serialize writes this class's fields, then lets the parent mapper add its own to the
 * same object. The key set differs from ExpenseLabour's: costPerHour has a capital P, and there is
 * no expenceId key.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseMachine$$JsonObjectMapper extends JsonMapper<ExpenseMachine> {
  /**
   * Fetched once when the class loads, and used for every inherited key and field.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ExpenseMachine parse(JsonParser jsonParser) throws IOException {
    ExpenseMachine instance = new ExpenseMachine();
    // Moves an unread parser onto its first token so the object check below sees it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // After skipping a root that is not an object, returns null rather than an empty object.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested value left under a key so the loop stays on key boundaries; a later
      // duplicate of a key overwrites the earlier one.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseMachine instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("clientId".equals(fieldName)) {
          instance.setClientId(jsonParser.getValueAsString(null));
      } else if ("costPerHour".equals(fieldName)) {
          instance.setCostPerHour(jsonParser.getValueAsDouble());
      } else if ("expence_id".equals(fieldName)) {
          instance.setExpence_id(jsonParser.getValueAsInt());
      } else if ("expenseMachineId".equals(fieldName)) {
          // JSON null stays null here; getValueAsInt converts other values, so "7" gives 7.
          instance.setExpenseMachineId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
      } else if ("machineTypeId".equals(fieldName)) {
          instance.setMachineTypeId(jsonParser.getValueAsInt());
      } else if ("noOfHoursUsed".equals(fieldName)) {
          // Hours are read as a double, so 1.5 keeps its fraction, while noOfMachine below is read
          // as an int.
          instance.setNoOfHoursUsed(jsonParser.getValueAsDouble());
      } else if ("noOfMachine".equals(fieldName)) {
          instance.setNoOfMachine(jsonParser.getValueAsInt());
      } else if ("totalCost".equals(fieldName)) {
          instance.setTotalCost(jsonParser.getValueAsDouble());
      } else {
          parentObjectMapper.parseField(instance, fieldName, jsonParser);
      }
  }

  @Override
  public void serialize(ExpenseMachine object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    jsonGenerator.writeFieldName("costPerHour");
    jsonGenerator.writeNumber(object.getCostPerHour());
    jsonGenerator.writeFieldName("expence_id");
    jsonGenerator.writeNumber(object.getExpence_id());
    // Written only when non-null; the primitives, including totalCost, are always written.
    if (object.getExpenseMachineId() != null) {
      jsonGenerator.writeFieldName("expenseMachineId");
      jsonGenerator.writeNumber(object.getExpenseMachineId().intValue());
    }
    jsonGenerator.writeFieldName("machineTypeId");
    jsonGenerator.writeNumber(object.getMachineTypeId());
    jsonGenerator.writeFieldName("noOfHoursUsed");
    jsonGenerator.writeNumber(object.getNoOfHoursUsed());
    jsonGenerator.writeFieldName("noOfMachine");
    jsonGenerator.writeNumber(object.getNoOfMachine());
    jsonGenerator.writeFieldName("totalCost");
    jsonGenerator.writeNumber(object.getTotalCost());
    // Passing false keeps the parent from wrapping its fields in a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
