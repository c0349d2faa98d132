/*
 * Converts UserLedger objects to and from JSON with Jackson's streaming parser and generator under
 * LoganSquare. parse walks the keys of one object and hands each value to parseField, which maps
 * known keys to setters and sends the rest to the TransactionEntity mapper. serialize writes this
 * class's fields, then lets that same mapper add the inherited ones inside the same object. Most
 * fields are wrappers that parse as null from JSON null and are left out of the output when null;
 * creditAmount, debitAmount, synced and userId are primitives and are always written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserLedger$$JsonObjectMapper extends JsonMapper<UserLedger> {
  /**
   * Resolved once at class load and shared by parseField and serialize to handle the fields of
   * TransactionEntity.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public UserLedger parse(JsonParser jsonParser) throws IOException {
    UserLedger instance = new UserLedger();
    // The parser is advanced only when no token is current, so one already sitting on START_OBJECT
    // inside a larger document is not moved past it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, is skipped whole and parsed as
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token onto its value, which is where parseField expects the
      // parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left unread, so the loop's next token is the following
      // key or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserLedger instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("comment".equals(fieldName)) {
      instance.setComment(jsonParser.getValueAsString(null));
    } else if ("creditAmount".equals(fieldName)) {
      // creditAmount and debitAmount are primitive doubles, so a JSON null or a non-numeric string
      // becomes 0.0 through getValueAsDouble.
      instance.setCreditAmount(jsonParser.getValueAsDouble());
    } else if ("debitAmount".equals(fieldName)) {
      instance.setDebitAmount(jsonParser.getValueAsDouble());
    } else if ("disbursementDetailsId".equals(fieldName)) {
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
      // quantity is a Double here, so unlike the amounts, "quantity": null leaves getQuantity()
      // returning null, and serialize then omits the key.
      instance.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplier_id".equals(fieldName)) {
      // "supplier_id" and "supplierId" are separate keys that fill separate fields, so a payload
      // carrying only one leaves the other null.
      instance.setSupplier_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("userId".equals(fieldName)) {
      // userId is a primitive int, so a missing key leaves it at 0 and a JSON null also gives 0.
      instance.setUserId(jsonParser.getValueAsInt());
    } else if ("userLedgerId".equals(fieldName)) {
      instance.setUserLedgerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Keys not matched above go to the parent mapper, which handles those declared on
      // TransactionEntity.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserLedger object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }

    if (object.getComment() != null) {
      jsonGenerator.writeStringField("comment", object.getComment());
    }

    // Both amounts are always written, so an unset amount appears as 0.0 rather than being absent.
    jsonGenerator.writeNumberField("creditAmount", object.getCreditAmount());
    jsonGenerator.writeNumberField("debitAmount", object.getDebitAmount());

    if (object.getDisbursementDetailsId() != null) {
      jsonGenerator.writeNumberField("disbursementDetailsId", object.getDisbursementDetailsId());
    }

    if (object.getFchTransactionNumber() != null) {
      jsonGenerator.writeStringField("fchTransactionNumber", object.getFchTransactionNumber());
    }

    if (object.getInventoryLocationId() != null) {
      jsonGenerator.writeNumberField("inventoryLocationId", object.getInventoryLocationId());
    }

    if (object.getItemId() != null) {
      jsonGenerator.writeNumberField("itemId", object.getItemId());
    }

    if (object.getLedgerHeadId() != null) {
      jsonGenerator.writeNumberField("ledgerHeadId", object.getLedgerHeadId());
    }

    if (object.getMoneyTypeId() != null) {
      jsonGenerator.writeNumberField("moneyTypeId", object.getMoneyTypeId());
    }

    // Written only when set, so a null quantity leaves the key out of the output entirely.
    if (object.getQuantity() != null) {
      jsonGenerator.writeNumberField("quantity", object.getQuantity());
    }

    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }

    if (object.getSupplier_id() != null) {
      jsonGenerator.writeNumberField("supplier_id", object.getSupplier_id());
    }

    // synced is written every time, so a false value survives a round trip instead of falling back
    // to the default of true.
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    jsonGenerator.writeNumberField("userId", object.getUserId());

    if (object.getUserLedgerId() != null) {
      jsonGenerator.writeNumberField("userLedgerId", object.getUserLedgerId());
    }

    // With writeStartAndEnd false the parent mapper writes fields only, and that has to happen
    // before the END_OBJECT below closes the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
