/*
 * Converts SupplierLedger objects to and from JSON with the Jackson streaming API, under
 * LoganSquare's JsonMapper contract. parse walks one JSON object key by key and hands each value
 * to parseField. parseField fills the matching setter and forwards any other key to the
 * TransactionEntity mapper, so inherited fields are read too. serialize writes this class's fields
 * through its getters, then calls the same parent mapper without start and end markers, so both
 * sets of fields land in one JSON object. Nullable Integer and String fields are left out of the
 * output when null, while primitive fields are always written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SupplierLedger$$JsonObjectMapper extends JsonMapper<SupplierLedger> {
  /**
   * Looked up once when the class initialises, then shared by parseField and serialize for every
   * key and field belonging to TransactionEntity rather than to this class.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public SupplierLedger parse(JsonParser jsonParser) throws IOException {
    SupplierLedger instance = new SupplierLedger();
    // A fresh parser has no current token yet, so it is advanced once; a parser that already sits
    // on a token is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, yields null; skipChildren
    // moves past an array or object value so the parser ends after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the loop stops at this object's matching
    // END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves onto the value, so parseField reads the value token rather than the key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested array or object unconsumed, this skips to its end so the next
      // nextToken lands on the following key; for a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SupplierLedger instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively against the accessor-style names, not the table's column
    // names, so "elnoTorHarvestId" and "elnoTorHarvest_Id" fill two different fields.
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null rather than the text "null".
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("creditAmount".equals(fieldName)) {
      // Primitive doubles cannot hold null, so a JSON null here yields getValueAsDouble's default
      // of 0.0.
      instance.setCreditAmount(jsonParser.getValueAsDouble());
    } else if ("debitAmount".equals(fieldName)) {
      instance.setDebitAmount(jsonParser.getValueAsDouble());
    } else if ("disbursementDetailsId".equals(fieldName)) {
      // Nullable Integer fields check for VALUE_NULL first, so {"disbursementDetailsId": null}
      // stores null; without the check getValueAsInt would store 0.
      instance.setDisbursementDetailsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvestId".equals(fieldName)) {
      instance.setElnoTorHarvestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("elnoTorHarvest_Id".equals(fieldName)) {
      instance.setElnoTorHarvest_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("fchTransactionNumber".equals(fieldName)) {
      instance.setFchTransactionNumber(jsonParser.getValueAsString(null));
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("ledgerHeadId".equals(fieldName)) {
      instance.setLedgerHeadId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("moneyTypeId".equals(fieldName)) {
      instance.setMoneyTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("paymentModeId".equals(fieldName)) {
      instance.setPaymentModeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getValueAsDouble());
    } else if ("signatureCaptured".equals(fieldName)) {
      // getValueAsBoolean turns a JSON null into false, which for synced below also overrides that
      // field's default of true whenever the key is present.
      instance.setSignatureCaptured(jsonParser.getValueAsBoolean());
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("supplierLedgerId".equals(fieldName)) {
      instance.setSupplierLedgerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else if ("supplier_id".equals(fieldName)) {
      // supplier_id is a primitive int with no null check, so {"supplier_id": null} sets it to 0.
      instance.setSupplier_id(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("userLedger_id".equals(fieldName)) {
      instance.setUserLedger_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) jsonParser.getValueAsInt() : null);
    } else {
      // Keys not matched above are offered to the TransactionEntity mapper, which reads the
      // inherited fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SupplierLedger object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false the caller has already opened the object, as this method does
    // itself when it calls the parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null reference is skipped rather than written as JSON null, so after a round trip the
    // field is still null on the reading side.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    // Primitive fields are always written, so a value of 0.0 or false still appears in the output.
    jsonGenerator.writeNumberField("creditAmount", object.getCreditAmount());
    jsonGenerator.writeNumberField("debitAmount", object.getDebitAmount());
    if (object.getDisbursementDetailsId() != null) {
      jsonGenerator.writeNumberField("disbursementDetailsId", object.getDisbursementDetailsId());
    }
    if (object.getElnoTorHarvestId() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvestId", object.getElnoTorHarvestId());
    }
    if (object.getElnoTorHarvest_Id() != null) {
      jsonGenerator.writeNumberField("elnoTorHarvest_Id", object.getElnoTorHarvest_Id());
    }
    if (object.getFchTransactionNumber() != null) {
      jsonGenerator.writeStringField("fchTransactionNumber", object.getFchTransactionNumber());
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
    if (object.getPaymentModeId() != null) {
      jsonGenerator.writeNumberField("paymentModeId", object.getPaymentModeId());
    }
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    jsonGenerator.writeBooleanField("signatureCaptured", object.isSignatureCaptured());
    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }
    if (object.getSupplierLedgerId() != null) {
      jsonGenerator.writeNumberField("supplierLedgerId", object.getSupplierLedgerId());
    }
    jsonGenerator.writeNumberField("supplier_id", object.getSupplier_id());
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    if (object.getUserLedger_id() != null) {
      jsonGenerator.writeNumberField("userLedger_id", object.getUserLedger_id());
    }
    // Parent fields are appended after this class's own fields inside the same object; passing
    // false keeps the parent from opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    // Closes the object only if this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
