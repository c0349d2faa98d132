package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes ElnoTorExpense as JSON. Keys it does not match go to the TransactionEntity
 * mapper.
 */
public final class ElnoTorExpense$$JsonObjectMapper extends JsonMapper<ElnoTorExpense> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorExpense parse(JsonParser jsonParser) throws IOException {
    ElnoTorExpense instance = new ElnoTorExpense();
    // c_3 holds the parser's current token
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that does not open with an object gives null, not an empty expense.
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
  public void parseField(ElnoTorExpense instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // A JSON null leaves amount null; otherwise the value is boxed into a Double.
      instance.setAmount(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.l()) : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("expenseDate".equals(fieldName)) {
      instance.setExpenseDate(jsonParser.c(null));
    } else if ("expenseTypeId".equals(fieldName)) {
      // The int fields have no VALUE_NULL check, unlike the Integer fields beside them.
      instance.setExpenseTypeId(jsonParser.m());
    } else if ("elnoTorExpenseId".equals(fieldName)) {
      instance.setElnoTorExpenseId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.m());
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.m());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.k());
    } else {
      // Unmatched keys, including inherited ones, are passed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorExpense object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // A null amount is left out of the output, so parsing the result back leaves amount null.
    if (object.getAmount() != null) {
      double lvalue = object.getAmount();
      jsonGenerator.b("amount");
      jsonGenerator.a(lvalue);
    }

    if (object.getClientId() != null) {
      String lvalue1 = object.getClientId();
      jsonGenerator.b("clientId");
      jsonGenerator.d(lvalue1);
    }

    if (object.getExpenseDate() != null) {
      String lvalue2 = object.getExpenseDate();
      jsonGenerator.b("expenseDate");
      jsonGenerator.d(lvalue2);
    }
    // expenseTypeId is always written, so an unset type goes out as 0.
    int lvalue3 = object.getExpenseTypeId();
    jsonGenerator.b("expenseTypeId");
    jsonGenerator.a(lvalue3);

    if (object.getElnoTorExpenseId() != null) {
      int lvalue4 = object.getElnoTorExpenseId();
      jsonGenerator.b("elnoTorExpenseId");
      jsonGenerator.a(lvalue4);
    }

    if (object.getElnoTorId() != null) {
      int lvalue5 = object.getElnoTorId();
      jsonGenerator.b("elnoTorId");
      jsonGenerator.a(lvalue5);
    }
    int lvalue6 = object.getElnoTor_id();
    jsonGenerator.b("elnoTor_id");
    jsonGenerator.a(lvalue6);

    if (object.getFarmerId() != null) {
      int lvalue7 = object.getFarmerId();
      jsonGenerator.b("farmerId");
      jsonGenerator.a(lvalue7);
    }
    int lvalue8 = object.getFarmer_id();
    jsonGenerator.b("farmer_id");
    jsonGenerator.a(lvalue8);

    boolean lvalue9 = object.isSynced();
    jsonGenerator.b("synced");
    jsonGenerator.a(lvalue9);

    // Parent fields are written last with writeStartAndEnd false, so they share this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
