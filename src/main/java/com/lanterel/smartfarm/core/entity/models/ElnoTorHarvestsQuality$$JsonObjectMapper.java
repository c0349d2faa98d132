/*
 * Converts ElnoTorHarvestsQuality objects to and from JSON with Jackson's streaming parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField. parseField
 * sets the matching property and forwards any other key to the TransactionEntity mapper. serialize
 * writes this class's keys in alphabetical order, then lets that same parent mapper add its own
 * keys inside the same object. The parent mapper is static state, looked up once when the class
 * loads.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ElnoTorHarvestsQuality to and from JSON. Keys are camelCase field names (e.g.
 * "actualQuantity"), not the column names ("ActualQuantity"), so changing a key breaks existing
 * JSON.
 */
public final class ElnoTorHarvestsQuality$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestsQuality> {
  /**
   * Taken from LoganSquare's registry and used both when parsing and when writing, for the
   * inherited TransactionEntity fields and for any key not matched here.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  /**
   * When the input is not an object, this returns null instead of throwing. A JSON array or scalar
   * at the current position is skipped whole, so the caller's parser stays lined up on the next
   * value.
   */
  @Override
  public ElnoTorHarvestsQuality parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestsQuality instance = new ElnoTorHarvestsQuality();
    // A fresh parser has no current token yet, and one advance puts it on the opening brace. A
    // parser already positioned by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. Moving past the name puts the parser on the value
    // token that parseField reads.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, this skips to its end. The next
      // nextToken then lands on the following field name rather than inside the nested value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matches the exact, case-sensitive key. String keys use getValueAsString(null), which stores
   * null for a JSON null. Keys backed by Integer or Double check for VALUE_NULL first and store
   * null in that case. Keys backed by primitives read the number directly, with no null check.
   */
  @Override
  public void parseField(ElnoTorHarvestsQuality instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actualBags".equals(fieldName)) {
      instance.setActualBags(jsonParser.getIntValue());
    } else if ("actualQuantity".equals(fieldName)) {
      instance.setActualQuantity(jsonParser.getDoubleValue());
    } else if ("batchCreationDate".equals(fieldName)) {
      instance.setBatchCreationDate(jsonParser.getValueAsString(null));
    } else if ("batchNumber".equals(fieldName)) {
      instance.setBatchNumber(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("cropName".equals(fieldName)) {
      instance.setCropName(jsonParser.getValueAsString(null));
    } else if ("cropNameTrn".equals(fieldName)) {
      instance.setCropNameTrn(jsonParser.getValueAsString(null));
    } else if ("cropTypeDesc".equals(fieldName)) {
      instance.setCropTypeDesc(jsonParser.getValueAsString(null));
    } else if ("cropTypeDescTrn".equals(fieldName)) {
      instance.setCropTypeDescTrn(jsonParser.getValueAsString(null));
    } else if ("elnoTorHarvestQualityId".equals(fieldName)) {
      // For example, {"elnoTorHarvestQualityId": 12} stores Integer 12, while
      // {"elnoTorHarvestQualityId": null} stores null, the same value a missing key leaves.
      instance.setElnoTorHarvestQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("elnoTorHarvest_id".equals(fieldName)) {
      instance.setElnoTorHarvest_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("finalQuantity".equals(fieldName)) {
      instance.setFinalQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("harvestQuantity".equals(fieldName)) {
      instance.setHarvestQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("noOfBagsInventoryReceived".equals(fieldName)) {
      instance.setNoOfBagsInventoryReceived(jsonParser.getDoubleValue());
    } else if ("pricePerUnit".equals(fieldName)) {
      instance.setPricePerUnit(jsonParser.getDoubleValue());
    } else if ("qualityId".equals(fieldName)) {
      instance.setQualityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("receivedQuantity".equals(fieldName)) {
      instance.setReceivedQuantity(jsonParser.getDoubleValue());
    } else if ("standardDeductionPercentage".equals(fieldName)) {
      instance.setStandardDeductionPercentage(jsonParser.getDoubleValue());
    } else if ("totalPrice".equals(fieldName)) {
      instance.setTotalPrice(jsonParser.getDoubleValue());
    } else if ("usedBags".equals(fieldName)) {
      instance.setUsedBags(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("usedQuantity".equals(fieldName)) {
      instance.setUsedQuantity(jsonParser.getDoubleValue());
    } else {
      // Every key not matched above, including the inherited entity keys, is passed to the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd is false when another mapper embeds these keys in its own object, so only the
   * outermost caller emits the braces. Primitive-backed keys are always written, even at their
   * default of 0. Boxed and String keys are left out when null, so reading the output back leaves
   * those properties null again.
   */
  @Override
  public void serialize(ElnoTorHarvestsQuality object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      int value = object.getActualBags();
      jsonGenerator.writeFieldName("actualBags");
      jsonGenerator.writeNumber(value);
    }
    {
      double value = object.getActualQuantity();
      jsonGenerator.writeFieldName("actualQuantity");
      jsonGenerator.writeNumber(value);
    }
    if (object.getBatchCreationDate() != null) {
      String value = object.getBatchCreationDate();
      jsonGenerator.writeFieldName("batchCreationDate");
      jsonGenerator.writeString(value);
    }
    if (object.getBatchNumber() != null) {
      String value = object.getBatchNumber();
      jsonGenerator.writeFieldName("batchNumber");
      jsonGenerator.writeString(value);
    }
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if (object.getCropName() != null) {
      String value = object.getCropName();
      jsonGenerator.writeFieldName("cropName");
      jsonGenerator.writeString(value);
    }
    if (object.getCropNameTrn() != null) {
      String value = object.getCropNameTrn();
      jsonGenerator.writeFieldName("cropNameTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getCropTypeDesc() != null) {
      String value = object.getCropTypeDesc();
      jsonGenerator.writeFieldName("cropTypeDesc");
      jsonGenerator.writeString(value);
    }
    if (object.getCropTypeDescTrn() != null) {
      String value = object.getCropTypeDescTrn();
      jsonGenerator.writeFieldName("cropTypeDescTrn");
      jsonGenerator.writeString(value);
    }
    // The null check guards the unboxing on the next line, which would throw NullPointerException
    // on a null Integer.
    if (object.getElnoTorHarvestQualityId() != null) {
      int value = object.getElnoTorHarvestQualityId();
      jsonGenerator.writeFieldName("elnoTorHarvestQualityId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getElnoTorHarvest_id() != null) {
      int value = object.getElnoTorHarvest_id();
      jsonGenerator.writeFieldName("elnoTorHarvest_id");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFinalQuantity() != null) {
      double value = object.getFinalQuantity();
      jsonGenerator.writeFieldName("finalQuantity");
      jsonGenerator.writeNumber(value);
    }
    if (object.getHarvestQuantity() != null) {
      double value = object.getHarvestQuantity();
      jsonGenerator.writeFieldName("harvestQuantity");
      jsonGenerator.writeNumber(value);
    }
    {
      double value = object.getNoOfBagsInventoryReceived();
      jsonGenerator.writeFieldName("noOfBagsInventoryReceived");
      jsonGenerator.writeNumber(value);
    }
    {
      double value = object.getPricePerUnit();
      jsonGenerator.writeFieldName("pricePerUnit");
      jsonGenerator.writeNumber(value);
    }
    if (object.getQualityId() != null) {
      int value = object.getQualityId();
      jsonGenerator.writeFieldName("qualityId");
      jsonGenerator.writeNumber(value);
    }
    {
      // getReceivedQuantity returns a Double, which is unboxed here; it wraps a primitive field,
      // so it is never null.
      double value = object.getReceivedQuantity();
      jsonGenerator.writeFieldName("receivedQuantity");
      jsonGenerator.writeNumber(value);
    }
    {
      double value = object.getStandardDeductionPercentage();
      jsonGenerator.writeFieldName("standardDeductionPercentage");
      jsonGenerator.writeNumber(value);
    }
    {
      double value = object.getTotalPrice();
      jsonGenerator.writeFieldName("totalPrice");
      jsonGenerator.writeNumber(value);
    }
    if (object.getUsedBags() != null) {
      double value = object.getUsedBags();
      jsonGenerator.writeFieldName("usedBags");
      jsonGenerator.writeNumber(value);
    }
    {
      double value = object.getUsedQuantity();
      jsonGenerator.writeFieldName("usedQuantity");
      jsonGenerator.writeNumber(value);
    }
    // Parent keys are written last and without their own braces, so they land in this same object;
    // this call must stay before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
