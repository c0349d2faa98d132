package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes ElnoTorApplications as JSON. Keys it does not know are handed to the
 * TransactionEntity mapper, so inherited fields live in the same JSON object.
 */
public final class ElnoTorApplications$$JsonObjectMapper extends JsonMapper<ElnoTorApplications> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorApplications parse(JsonParser jsonParser) throws IOException {
    ElnoTorApplications instance = new ElnoTorApplications();
    // c_3 holds the parser's current token
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that does not start with an object gives null instead of an instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Loops until END_OBJECT, handling one field per pass.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplications instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively against the Java field names. A key not listed here falls
    // through to the parent mapper, so this class wins when both use the same key.
    if ("applicationScheduleId".equals(fieldName)) {
      // A JSON null leaves the Integer field null. The int fields further down have no such check.
      instance.setApplicationScheduleId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("applicationSchedule_id".equals(fieldName)) {
      instance.setApplicationSchedule_id(jsonParser.m());
    } else if ("applied".equals(fieldName)) {
      instance.setApplied(jsonParser.k());
    } else if ("appliedDate".equals(fieldName)) {
      instance.setAppliedDate(jsonParser.c(null));
    } else if ("chemicalsMixed".equals(fieldName)) {
      instance.setChemicalsMixed(jsonParser.k());
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.c(null));
    } else if ("endDate".equals(fieldName)) {
      instance.setEndDate(jsonParser.c(null));
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      instance.setElnoTorApplicationId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.m());
    } else if ("methodOfApplicationId".equals(fieldName)) {
      instance.setMethodOfApplicationId(jsonParser.m());
    } else if ("methodOfApplication_id".equals(fieldName)) {
      instance.setMethodOfApplication_id(jsonParser.m());
    } else if ("startDate".equals(fieldName)) {
      instance.setStartDate(jsonParser.c(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.k());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplications object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The enclosing calls run only when writeStartAndEnd is true. The parent call below passes
    // false so its fields land in this same object.
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }

    // A null wrapper field is left out rather than written as null. The check also comes before
    // unboxing into an int.
    if (object.getApplicationScheduleId() != null) {
      int lvalue = object.getApplicationScheduleId();
      jsonGenerator.b("applicationScheduleId");
      jsonGenerator.a(lvalue);
    }
    // Primitive fields are always written, so a default 0 or false goes out as a real value.
    int lvalue1 = object.getApplicationSchedule_id();
    jsonGenerator.b("applicationSchedule_id");
    jsonGenerator.a(lvalue1);

    boolean lvalue2 = object.isApplied();
    jsonGenerator.b("applied");
    jsonGenerator.a(lvalue2);

    if (object.getAppliedDate() != null) {
      String lvalue3 = object.getAppliedDate();
      jsonGenerator.b("appliedDate");
      jsonGenerator.d(lvalue3);
    }

    boolean lvalue4 = object.isChemicalsMixed();
    jsonGenerator.b("chemicalsMixed");
    jsonGenerator.a(lvalue4);

    if (object.getClientId() != null) {
      String lvalue5 = object.getClientId();
      jsonGenerator.b("clientId");
      jsonGenerator.d(lvalue5);
    }

    if (object.getComments() != null) {
      String lvalue6 = object.getComments();
      jsonGenerator.b("comments");
      jsonGenerator.d(lvalue6);
    }

    if (object.getEndDate() != null) {
      String lvalue7 = object.getEndDate();
      jsonGenerator.b("endDate");
      jsonGenerator.d(lvalue7);
    }

    if (object.getElnoTorApplicationId() != null) {
      int lvalue8 = object.getElnoTorApplicationId();
      jsonGenerator.b("elnoTorApplicationId");
      jsonGenerator.a(lvalue8);
    }

    if (object.getElnoTorId() != null) {
      int lvalue9 = object.getElnoTorId();
      jsonGenerator.b("elnoTorId");
      jsonGenerator.a(lvalue9);
    }
    int lvalue10 = object.getElnoTor_id();
    jsonGenerator.b("elnoTor_id");
    jsonGenerator.a(lvalue10);

    int lvalue11 = object.getMethodOfApplicationId();
    jsonGenerator.b("methodOfApplicationId");
    jsonGenerator.a(lvalue11);

    int lvalue12 = object.getMethodOfApplication_id();
    jsonGenerator.b("methodOfApplication_id");
    jsonGenerator.a(lvalue12);

    if (object.getStartDate() != null) {
      String lvalue13 = object.getStartDate();
      jsonGenerator.b("startDate");
      jsonGenerator.d(lvalue13);
    }

    boolean lvalue14 = object.isSynced();
    jsonGenerator.b("synced");
    jsonGenerator.a(lvalue14);

    // Inherited fields are written after this class's own, inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
