/*
 * Converts UserLedgerDTO to and from JSON with LoganSquare on top of Jackson's streaming API.
 * parse checks that it is positioned at an object, then loops over its keys and lets parseField
 * copy each value into the matching property. Keys it does not know go to the BaseDTO mapper.
 * serialize emits only non-null properties in a fixed order, then has the BaseDTO mapper add the
 * inherited ones to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserLedgerDTO$$JsonObjectMapper extends JsonMapper<UserLedgerDTO> {
  /**
   * Shared mapper for the inherited BaseDTO properties, resolved once for the class and used by
   * both directions of the conversion.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UserLedgerDTO parse(JsonParser jsonParser) throws IOException {
    UserLedgerDTO instance = new UserLedgerDTO();
    // Advances only when no token has been read yet, so this works both on a new parser and on one
    // positioned by an outer mapper.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null instead of a partly filled ledger entry. skipChildren moves
    // past an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at the object's closing brace. Each iteration consumes a key token and then
    // its value token.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array value that parseField did not consume. Without this,
      // the next nextToken would read inside that value instead of at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserLedgerDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("comment".equals(fieldName)) {
      instance.setComment(jsonParser.getValueAsString(null));
    } else if ("creditAmount".equals(fieldName)) {
      // getValueAsDouble coerces: "2.5" gives 2.5, and non-numeric text gives 0.0 rather than
      // failing. Credit and debit are read independently.
      instance.setCreditAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("debitAmount".equals(fieldName)) {
      instance.setDebitAmount(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("disbursementDetailsId".equals(fieldName)) {
      // getValueAsInt truncates fractions, so 7.9 gives 7, and unparseable text gives 0.
      instance.setDisbursementDetailsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("fchTransactionNumber".equals(fieldName)) {
      instance.setFchTransactionNumber(jsonParser.getValueAsString(null));
    } else if ("inventoryLocationId".equals(fieldName)) {
      instance.setInventoryLocationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("ledgerHeadId".equals(fieldName)) {
      instance.setLedgerHeadId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("moneyTypeId".equals(fieldName)) {
      instance.setMoneyTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      // Only a true token, a non-zero integer or the text "true" gives true. Any other non-null
      // value gives false.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("userLedgerId".equals(fieldName)) {
      instance.setUserLedgerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("userLedgerLocal_Id".equals(fieldName)) {
      // The key must be spelled userLedgerLocal_Id exactly. A payload using userLedgerLocalId
      // would fall through to the parent mapper instead.
      instance.setUserLedgerLocal_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Any other key, including the superclass's own, is handed to the BaseDTO mapper for this
      // same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserLedgerDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each property is written only when non-null, so absent values are left out rather than
    // emitted as JSON null.
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if (object.getComment() != null) {
      String value = object.getComment();
      jsonGenerator.writeFieldName("comment");
      jsonGenerator.writeString(value);
    }
    if (object.getCreditAmount() != null) {
      // The null check above is what keeps this unboxing from throwing NullPointerException.
      double value = object.getCreditAmount();
      jsonGenerator.writeFieldName("creditAmount");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDebitAmount() != null) {
      double value = object.getDebitAmount();
      jsonGenerator.writeFieldName("debitAmount");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDisbursementDetailsId() != null) {
      int value = object.getDisbursementDetailsId();
      jsonGenerator.writeFieldName("disbursementDetailsId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFchTransactionNumber() != null) {
      String value = object.getFchTransactionNumber();
      jsonGenerator.writeFieldName("fchTransactionNumber");
      jsonGenerator.writeString(value);
    }
    if (object.getInventoryLocationId() != null) {
      int value = object.getInventoryLocationId();
      jsonGenerator.writeFieldName("inventoryLocationId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getItemId() != null) {
      int value = object.getItemId();
      jsonGenerator.writeFieldName("itemId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getLedgerHeadId() != null) {
      int value = object.getLedgerHeadId();
      jsonGenerator.writeFieldName("ledgerHeadId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getMoneyTypeId() != null) {
      int value = object.getMoneyTypeId();
      jsonGenerator.writeFieldName("moneyTypeId");
      jsonGenerator.writeNumber(value);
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
    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getUserId() != null) {
      int value = object.getUserId();
      jsonGenerator.writeFieldName("userId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getUserLedgerId() != null) {
      int value = object.getUserLedgerId();
      jsonGenerator.writeFieldName("userLedgerId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getUserLedgerLocal_Id() != null) {
      int value = object.getUserLedgerLocal_Id();
      jsonGenerator.writeFieldName("userLedgerLocal_Id");
      jsonGenerator.writeNumber(value);
    }
    // Inherited properties follow this class's keys in the same object. The false argument stops
    // the parent from writing its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
