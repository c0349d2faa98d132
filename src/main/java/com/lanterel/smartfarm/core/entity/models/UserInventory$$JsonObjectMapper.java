/*
 * Converts UserInventory objects to and from JSON with the Jackson streaming parser and generator
 * under LoganSquare. parse opens one object, moves the parser onto each key's value and hands it
 * to parseField, which calls the matching setter or passes unknown keys to the TransactionEntity
 * mapper. serialize writes this class's keys in alphabetical order, then calls the
 * TransactionEntity mapper with writeStartAndEnd false so the inherited fields land inside the
 * same JSON object. Strings and wrapper numbers are left out when null, while primitive fields are
 * always written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInventory$$JsonObjectMapper extends JsonMapper<UserInventory> {
  /**
   * Looked up once when the class loads; both parseField's fallback and serialize rely on it to
   * cover the fields declared on TransactionEntity.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public UserInventory parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so for input that is not an object it is
    // discarded and null is returned.
    UserInventory instance = new UserInventory();
    // A fresh parser has no current token yet, so it is advanced once; a parser already sitting on
    // START_OBJECT is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // For a scalar or array input, skipChildren moves past any nested content so the caller's
      // parser stays aligned, and the result is null rather than an empty object.
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the loop stops at the END_OBJECT that matches
    // the opening brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not read, this skips to its end so
      // the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInventory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("farmerId".equals(fieldName)) {
      // Integer fields test for VALUE_NULL so that a JSON null stays null, whereas primitive int
      // fields such as companyId go straight to getValueAsInt, which returns 0 for null, so
      // "companyId": null becomes 0.
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("inventoryId".equals(fieldName)) {
      instance.setInventoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getValueAsInt());
    } else if ("itemName".equals(fieldName)) {
      instance.setItemName(jsonParser.getValueAsString(null));
    } else if ("itemNameTrn".equals(fieldName)) {
      instance.setItemNameTrn(jsonParser.getValueAsString(null));
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getValueAsDouble());
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplierName".equals(fieldName)) {
      instance.setSupplierName(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean returns false for null or unconvertible values, so "synced": null sets
      // false and replaces the entity's default of true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("transactionDate".equals(fieldName)) {
      instance.setTransactionDate(jsonParser.getValueAsString(null));
    } else if ("transactionId".equals(fieldName)) {
      instance.setTransactionId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("transactionType".equals(fieldName)) {
      instance.setTransactionType(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("transactionTypeId".equals(fieldName)) {
      instance.setTransactionTypeId(jsonParser.getValueAsInt());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsInt());
    } else {
      // Keys not matched above, including those declared on TransactionEntity, are resolved by the
      // parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserInventory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings and wrapper numbers are left out rather than written as JSON null; parsing that
    // output leaves those fields null, as they were in the serialized object.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }

    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }

    // companyId is a primitive int, so it is always written, and an unset value appears as 0.
    jsonGenerator.writeNumberField("companyId", object.getCompanyId());

    if (object.getFarmerId() != null) {
      jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
    }

    if (object.getInventoryId() != null) {
      jsonGenerator.writeNumberField("inventoryId", object.getInventoryId());
    }

    jsonGenerator.writeNumberField("itemId", object.getItemId());

    if (object.getItemName() != null) {
      jsonGenerator.writeStringField("itemName", object.getItemName());
    }

    if (object.getItemNameTrn() != null) {
      jsonGenerator.writeStringField("itemNameTrn", object.getItemNameTrn());
    }

    jsonGenerator.writeNumberField("quantity", object.getQuantity());

    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }

    if (object.getSupplierName() != null) {
      jsonGenerator.writeStringField("supplierName", object.getSupplierName());
    }

    // synced is written unconditionally, so a false value survives a round trip instead of falling
    // back to the default of true.
    jsonGenerator.writeBooleanField("synced", object.isSynced());

    if (object.getTransactionDate() != null) {
      jsonGenerator.writeStringField("transactionDate", object.getTransactionDate());
    }

    if (object.getTransactionId() != null) {
      jsonGenerator.writeNumberField("transactionId", object.getTransactionId());
    }

    if (object.getTransactionType() != null) {
      jsonGenerator.writeNumberField("transactionType", object.getTransactionType());
    }

    jsonGenerator.writeNumberField("transactionTypeId", object.getTransactionTypeId());
    jsonGenerator.writeNumberField("userId", object.getUserId());
    // Passing false stops the parent mapper from opening its own object, so its fields are written
    // inside this one, before the closing brace below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
