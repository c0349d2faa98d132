/*
 * Maps ElnoTorApplications objects to and from one JSON object, using Jackson's streaming parser
 * and generator. parse walks the object's keys and hands each value to parseField, which calls the
 * matching setter or passes the key on to the TransactionEntity mapper. serialize writes this
 * class's keys first, then has that same parent mapper add its keys before the closing brace. The
 * parent mapper is looked up once and held in a static field shared by every instance. Integer and
 * String fields are written only when non-null, while int and boolean fields are always written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ElnoTorApplications as JSON. Keys it does not know are handed to the
 * TransactionEntity mapper, so inherited fields live in the same JSON object.
 */
public final class ElnoTorApplications$$JsonObjectMapper extends JsonMapper<ElnoTorApplications> {
  /**
   * Resolved once when the class loads. Both parseField and serialize send inherited keys through
   * it. A key name handled both here and in TransactionEntity would be taken by this class on
   * parse, because the checks here run first.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorApplications parse(JsonParser jsonParser) throws IOException {
    // The instance is built before the shape check, so any key missing from the input keeps the
    // field's initial value. For example, an object without "synced" parses with synced still
    // true.
    ElnoTorApplications instance = new ElnoTorApplications();
    // getCurrentToken() holds the parser's current token
    if (jsonParser.getCurrentToken() == null) {
      // A parser that has read nothing has no current token, so it is advanced once. A parser
      // already placed on the value is left where it is.
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or a scalar, yields null. skipChildren steps
    // past a whole array or object so the caller's stream stays aligned, and does nothing for a
    // scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The name is read, then nextToken moves onto its
    // value before parseField reads it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of a nested object or array it did not consume,
      // this skips to the matching end. The next nextToken then lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorApplications instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("applicationScheduleId".equals(fieldName)) {
      // A JSON null becomes a null Integer. Any other token goes through getValueAsInt, which
      // falls back to 0 when the value cannot be read as a number, so "abc" gives 0.
      instance.setApplicationScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("applicationSchedule_id".equals(fieldName)) {
      // int fields have no null branch, so a JSON null or a non-numeric value reads as 0 through
      // getValueAsInt's default.
      instance.setApplicationSchedule_id(jsonParser.getValueAsInt());
    } else if ("applied".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null and for values it cannot treat as a boolean.
      instance.setApplied(jsonParser.getValueAsBoolean());
    } else if ("appliedDate".equals(fieldName)) {
      // With null as the default, a JSON null leaves the field null.
      instance.setAppliedDate(jsonParser.getValueAsString(null));
    } else if ("chemicalsMixed".equals(fieldName)) {
      instance.setChemicalsMixed(jsonParser.getValueAsBoolean());
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("endDate".equals(fieldName)) {
      instance.setEndDate(jsonParser.getValueAsString(null));
    } else if ("elnoTorApplicationId".equals(fieldName)) {
      instance.setElnoTorApplicationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      // elnoTorId and elnoTor_id are separate keys. A payload carrying only one leaves the other
      // at null or 0 respectively.
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getValueAsInt());
    } else if ("methodOfApplicationId".equals(fieldName)) {
      // Unlike the Integer id fields above, methodOfApplicationId is an int, so a JSON null reads
      // as 0 rather than null.
      instance.setMethodOfApplicationId(jsonParser.getValueAsInt());
    } else if ("methodOfApplication_id".equals(fieldName)) {
      instance.setMethodOfApplication_id(jsonParser.getValueAsInt());
    } else if ("startDate".equals(fieldName)) {
      instance.setStartDate(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Keys not matched above go to the TransactionEntity mapper, with the parser still
      // positioned on their value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplications object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Integer fields are written only when set, so a null applicationScheduleId produces no key at
    // all rather than a JSON null. Inside the check the getter is called again and its result
    // unboxed.
    if (object.getApplicationScheduleId() != null) {
      int lvalue = object.getApplicationScheduleId();
      jsonGenerator.writeFieldName("applicationScheduleId");
      jsonGenerator.writeNumber(lvalue);
    }
    // Primitive fields are written unconditionally, so an unset value goes out as
    // "applicationSchedule_id":0 and cannot be told apart from an explicit zero.
    int lvalue1 = object.getApplicationSchedule_id();
    jsonGenerator.writeFieldName("applicationSchedule_id");
    jsonGenerator.writeNumber(lvalue1);

    boolean lvalue2 = object.isApplied();
    jsonGenerator.writeFieldName("applied");
    jsonGenerator.writeBoolean(lvalue2);

    if (object.getAppliedDate() != null) {
      String lvalue3 = object.getAppliedDate();
      jsonGenerator.writeFieldName("appliedDate");
      jsonGenerator.writeString(lvalue3);
    }

    boolean lvalue4 = object.isChemicalsMixed();
    jsonGenerator.writeFieldName("chemicalsMixed");
    jsonGenerator.writeBoolean(lvalue4);

    if (object.getClientId() != null) {
      String lvalue5 = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lvalue5);
    }

    if (object.getComments() != null) {
      String lvalue6 = object.getComments();
      jsonGenerator.writeFieldName("comments");
      jsonGenerator.writeString(lvalue6);
    }

    if (object.getEndDate() != null) {
      String lvalue7 = object.getEndDate();
      jsonGenerator.writeFieldName("endDate");
      jsonGenerator.writeString(lvalue7);
    }

    if (object.getElnoTorApplicationId() != null) {
      int lvalue8 = object.getElnoTorApplicationId();
      jsonGenerator.writeFieldName("elnoTorApplicationId");
      jsonGenerator.writeNumber(lvalue8);
    }

    if (object.getElnoTorId() != null) {
      int lvalue9 = object.getElnoTorId();
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(lvalue9);
    }
    int lvalue10 = object.getElnoTor_id();
    jsonGenerator.writeFieldName("elnoTor_id");
    jsonGenerator.writeNumber(lvalue10);

    int lvalue11 = object.getMethodOfApplicationId();
    jsonGenerator.writeFieldName("methodOfApplicationId");
    jsonGenerator.writeNumber(lvalue11);

    int lvalue12 = object.getMethodOfApplication_id();
    jsonGenerator.writeFieldName("methodOfApplication_id");
    jsonGenerator.writeNumber(lvalue12);

    if (object.getStartDate() != null) {
      String lvalue13 = object.getStartDate();
      jsonGenerator.writeFieldName("startDate");
      jsonGenerator.writeString(lvalue13);
    }

    boolean lvalue14 = object.isSynced();
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(lvalue14);

    // Passing false stops the parent from opening and closing its own object, so its keys land
    // inside this one. This call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // When writeStartAndEnd is false, the caller must have opened the object and must close it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
