package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON keys are the Java field names, e.g. "expence_id" and "costPerHour", not the column names.
 * Unlisted keys go to the TransactionEntity mapper.
 */
public final class ExpenseMachine$$JsonObjectMapper extends JsonMapper<ExpenseMachine> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ExpenseMachine parse(JsonParser jsonParser) throws IOException {
    ExpenseMachine instance = new ExpenseMachine();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not an object yields null rather than an empty instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseMachine instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("clientId".equals(fieldName)) {
          instance.setClientId(jsonParser.c(null));
      } else if ("costPerHour".equals(fieldName)) {
          instance.setCostPerHour(jsonParser.l());
      } else if ("expence_id".equals(fieldName)) {
          instance.setExpence_id(jsonParser.m());
      } else if ("expenseMachineId".equals(fieldName)) {
          // Only expenseMachineId accepts JSON null, and it then stays null. Other numbers go
          // straight into primitives.
          instance.setExpenseMachineId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
      } else if ("machineTypeId".equals(fieldName)) {
          instance.setMachineTypeId(jsonParser.m());
      } else if ("noOfHoursUsed".equals(fieldName)) {
          instance.setNoOfHoursUsed(jsonParser.l());
      } else if ("noOfMachine".equals(fieldName)) {
          instance.setNoOfMachine(jsonParser.m());
      } else if ("totalCost".equals(fieldName)) {
          instance.setTotalCost(jsonParser.l());
      } else {
          parentObjectMapper.parseField(instance, fieldName, jsonParser);
      }
  }

  @Override
  public void serialize(ExpenseMachine object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // clientId and expenseMachineId are omitted when null. All primitives are always written,
    // zeros included.
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    jsonGenerator.b("costPerHour");
    jsonGenerator.a(object.getCostPerHour());
    jsonGenerator.b("expence_id");
    jsonGenerator.a(object.getExpence_id());
    if (object.getExpenseMachineId() != null) {
      jsonGenerator.b("expenseMachineId");
      jsonGenerator.a(object.getExpenseMachineId().intValue());
    }
    jsonGenerator.b("machineTypeId");
    jsonGenerator.a(object.getMachineTypeId());
    jsonGenerator.b("noOfHoursUsed");
    jsonGenerator.a(object.getNoOfHoursUsed());
    jsonGenerator.b("noOfMachine");
    jsonGenerator.a(object.getNoOfMachine());
    jsonGenerator.b("totalCost");
    jsonGenerator.a(object.getTotalCost());
    // The parent fields join this same object, so the parent mapper is told not to open or close
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
