/*
 * Converts LookupValues objects to and from JSON using Jackson's streaming parser and generator.
 * parse walks one object and hands each key to parseField, which sets a known property or passes
 * the key to the BaseEntity mapper. serialize writes the two ints and any non-null strings, then
 * lets the same parent mapper append the inherited properties inside the same object. Two of the
 * strings are read through getters that substitute untranslated text.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LookupValues$$JsonObjectMapper extends JsonMapper<LookupValues> {
/**
 * Superclass mapper, looked up once when this class loads; used for unknown keys and for inherited
 * output.
 */
public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public LookupValues parse(JsonParser jsonParser) throws IOException {
    LookupValues instance = new LookupValues();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any top-level value other than an object, such as an array, is skipped and the result is
      // null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past a nested object or array that parseField did not read, so the next token is the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LookupValues instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("eng_values".equals(fieldName)) {
      instance.setEng_values(jsonParser.getValueAsString(null));
    } else if ("longCode".equals(fieldName)) {
      instance.setLongCode(jsonParser.getValueAsString(null));
    } else if ("longCodeTrn".equals(fieldName)) {
      instance.setLongCodeTrn(jsonParser.getValueAsString(null));
    } else if ("lookupValueId".equals(fieldName)) {
      // The primary key; a missing value leaves 0, and an unconvertible one such as "abc" also
      // gives 0.
      instance.setLookupValueId(jsonParser.getValueAsInt());
    } else if ("shortCode".equals(fieldName)) {
      instance.setShortCode(jsonParser.getValueAsString(null));
    } else if ("shortCodeTrn".equals(fieldName)) {
      instance.setShortCodeTrn(jsonParser.getValueAsString(null));
    } else if ("tableName".equals(fieldName)) {
      instance.setTableName(jsonParser.getValueAsString(null));
    } else if ("tableNameTrn".equals(fieldName)) {
      instance.setTableNameTrn(jsonParser.getValueAsString(null));
    } else if ("values".equals(fieldName)) {
      instance.setValues(jsonParser.getValueAsString(null));
    } else if ("valuesTrn".equals(fieldName)) {
      instance.setValuesTrn(jsonParser.getValueAsString(null));
    } else{
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LookupValues object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Both ints are always written, even when 0; strings below are written only when non-null.
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(object.getCompanyId());
    if (object.getEng_values() != null) {
      jsonGenerator.writeStringField("eng_values", object.getEng_values());
    }
    if (object.getLongCode() != null) {
      jsonGenerator.writeStringField("longCode", object.getLongCode());
    }
    if (object.getLongCodeTrn() != null) {
      jsonGenerator.writeStringField("longCodeTrn", object.getLongCodeTrn());
    }
    jsonGenerator.writeFieldName("lookupValueId");
    jsonGenerator.writeNumber(object.getLookupValueId());
    if (object.getShortCode() != null) {
      jsonGenerator.writeStringField("shortCode", object.getShortCode());
    }
    if (object.getShortCodeTrn() != null) {
      // Uses the fallback getter, so a null or empty shortCodeTrn is written with shortCode's
      // value, and parsing back stores that value in shortCodeTrn.
      jsonGenerator.writeStringField("shortCodeTrn", object.getShortCodeTrn());
    }
    if (object.getTableName() != null) {
      jsonGenerator.writeStringField("tableName", object.getTableName());
    }
    if (object.getTableNameTrn() != null) {
      jsonGenerator.writeStringField("tableNameTrn", object.getTableNameTrn());
    }
    if (object.getValues() != null) {
      jsonGenerator.writeStringField("values", object.getValues());
    }
    if (object.getValuesTrn() != null) {
      // Same substitution as shortCodeTrn: values "Yes" with valuesTrn null is written as
      // "valuesTrn":"Yes".
      jsonGenerator.writeStringField("valuesTrn", object.getValuesTrn());
    }
    // Appends BaseEntity properties to the open object; false prevents a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
