/*
 * Converts ElnoTorExpense to and from JSON with Jackson's streaming API. parse checks that the
 * input is an object, then loops over its keys, passing each value to parseField, which sets the
 * matching property or forwards the key to the TransactionEntity mapper. serialize emits this
 * class's properties, then has the parent mapper add its own inside the same braces. Double,
 * Integer and String values are written only when non-null, while int and boolean values are
 * written every time.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ElnoTorExpense as JSON. Keys it does not match go to the TransactionEntity
 * mapper.
 */
public final class ElnoTorExpense$$JsonObjectMapper extends JsonMapper<ElnoTorExpense> {
  /**
   * Shared across instances and fetched once. Every key not matched in parseField, and all
   * inherited output in serialize, goes through it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorExpense parse(JsonParser jsonParser) throws IOException {
    // Fields absent from the JSON keep their initial values, so synced stays true and farmer_id
    // stays 0 when their keys are missing.
    ElnoTorExpense instance = new ElnoTorExpense();
    // getCurrentToken() holds the parser's current token
    if (jsonParser.getCurrentToken() == null) {
      // Advances a parser that has not read anything yet. A parser already on the value is left in
      // place.
      jsonParser.nextToken();
    }
    // Non-object input yields null, with skipChildren stepping over an array or object so the
    // caller can keep reading after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends on the object's END_OBJECT. Each pass reads a key name and then moves to its
    // value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested structure parseField did not consume, leaving the parser on that value's
      // last token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorExpense instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // amount keeps null apart from zero. A JSON null gives a null Double and a number such as
      // 12.5 is boxed, while a value that cannot be read as a number gives 0.0.
      instance.setAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("expenseDate".equals(fieldName)) {
      instance.setExpenseDate(jsonParser.getValueAsString(null));
    } else if ("expenseTypeId".equals(fieldName)) {
      // expenseTypeId is an int, so a JSON null arrives as 0.
      instance.setExpenseTypeId(jsonParser.getValueAsInt());
    } else if ("elnoTorExpenseId".equals(fieldName)) {
      // elnoTorExpenseId, elnoTorId and farmerId use the same null check as amount, so a JSON null
      // stays null instead of becoming 0.
      instance.setElnoTorExpenseId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getValueAsInt());
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Unmatched keys go on to the parent mapper, with the parser positioned on their value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorExpense object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null amount is left out of the output entirely, while an amount of 12.5 gives
    // "amount":12.5.
    if (object.getAmount() != null) {
      double lvalue = object.getAmount();
      jsonGenerator.writeFieldName("amount");
      jsonGenerator.writeNumber(lvalue);
    }

    if (object.getClientId() != null) {
      String lvalue1 = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lvalue1);
    }

    if (object.getExpenseDate() != null) {
      String lvalue2 = object.getExpenseDate();
      jsonGenerator.writeFieldName("expenseDate");
      jsonGenerator.writeString(lvalue2);
    }
    // Written even when unset, so an expense with no type goes out as "expenseTypeId":0.
    int lvalue3 = object.getExpenseTypeId();
    jsonGenerator.writeFieldName("expenseTypeId");
    jsonGenerator.writeNumber(lvalue3);

    if (object.getElnoTorExpenseId() != null) {
      int lvalue4 = object.getElnoTorExpenseId();
      jsonGenerator.writeFieldName("elnoTorExpenseId");
      jsonGenerator.writeNumber(lvalue4);
    }

    if (object.getElnoTorId() != null) {
      int lvalue5 = object.getElnoTorId();
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(lvalue5);
    }
    int lvalue6 = object.getElnoTor_id();
    jsonGenerator.writeFieldName("elnoTor_id");
    jsonGenerator.writeNumber(lvalue6);

    if (object.getFarmerId() != null) {
      int lvalue7 = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(lvalue7);
    }
    int lvalue8 = object.getFarmer_id();
    jsonGenerator.writeFieldName("farmer_id");
    jsonGenerator.writeNumber(lvalue8);

    boolean lvalue9 = object.isSynced();
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(lvalue9);

    // Inherited fields follow this class's own, inside the same object, because the parent is told
    // not to write braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
