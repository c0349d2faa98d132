/*
 * Reads and writes ExpenseLabour as JSON with Jackson streaming. parse loops over one object's
 * keys. parseField sets the matching field or defers any other key, synced included, to the
 * TransactionEntity mapper. serialize writes this class's fields before the parent mapper appends
 * its own.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseLabour$$JsonObjectMapper extends JsonMapper<ExpenseLabour> {
  /**
   * Resolved once at class load; it handles every key this class does not list.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ExpenseLabour parse(JsonParser jsonParser) throws IOException {
    ExpenseLabour instance = new ExpenseLabour();
    // A fresh parser is advanced onto its first token; one already on the object start is not
    // moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped whole and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array under a key so the loop resumes at the next key; after a
      // scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseLabour instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("clientId".equals(fieldName)) {
          instance.setClientId(jsonParser.getValueAsString(null));
      } else if ("costperHour".equals(fieldName)) {
          instance.setCostperHour(jsonParser.getValueAsDouble());
      } else if ("expenceId".equals(fieldName)) {
          instance.setExpenceId(jsonParser.getValueAsInt());
      } else if ("expence_id".equals(fieldName)) {
          instance.setExpence_id(jsonParser.getValueAsInt());
      } else if ("expenselabourId".equals(fieldName)) {
          // Only this key keeps JSON null as null; the int and double keys turn null into 0 or 0.0
          // through getValueAsInt and getValueAsDouble.
          instance.setExpenselabourId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
      } else if ("hoursPerDay".equals(fieldName)) {
          instance.setHoursPerDay(jsonParser.getValueAsDouble());
      } else if ("labourTypeId".equals(fieldName)) {
          instance.setLabourTypeId(jsonParser.getValueAsInt());
      } else if ("noOfLabours".equals(fieldName)) {
          instance.setNoOfLabours(jsonParser.getValueAsInt());
      } else if ("totalCost".equals(fieldName)) {
          instance.setTotalCost(jsonParser.getValueAsDouble());
      } else {
          parentObjectMapper.parseField(instance, fieldName, jsonParser);
      }
  }

  @Override
  public void serialize(ExpenseLabour object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    jsonGenerator.writeFieldName("costperHour");
    jsonGenerator.writeNumber(object.getCostperHour());
    jsonGenerator.writeFieldName("expenceId");
    jsonGenerator.writeNumber(object.getExpenceId());
    jsonGenerator.writeFieldName("expence_id");
    jsonGenerator.writeNumber(object.getExpence_id());
    // Left out when null; every primitive field is always written, zeros included.
    if (object.getExpenselabourId() != null) {
      jsonGenerator.writeFieldName("expenselabourId");
      jsonGenerator.writeNumber(object.getExpenselabourId().intValue());
    }
    jsonGenerator.writeFieldName("hoursPerDay");
    jsonGenerator.writeNumber(object.getHoursPerDay());
    jsonGenerator.writeFieldName("labourTypeId");
    jsonGenerator.writeNumber(object.getLabourTypeId());
    jsonGenerator.writeFieldName("noOfLabours");
    jsonGenerator.writeNumber(object.getNoOfLabours());
    jsonGenerator.writeFieldName("totalCost");
    jsonGenerator.writeNumber(object.getTotalCost());
    // Passing false keeps the parent's fields inside this object instead of starting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
