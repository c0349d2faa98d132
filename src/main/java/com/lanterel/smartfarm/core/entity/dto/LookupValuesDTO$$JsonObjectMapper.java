/*
 * Converts LookupValuesDTO to and from JSON with Jackson's streaming API. parse requires the input
 * to start with an object, reads it key by key and has parseField set eleven properties: two
 * integers and nine strings. Keys it does not know go to the BaseDTO mapper. serialize writes each
 * non-null property, then the BaseDTO keys, into one object, and writes the braces only when
 * writeStartAndEnd is true.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LookupValuesDTO$$JsonObjectMapper extends JsonMapper<LookupValuesDTO> {
  /**
   * One shared instance, looked up when the class initializes and used for unknown keys and for
   * the inherited part of the output.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public LookupValuesDTO parse(JsonParser jsonParser) throws IOException {
    LookupValuesDTO instance = new LookupValuesDTO();
    // When getCurrentToken() is null, nextToken() is called once first. Otherwise the parser's current position is used
    // unchanged.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object input gives null, not an empty LookupValuesDTO; skipChildren() first moves
      // past a whole array if the input is one.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // After this step the parser stands on the value, which is the token parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any array or object value left unread, so the loop's next nextToken() lands on
      // the next key or on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LookupValuesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // companyId and lookupValueId are the only keys tested for VALUE_NULL before getValueAsInt(). The nine
    // string keys all use getValueAsString(null).
    if ("companyId".equals(fieldName)) {
      // A numeric string such as "5" gives 5; text that cannot be converted gives 0, not null.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("eng_values".equals(fieldName)) {
      // The key must be exactly "eng_values", with the underscore, because equals is
      // case-sensitive.
      instance.setEng_values(jsonParser.getValueAsString(null));
    } else if ("longCode".equals(fieldName)) {
      instance.setLongCode(jsonParser.getValueAsString(null));
    } else if ("longCodeTrn".equals(fieldName)) {
      instance.setLongCodeTrn(jsonParser.getValueAsString(null));
    } else if ("lookupValueId".equals(fieldName)) {
      instance.setLookupValueId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("shortCode".equals(fieldName)) {
      instance.setShortCode(jsonParser.getValueAsString(null));
    } else if ("shortCodeTrn".equals(fieldName)) {
      instance.setShortCodeTrn(jsonParser.getValueAsString(null));
    } else if ("tableName".equals(fieldName)) {
      instance.setTableName(jsonParser.getValueAsString(null));
    } else if ("tableNameTrn".equals(fieldName)) {
      instance.setTableNameTrn(jsonParser.getValueAsString(null));
    } else if ("values".equals(fieldName)) {
      // A number in this position is kept as its text, for example 3 becomes "3"; an array or
      // object gives null.
      instance.setValues(jsonParser.getValueAsString(null));
    } else if ("valuesTrn".equals(fieldName)) {
      instance.setValuesTrn(jsonParser.getValueAsString(null));
    } else {
      // Keys not matched above, including those that belong to BaseDTO, reach the parent mapper
      // with the same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LookupValuesDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are skipped, not written as JSON null, so a round trip through parse leaves
    // them null.
    if (object.getCompanyId() != null) {
      // Unboxing happens only after the null check, so it never throws here.
      int value = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getEng_values() != null) {
      String value = object.getEng_values();
      jsonGenerator.writeFieldName("eng_values");
      jsonGenerator.writeString(value);
    }
    if (object.getLongCode() != null) {
      String value = object.getLongCode();
      jsonGenerator.writeFieldName("longCode");
      jsonGenerator.writeString(value);
    }
    if (object.getLongCodeTrn() != null) {
      String value = object.getLongCodeTrn();
      jsonGenerator.writeFieldName("longCodeTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getLookupValueId() != null) {
      int value = object.getLookupValueId();
      jsonGenerator.writeFieldName("lookupValueId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getShortCode() != null) {
      String value = object.getShortCode();
      jsonGenerator.writeFieldName("shortCode");
      jsonGenerator.writeString(value);
    }
    if (object.getShortCodeTrn() != null) {
      String value = object.getShortCodeTrn();
      jsonGenerator.writeFieldName("shortCodeTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getTableName() != null) {
      String value = object.getTableName();
      jsonGenerator.writeFieldName("tableName");
      jsonGenerator.writeString(value);
    }
    if (object.getTableNameTrn() != null) {
      String value = object.getTableNameTrn();
      jsonGenerator.writeFieldName("tableNameTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getValues() != null) {
      String value = object.getValues();
      jsonGenerator.writeFieldName("values");
      jsonGenerator.writeString(value);
    }
    if (object.getValuesTrn() != null) {
      String value = object.getValuesTrn();
      jsonGenerator.writeFieldName("valuesTrn");
      jsonGenerator.writeString(value);
    }
    // BaseDTO's keys are written after the eleven keys above, inside the same braces, because
    // false stops that mapper from writing braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
