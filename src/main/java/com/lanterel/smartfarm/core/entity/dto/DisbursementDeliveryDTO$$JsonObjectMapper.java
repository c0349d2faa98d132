/*
 * Converts DisbursementDeliveryDTO to and from JSON with the Jackson streaming API for
 * LoganSquare. parse walks one JSON object and passes each key to parseField. parseField fills
 * this class's properties and hands any other key to the BaseDTO mapper. serialize writes the
 * non-null properties, then lets the BaseDTO mapper add its own properties to the same flat
 * object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DisbursementDeliveryDTO$$JsonObjectMapper extends JsonMapper<DisbursementDeliveryDTO> {
  /**
   * Looked up once when this class loads and shared by parseField and serialize, so BaseDTO's
   * properties are handled there.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public DisbursementDeliveryDTO parse(JsonParser jsonParser) throws IOException {
    DisbursementDeliveryDTO instance = new DisbursementDeliveryDTO();
    // A fresh parser has no current token, so one step forward is needed to reach the opening
    // brace; a parser a caller has already positioned is left alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key and then steps onto its value, so parseField always sees the value
    // token, not the key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an object or array value that parseField did not consume, so the next nextToken
      // lands on a key; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DisbursementDeliveryDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly, so "supplierLedgerId" and "supplierLedger_id" fill separate properties.
    // String properties get null for JSON null or for an object or array; a number is kept as its
    // text, so 42 becomes "42".
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("deliveryComments".equals(fieldName)) {
      instance.setDeliveryComments(jsonParser.getValueAsString(null));
    } else if ("deliveryStatusId".equals(fieldName)) {
      // JSON null stays null. getValueAsInt converts a numeric string such as "7" to 7, and turns
      // text it cannot read, such as "abc", into 0 instead of failing.
      instance.setDeliveryStatusId((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else if ("disbursementDeliveryId".equals(fieldName)) {
      instance.setDisbursementDeliveryId((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else if ("disbursementDeliveryLocal_Id".equals(fieldName)) {
      instance.setDisbursementDeliveryLocal_Id((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else if ("disbursementDetailsId".equals(fieldName)) {
      instance.setDisbursementDetailsId((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else if ("failureReason".equals(fieldName)) {
      instance.setFailureReason(jsonParser.getValueAsString(null));
    } else if ("supplierLedgerId".equals(fieldName)) {
      instance.setSupplierLedgerId((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else if ("supplierLedger_id".equals(fieldName)) {
      instance.setSupplierLedger_id((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else if ("synced".equals(fieldName)) {
      // A non-zero whole number reads as true, so 5 gives true and 0 gives false. Values it cannot
      // read give false.
      instance.setSynced((Boolean) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean(): null));
    } else if ("transactionDate".equals(fieldName)) {
      instance.setTransactionDate(jsonParser.getValueAsString(null));
    } else if ("transactionId".equals(fieldName)) {
      instance.setTransactionId(jsonParser.getValueAsString(null));
    } else if ("userLedgerId".equals(fieldName)) {
      instance.setUserLedgerId((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else if ("userLedger_id".equals(fieldName)) {
      instance.setUserLedger_id((Integer) (
          jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt(): null));
    } else {
      // Every other key, BaseDTO's included, goes to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DisbursementDeliveryDTO object, JsonGenerator jsonGenerator,
                        boolean writeStartAndEnd) throws IOException {
    // When false, the caller writes the braces, so these properties can go into an object the
    // caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property is left out rather than written as JSON null, and parse then leaves it null.
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if (object.getDeliveryComments() != null) {
      String value = object.getDeliveryComments();
      jsonGenerator.writeFieldName("deliveryComments");
      jsonGenerator.writeString(value);
    }
    // The null check comes first, so unboxing to int cannot throw.
    if (object.getDeliveryStatusId() != null) {
      int value = object.getDeliveryStatusId();
      jsonGenerator.writeFieldName("deliveryStatusId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDisbursementDeliveryId() != null) {
      int value = object.getDisbursementDeliveryId();
      jsonGenerator.writeFieldName("disbursementDeliveryId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDisbursementDeliveryLocal_Id() != null) {
      int value = object.getDisbursementDeliveryLocal_Id();
      jsonGenerator.writeFieldName("disbursementDeliveryLocal_Id");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDisbursementDetailsId() != null) {
      int value = object.getDisbursementDetailsId();
      jsonGenerator.writeFieldName("disbursementDetailsId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFailureReason() != null) {
      String value = object.getFailureReason();
      jsonGenerator.writeFieldName("failureReason");
      jsonGenerator.writeString(value);
    }
    if (object.getSupplierLedgerId() != null) {
      int value = object.getSupplierLedgerId();
      jsonGenerator.writeFieldName("supplierLedgerId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSupplierLedger_id() != null) {
      int value = object.getSupplierLedger_id();
      jsonGenerator.writeFieldName("supplierLedger_id");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getTransactionDate() != null) {
      String value = object.getTransactionDate();
      jsonGenerator.writeFieldName("transactionDate");
      jsonGenerator.writeString(value);
    }
    if (object.getTransactionId() != null) {
      String value = object.getTransactionId();
      jsonGenerator.writeFieldName("transactionId");
      jsonGenerator.writeString(value);
    }
    if (object.getUserLedgerId() != null) {
      int value = object.getUserLedgerId();
      jsonGenerator.writeFieldName("userLedgerId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getUserLedger_id() != null) {
      int value = object.getUserLedger_id();
      jsonGenerator.writeFieldName("userLedger_id");
      jsonGenerator.writeNumber(value);
    }
    // false keeps BaseDTO's properties inside this object instead of a nested one, and they follow
    // this class's keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
