package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON keys are the Java field names, e.g. "costperHour" and "expenceId". They are not the column
 * names "CostperHour" and "ExpenceId".
 */
public final class ExpenseLabour$$JsonObjectMapper extends JsonMapper<ExpenseLabour> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ExpenseLabour parse(JsonParser jsonParser) throws IOException {
    ExpenseLabour instance = new ExpenseLabour();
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
  public void parseField(ExpenseLabour instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("clientId".equals(fieldName)) {
          instance.setClientId(jsonParser.c(null));
      } else if ("costperHour".equals(fieldName)) {
          instance.setCostperHour(jsonParser.l());
      } else if ("expenceId".equals(fieldName)) {
          instance.setExpenceId(jsonParser.m());
      } else if ("expence_id".equals(fieldName)) {
          instance.setExpence_id(jsonParser.m());
      } else if ("expenselabourId".equals(fieldName)) {
          // Only expenselabourId accepts JSON null, and it then stays null. The other numbers are
          // read straight into primitives.
          instance.setExpenselabourId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
      } else if ("hoursPerDay".equals(fieldName)) {
          instance.setHoursPerDay(jsonParser.l());
      } else if ("labourTypeId".equals(fieldName)) {
          instance.setLabourTypeId(jsonParser.m());
      } else if ("noOfLabours".equals(fieldName)) {
          instance.setNoOfLabours(jsonParser.m());
      } else if ("totalCost".equals(fieldName)) {
          instance.setTotalCost(jsonParser.l());
      } else {
          // Keys not listed above, "synced" among them, are passed to the TransactionEntity
          // mapper.
          parentObjectMapper.parseField(instance, fieldName, jsonParser);
      }
  }

  @Override
  public void serialize(ExpenseLabour object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // clientId and expenselabourId are written only when non-null. The doubles and ints are always
    // written, so 0 and 0.0 appear in the output.
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    jsonGenerator.b("costperHour");
    jsonGenerator.a(object.getCostperHour());
    jsonGenerator.b("expenceId");
    jsonGenerator.a(object.getExpenceId());
    jsonGenerator.b("expence_id");
    jsonGenerator.a(object.getExpence_id());
    if (object.getExpenselabourId() != null) {
      jsonGenerator.b("expenselabourId");
      jsonGenerator.a(object.getExpenselabourId().intValue());
    }
    jsonGenerator.b("hoursPerDay");
    jsonGenerator.a(object.getHoursPerDay());
    jsonGenerator.b("labourTypeId");
    jsonGenerator.a(object.getLabourTypeId());
    jsonGenerator.b("noOfLabours");
    jsonGenerator.a(object.getNoOfLabours());
    jsonGenerator.b("totalCost");
    jsonGenerator.a(object.getTotalCost());
    // The parent fields are added to this same object, so the parent mapper must not write its own
    // start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
