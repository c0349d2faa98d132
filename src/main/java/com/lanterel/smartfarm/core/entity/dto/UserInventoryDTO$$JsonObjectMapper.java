/*
 * Converts UserInventoryDTO to and from JSON through LoganSquare's JsonMapper contract, using
 * Jackson's streaming parser and generator. parse walks one JSON object token by token and hands
 * each key, with its value token, to parseField. parseField sets the matching property and passes
 * any other key to the BaseDTO mapper. serialize writes each non-null property under its own key,
 * then lets the BaseDTO mapper append the inherited properties inside the same object. Keys absent
 * from the JSON stay null on the instance and are not defaulted.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInventoryDTO$$JsonObjectMapper extends JsonMapper<UserInventoryDTO> {
  /**
   * Mapper for the superclass, looked up once when this class loads. Both parseField and serialize
   * delegate to it, so BaseDTO properties share one JSON object with this class's keys.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UserInventoryDTO parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is simply dropped if the input turns out
    // not to be an object.
    UserInventoryDTO instance = new UserInventoryDTO();
    // A fresh parser has no current token yet, so it is advanced once. A parser the caller has
    // already positioned keeps its current token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME token, then steps onto its value, so parseField sees the value
    // as the current token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unread, this skips to its end so
      // the next nextToken lands on a key. For scalar values it has no effect.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInventoryDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // getValueAsInt coerces rather than rejects. For example, "12" gives 12, 12.9 gives 12, and
      // text that is not a number gives 0.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("inventoryId".equals(fieldName)) {
      instance.setInventoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("itemName".equals(fieldName)) {
      // Stores the raw itemName key. getItemName may later return itemNameTrn instead, so parsing
      // and then serializing can change this key.
      instance.setItemName(jsonParser.getValueAsString(null));
    } else if ("itemNameTrn".equals(fieldName)) {
      instance.setItemNameTrn(jsonParser.getValueAsString(null));
    } else if ("quantity".equals(fieldName)) {
      // getValueAsDouble coerces in the same way: "2.5" gives 2.5, and non-numeric text gives 0.0.
      instance.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplierName".equals(fieldName)) {
      instance.setSupplierName(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean maps true and false tokens, treats a non-zero integer or the text "true"
      // as true, and gives false for anything else.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("transactionDate".equals(fieldName)) {
      instance.setTransactionDate(jsonParser.getValueAsString(null));
    } else if ("transactionId".equals(fieldName)) {
      instance.setTransactionId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("transactionType".equals(fieldName)) {
      instance.setTransactionType(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("transactionTypeId".equals(fieldName)) {
      instance.setTransactionTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Keys not matched above go to the BaseDTO mapper, so inherited properties are filled from
      // the same object.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserInventoryDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as JSON null. Parsing the output then
    // leaves them null, as before.
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if (object.getComments() != null) {
      String value = object.getComments();
      jsonGenerator.writeFieldName("comments");
      jsonGenerator.writeString(value);
    }
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFarmerId() != null) {
      int value = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getInventoryId() != null) {
      int value = object.getInventoryId();
      jsonGenerator.writeFieldName("inventoryId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getItemId() != null) {
      int value = object.getItemId();
      jsonGenerator.writeFieldName("itemId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getItemName() != null) {
      // getItemName returns itemNameTrn when that is non-empty. With itemName "Seed" and
      // itemNameTrn "Semilla", both keys are written as "Semilla" and the raw itemName is not
      // emitted.
      String value = object.getItemName();
      jsonGenerator.writeFieldName("itemName");
      jsonGenerator.writeString(value);
    }
    if (object.getItemNameTrn() != null) {
      String value = object.getItemNameTrn();
      jsonGenerator.writeFieldName("itemNameTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getQuantity() != null) {
      double value = object.getQuantity();
      jsonGenerator.writeFieldName("quantity");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSupplierId() != null) {
      int value = object.getSupplierId();
      jsonGenerator.writeFieldName("supplierId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSupplierName() != null) {
      String value = object.getSupplierName();
      jsonGenerator.writeFieldName("supplierName");
      jsonGenerator.writeString(value);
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
      int value = object.getTransactionId();
      jsonGenerator.writeFieldName("transactionId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getTransactionType() != null) {
      int value = object.getTransactionType();
      jsonGenerator.writeFieldName("transactionType");
      jsonGenerator.writeNumber(value);
    }
    if (object.getTransactionTypeId() != null) {
      int value = object.getTransactionTypeId();
      jsonGenerator.writeFieldName("transactionTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getUserId() != null) {
      int value = object.getUserId();
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(value);
    }
    // Parent properties are written after this class's keys, inside the same braces. The false
    // argument stops the parent from opening or closing a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
