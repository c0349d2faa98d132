/*
 * Reads and writes HarvestScheduleDTO as JSON through LoganSquare's JsonMapper, in the same shape
 * as GeoMasterDTO$$JsonObjectMapper. parse walks the object's keys and passes each to parseField,
 * which calls the matching setter or forwards the key to the BaseDTO mapper. serialize writes each
 * non-null property, then the BaseDTO properties, into the same object. The static
 * parentObjectMapper is the only state, and it is shared by both directions.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HarvestScheduleDTO$$JsonObjectMapper extends JsonMapper<HarvestScheduleDTO> {
  /**
   * Looked up once from LoganSquare for BaseDTO. A HarvestScheduleDTO is passed to it directly,
   * since the class extends BaseDTO.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public HarvestScheduleDTO parse(JsonParser jsonParser) throws IOException {
    HarvestScheduleDTO instance = new HarvestScheduleDTO();
    // nextToken() is called only when getCurrentToken() is null. Any token other than START_OBJECT, JSON null included,
    // makes parse return null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value, lets parseField consume it, and skips any
    // object or array value left unread, until END_OBJECT closes the object. An empty {} gives an
    // instance with every field null.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HarvestScheduleDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively with String.equals. Integer properties convert
    // with getValueAsInt(), so "30" gives 30 and text that is not a number gives 0.
    if ("cropTypeId".equals(fieldName)) {
      instance.setCropTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedDeliveryInDays".equals(fieldName)) {
      instance.setExpectedDeliveryInDays(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("expectedHarvestQuantity".equals(fieldName)) {
      // Double fields go through getValueAsDouble() rather than getValueAsInt(). getCurrentToken() is checked for VALUE_NULL first, and a
      // JSON null is stored as null.
      instance.setExpectedHarvestQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("expectedQuantityPerAcre".equals(fieldName)) {
      // A JSON integer is widened here, so 40 is stored as 40.0.
      instance.setExpectedQuantityPerAcre(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("harvestScheduleId".equals(fieldName)) {
      instance.setHarvestScheduleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("harvestScheduleName".equals(fieldName)) {
      // String fields call getValueAsString(null) with no VALUE_NULL check.
      instance.setHarvestScheduleName(jsonParser.getValueAsString(null));
    } else if ("planId".equals(fieldName)) {
      instance.setPlanId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("planName".equals(fieldName)) {
      instance.setPlanName(jsonParser.getValueAsString(null));
    } else {
      // Any other key, including the ones BaseDTO defines, goes to the parent mapper with the
      // parser on its value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HarvestScheduleDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCropTypeId() != null) {
      int lvalue = object.getCropTypeId();
      jsonGenerator.writeFieldName("cropTypeId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getExpectedDeliveryInDays() != null) {
      int lvalue2 = object.getExpectedDeliveryInDays();
      jsonGenerator.writeFieldName("expectedDeliveryInDays");
      jsonGenerator.writeNumber(lvalue2);
    }
    if (object.getExpectedHarvestQuantity() != null) {
      // Unboxed only after the null check. writeNumber(double) writes the double's text form, so a
      // value parsed from 40 comes back out as 40.0.
      double lvalue3 = object.getExpectedHarvestQuantity();
      jsonGenerator.writeFieldName("expectedHarvestQuantity");
      jsonGenerator.writeNumber(lvalue3);
    }
    if (object.getExpectedQuantityPerAcre() != null) {
      double lvalue4 = object.getExpectedQuantityPerAcre();
      jsonGenerator.writeFieldName("expectedQuantityPerAcre");
      jsonGenerator.writeNumber(lvalue4);
    }
    if (object.getHarvestScheduleId() != null) {
      int lvalue5 = object.getHarvestScheduleId();
      jsonGenerator.writeFieldName("harvestScheduleId");
      jsonGenerator.writeNumber(lvalue5);
    }
    if (object.getHarvestScheduleName() != null) {
      String lvalue6 = object.getHarvestScheduleName();
      JsonGenerator impl = jsonGenerator;
      impl.writeFieldName("harvestScheduleName");
      impl.writeString(lvalue6);
    }
    if (object.getPlanId() != null) {
      int lvalue7 = object.getPlanId();
      jsonGenerator.writeFieldName("planId");
      jsonGenerator.writeNumber(lvalue7);
    }
    if (object.getPlanName() != null) {
      String lvalue8 = object.getPlanName();
      JsonGenerator impl1 = jsonGenerator;
      impl1.writeFieldName("planName");
      impl1.writeString(lvalue8);
    }
    // Written last, with writeStartAndEnd false, so BaseDTO's properties sit in the same object
    // and come before writeEndObject().
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
