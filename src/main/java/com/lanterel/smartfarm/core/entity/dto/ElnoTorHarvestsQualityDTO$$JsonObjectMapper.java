/*
 * Converts ElnoTorHarvestsQualityDTO to and from JSON with Jackson's streaming parser and
 * generator, serving as its LoganSquare JsonMapper. On reading, parse walks the keys of one object
 * and hands each to parseField, which matches the key to a setter or passes it to the BaseDTO
 * mapper. On writing, serialize emits each non-null getter value and then lets the BaseDTO mapper
 * add its fields to the same object. The static parent mapper is the only state the two directions
 * share.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorHarvestsQualityDTO$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestsQualityDTO> {
  /**
   * Resolved once when the class loads, so LoganSquare must be able to supply a BaseDTO mapper by
   * then. Inherited fields are read and written only through it.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorHarvestsQualityDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestsQualityDTO instance = new ElnoTorHarvestsQualityDTO();
    // A fresh parser has no current token yet, so it is advanced once. When called mid-stream, the
    // parser already sits on the value and is left there.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and lets parseField consume it. skipChildren
    // then jumps past an object or array value that parseField did not read, and does nothing for
    // a scalar, so the next nextToken lands on the following key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestsQualityDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actualBags".equals(fieldName)) {
      // Numeric fields test for VALUE_NULL first so that a JSON null becomes a null Integer or
      // Double instead of the 0 that getValueAsInt and getValueAsDouble would return. A quoted
      // number such as "12" is still converted to 12 by Jackson.
      instance.setActualBags(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("actualQuantity".equals(fieldName)) {
      instance.setActualQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("batchCreationDate".equals(fieldName)) {
      // String fields pass null as the default, so a JSON null, object or array gives null, while
      // a number such as 5 becomes the text "5".
      instance.setBatchCreationDate(jsonParser.getValueAsString(null));
    } else if ("batchNumber".equals(fieldName)) {
      instance.setBatchNumber(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorHarvestQualityId".equals(fieldName)) {
      instance.setElnoTorHarvestQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvest_id".equals(fieldName)) {
      instance.setElnoTorHarvest_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("finalQuantity".equals(fieldName)) {
      instance.setFinalQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("pricePerUnit".equals(fieldName)) {
      instance.setPricePerUnit(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("qualityDesTrn".equals(fieldName)) {
      instance.setQualityDesTrn(jsonParser.getValueAsString(null));
    } else if ("qualityDesc".equals(fieldName)) {
      instance.setQualityDesc(jsonParser.getValueAsString(null));
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("receivedQuantity".equals(fieldName)) {
      instance.setReceivedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("standardDeductionPercentage".equals(fieldName)) {
      instance.setStandardDeductionPercentage(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("totalPrice".equals(fieldName)) {
      instance.setTotalPrice(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("usedBags".equals(fieldName)) {
      // Read as a Double, unlike actualBags, so a value such as 1.5 keeps its fraction here.
      instance.setUsedBags(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("usedQuantity".equals(fieldName)) {
      instance.setUsedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else {
      // Keys not matched above are handed to the parent mapper. Any nested value it leaves unread
      // is skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestsQualityDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The flag is false when these fields go into an object whose braces were already opened by a
    // caller, as in the parent call below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null. When read back they stay null, so
    // an absent key and a null value end up the same.
    if (object.getActualBags() != null) {
      int lvalue = object.getActualBags();
      jsonGenerator.writeFieldName("actualBags");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getActualQuantity() != null) {
      double lvalue = object.getActualQuantity();
      jsonGenerator.writeFieldName("actualQuantity");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getBatchCreationDate() != null) {
      String lvalue = object.getBatchCreationDate();
      jsonGenerator.writeFieldName("batchCreationDate");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getBatchNumber() != null) {
      String lvalue = object.getBatchNumber();
      jsonGenerator.writeFieldName("batchNumber");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getClientId() != null) {
      String lvalue = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getElnoTorHarvestQualityId() != null) {
      int lvalue = object.getElnoTorHarvestQualityId();
      jsonGenerator.writeFieldName("elnoTorHarvestQualityId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getElnoTorHarvest_id() != null) {
      int lvalue = object.getElnoTorHarvest_id();
      jsonGenerator.writeFieldName("elnoTorHarvest_id");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getFinalQuantity() != null) {
      double lvalue = object.getFinalQuantity();
      jsonGenerator.writeFieldName("finalQuantity");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getPricePerUnit() != null) {
      double lvalue = object.getPricePerUnit();
      jsonGenerator.writeFieldName("pricePerUnit");
      jsonGenerator.writeNumber(lvalue);
    }
    // The getter falls back to qualityDesc. With qualityDesTrn null and qualityDesc "Grade A",
    // both keys are written as "Grade A", and reading that back stores "Grade A" in qualityDesTrn.
    if (object.getQualityDesTrn() != null) {
      String lvalue = object.getQualityDesTrn();
      jsonGenerator.writeFieldName("qualityDesTrn");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getQualityDesc() != null) {
      String lvalue = object.getQualityDesc();
      jsonGenerator.writeFieldName("qualityDesc");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getQualityId() != null) {
      int lvalue = object.getQualityId();
      jsonGenerator.writeFieldName("qualityId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getReceivedQuantity() != null) {
      double lvalue = object.getReceivedQuantity();
      jsonGenerator.writeFieldName("receivedQuantity");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getStandardDeductionPercentage() != null) {
      double lvalue = object.getStandardDeductionPercentage();
      jsonGenerator.writeFieldName("standardDeductionPercentage");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getTotalPrice() != null) {
      double lvalue = object.getTotalPrice();
      jsonGenerator.writeFieldName("totalPrice");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getUsedBags() != null) {
      double lvalue = object.getUsedBags();
      jsonGenerator.writeFieldName("usedBags");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getUsedQuantity() != null) {
      double lvalue = object.getUsedQuantity();
      jsonGenerator.writeFieldName("usedQuantity");
      jsonGenerator.writeNumber(lvalue);
    }
    // Inherited fields follow this class's own fields inside the same object, because the parent
    // is told not to write braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
