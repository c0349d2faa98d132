/*
 * Converts between JSON objects and SeedDetailsDTO with the Jackson streaming parser and
 * generator. parse walks the keys of one object and hands each value to parseField, which calls
 * the matching setter or passes unknown keys to the BaseDTO mapper. serialize writes each non-null
 * property, then lets the BaseDTO mapper add its own fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SeedDetailsDTO$$JsonObjectMapper extends JsonMapper<SeedDetailsDTO> {
  /**
   * Looked up once when the class loads and shared by all calls, so BaseDTO's fields are read and
   * written without being listed here.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SeedDetailsDTO parse(JsonParser jsonParser) throws IOException {
    SeedDetailsDTO instance = new SeedDetailsDTO();
    // A fresh parser has no current token yet, so it is advanced once; if the caller already
    // stands on the opening brace, nothing is consumed.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, including JSON null, yields null; skipChildren steps over an array so
    // the caller's stream stays aligned.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array that parseField did not consume, such as one under an unknown
      // key, so the loop next lands on a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SeedDetailsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("batchNumber".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or a nested object and the text of other
      // scalars, so a numeric 42 is stored as "42".
      instance.setBatchNumber(jsonParser.getValueAsString(null));
    } else if ("damagePlanted".equals(fieldName)) {
      // JSON null leaves the field null rather than 0.0; a quoted "2.5" becomes 2.5, and text that
      // is not a number gives 0.0.
      instance.setDamagePlanted(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("damageThrowAway".equals(fieldName)) {
      instance.setDamageThrowAway(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("farmerSeedId".equals(fieldName)) {
      // getValueAsInt truncates a fraction, so 3.9 is stored as 3, and a quoted "12" becomes 12.
      instance.setFarmerSeedId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("netSownQty".equals(fieldName)) {
      instance.setNetSownQty(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("reasonId".equals(fieldName)) {
      instance.setReasonId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("seedDetailId".equals(fieldName)) {
      instance.setSeedDetailId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("seedGradeId".equals(fieldName)) {
      instance.setSeedGradeId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("seedQuantity".equals(fieldName)) {
      instance.setSeedQuantity(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("seedStatusId".equals(fieldName)) {
      instance.setSeedStatusId(jsonParser.currentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SeedDetailsDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property writes no key at all and so parses back as null; the check also keeps the
    // unboxing below from throwing.
    if (object.getBatchNumber() != null) {
      String lvalue = object.getBatchNumber();
      jsonGenerator.writeFieldName("batchNumber");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getDamagePlanted() != null) {
      double value = object.getDamagePlanted();
      jsonGenerator.writeFieldName("damagePlanted");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDamageThrowAway() != null) {
      double value = object.getDamageThrowAway();
      jsonGenerator.writeFieldName("damageThrowAway");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFarmerSeedId() != null) {
      int value = object.getFarmerSeedId();
      jsonGenerator.writeFieldName("farmerSeedId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getNetSownQty() != null) {
      int value = object.getNetSownQty();
      jsonGenerator.writeFieldName("netSownQty");
      jsonGenerator.writeNumber(value);
    }
    if (object.getReasonId() != null) {
      int value = object.getReasonId();
      jsonGenerator.writeFieldName("reasonId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSeedDetailId() != null) {
      int value = object.getSeedDetailId();
      jsonGenerator.writeFieldName("seedDetailId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSeedGradeId() != null) {
      int value = object.getSeedGradeId();
      jsonGenerator.writeFieldName("seedGradeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSeedQuantity() != null) {
      double value = object.getSeedQuantity();
      jsonGenerator.writeFieldName("seedQuantity");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSeedStatusId() != null) {
      int value = object.getSeedStatusId();
      jsonGenerator.writeFieldName("seedStatusId");
      jsonGenerator.writeNumber(value);
    }
    // Passing false makes the BaseDTO mapper write into this object instead of opening a new one,
    // after the fields above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
