/*
 * Maps ExpenseLabourDTO to and from JSON using the streaming Jackson parser and generator. parse
 * walks one JSON object key by key and hands each key to parseField. parseField sets one of this
 * class's boxed fields, or passes any other key to the BaseDTO mapper. serialize writes the
 * non-null fields of this class first, then lets the BaseDTO mapper add its fields to the same
 * object. Both directions use the same exact, case-sensitive key strings.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExpenseLabourDTO$$JsonObjectMapper extends JsonMapper<ExpenseLabourDTO> {
  /**
   * The static BaseDTO mapper is shared by every instance of this mapper. It handles the keys that
   * parseField does not match, and it writes the inherited fields during serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ExpenseLabourDTO parse(JsonParser jsonParser) throws IOException {
    ExpenseLabourDTO instance = new ExpenseLabourDTO();
    // A parser that has just been created has no current token, so it is moved to the first token.
    // A parser already placed on a value by an enclosing mapper is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level JSON null, array or scalar is skipped and yields null rather than an empty DTO.
    // For example, input `[1,2]` returns null, so callers must check for null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key name, then nextToken moves onto that key's value. parseField therefore
    // always sees the value token, never the key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a value is an object or array that parseField did not consume, it is skipped here so
      // the next nextToken lands on the following key. For scalar values this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExpenseLabourDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // A JSON null, or a token with no string form, gives null through the default argument.
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("costperHour".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as a null Double instead of 0.0. For example,
      // `"costperHour": null` gives null, while `12.5` gives 12.5. The boxed Integer branches
      // below follow the same pattern.
      instance.setCostperHour(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("expenceId".equals(fieldName)) {
      instance.setExpenceId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expence_id".equals(fieldName)) {
      // "expence_id" and "expenceId" are separate keys that fill separate fields. One does not
      // fill in for the other.
      instance.setExpence_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expenselabourId".equals(fieldName)) {
      instance.setExpenselabourId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("hoursPerDay".equals(fieldName)) {
      instance.setHoursPerDay(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("labourTypeId".equals(fieldName)) {
      instance.setLabourTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("noOfLabours".equals(fieldName)) {
      instance.setNoOfLabours(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("totalCost".equals(fieldName)) {
      instance.setTotalCost(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else {
      // Matching is exact and case-sensitive. For example, a key "costPerHour" does not set
      // costperHour here and is passed to the parent mapper instead.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExpenseLabourDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are written into an object that the caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out of the output entirely rather than written as JSON null. After a
    // round trip, parse leaves them null again.
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getCostperHour() != null) {
      jsonGenerator.writeFieldName("costperHour");
      jsonGenerator.writeNumber(object.getCostperHour());
    }
    if (object.getExpenceId() != null) {
      jsonGenerator.writeFieldName("expenceId");
      jsonGenerator.writeNumber(object.getExpenceId());
    }
    if (object.getExpence_id() != null) {
      jsonGenerator.writeFieldName("expence_id");
      jsonGenerator.writeNumber(object.getExpence_id());
    }
    if (object.getExpenselabourId() != null) {
      jsonGenerator.writeFieldName("expenselabourId");
      jsonGenerator.writeNumber(object.getExpenselabourId());
    }
    if (object.getHoursPerDay() != null) {
      jsonGenerator.writeFieldName("hoursPerDay");
      jsonGenerator.writeNumber(object.getHoursPerDay());
    }
    if (object.getLabourTypeId() != null) {
      jsonGenerator.writeFieldName("labourTypeId");
      jsonGenerator.writeNumber(object.getLabourTypeId());
    }
    if (object.getNoOfLabours() != null) {
      jsonGenerator.writeFieldName("noOfLabours");
      jsonGenerator.writeNumber(object.getNoOfLabours());
    }
    if (object.getTotalCost() != null) {
      jsonGenerator.writeFieldName("totalCost");
      jsonGenerator.writeNumber(object.getTotalCost());
    }
    // The inherited fields are written after this class's fields, with false so they go into the
    // same object. This call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
