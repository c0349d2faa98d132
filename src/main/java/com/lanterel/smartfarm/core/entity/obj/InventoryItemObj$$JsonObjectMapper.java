/*
 * Converts InventoryItemObj to and from JSON for LoganSquare, streaming through Jackson's
 * JsonParser and JsonGenerator. parse walks the keys of one JSON object and hands each value to
 * parseField. parseField fills the matching setter and passes any key it does not match to the
 * shared BaseEntity mapper. serialize writes this class's fields through the getters, then asks
 * the same parent mapper to add BaseEntity's fields inside the same object. Boxed and string
 * fields are written only when non-null and read back as null from a JSON null, while primitive
 * fields are always written and fall back to zero.
 */
package com.lanterel.smartfarm.core.entity.obj;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.models.BaseEntity;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InventoryItemObj$$JsonObjectMapper extends JsonMapper<InventoryItemObj> {
  /**
   * Mapper for the BaseEntity superclass, looked up once when the class loads and shared by every
   * call; parseField and serialize both defer to it for inherited fields.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  /**
   * Returns a filled instance when the parser is at, or just before, a START_OBJECT, and null
   * otherwise. A fresh parser has no current token yet, so one step is taken first. Input such as
   * a bare number or an array is skipped whole, so the parser ends up past it.
   */
  @Override
  public InventoryItemObj parse(JsonParser jsonParser) throws IOException {
    // Created before the shape check, so it is simply dropped when null is returned.
    InventoryItemObj instance = new InventoryItemObj();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and END_OBJECT ends the loop, so an empty {} yields
    // an instance with every field at its default.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this jumps to its
      // matching end; for scalars it does nothing. Without it the next nextToken would land inside
      // the nested value instead of on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Dispatches on the exact, case-sensitive key. Strings use getValueAsString(null), so a JSON
   * null or an object value stores null. Integer fields test for VALUE_NULL first, so
   * {"itemId":null} leaves null rather than 0, while 7 is stored as 7.
   */
  @Override
  public void parseField(InventoryItemObj instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("createdDate".equals(fieldName)) {
      instance.setCreatedDate(jsonParser.getValueAsString(null));
    } else if ("creditAmount".equals(fieldName)) {
      // Primitive double: getValueAsDouble turns a JSON null or unparsable text into 0.0, so a
      // missing amount and a zero amount look the same after parsing.
      instance.setCreditAmount(jsonParser.getValueAsDouble());
    } else if ("debitAmount".equals(fieldName)) {
      instance.setDebitAmount(jsonParser.getValueAsDouble());
    } else if ("deliveryComments".equals(fieldName)) {
      instance.setDeliveryComments(jsonParser.getValueAsString(null));
    } else if ("disbursementDetailsId".equals(fieldName)) {
      instance.setDisbursementDetailsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("disbursementRequestLocalId".equals(fieldName)) {
      instance.setDisbursementRequestLocalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("disbursementType".equals(fieldName)) {
      instance.setDisbursementType(jsonParser.getValueAsString(null));
    } else if ("failedReason".equals(fieldName)) {
      instance.setFailedReason(jsonParser.getValueAsString(null));
    } else if ("farmerCode".equals(fieldName)) {
      instance.setFarmerCode(jsonParser.getValueAsString(null));
    } else if ("elnoTorLocalId".equals(fieldName)) {
      instance.setElnoTorLocalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmerLocalId".equals(fieldName)) {
      instance.setFarmerLocalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmerName".equals(fieldName)) {
      instance.setFarmerName(jsonParser.getValueAsString(null));
    } else if ("itemCost".equals(fieldName)) {
      instance.setItemCost(jsonParser.getValueAsDouble());
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("itemName".equals(fieldName)) {
      instance.setItemName(jsonParser.getValueAsString(null));
    } else if ("ledgerHeadId".equals(fieldName)) {
      // Primitive int with no null test, so {"ledgerHeadId":null} sets 0; paymentModeId below
      // behaves the same way.
      instance.setLedgerHeadId(jsonParser.getValueAsInt());
    } else if ("mobileNumber".equals(fieldName)) {
      instance.setMobileNumber(jsonParser.getValueAsString(null));
    } else if ("moneyType".equals(fieldName)) {
      instance.setMoneyType(jsonParser.getValueAsString(null));
    } else if ("moneyTypeId".equals(fieldName)) {
      instance.setMoneyTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("paymentModeId".equals(fieldName)) {
      instance.setPaymentModeId(jsonParser.getValueAsInt());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getValueAsDouble());
    } else if ("quantityReturned".equals(fieldName)) {
      instance.setQuantityReturned(jsonParser.getValueAsDouble());
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplierLocalId".equals(fieldName)) {
      instance.setSupplierLocalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("userLedgerId".equals(fieldName)) {
      instance.setUserLedgerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Any key not matched above goes to the BaseEntity mapper; createdDate is caught earlier, so
      // it reaches this class's override of setCreatedDate.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * writeStartAndEnd is false when the caller has already opened the object, as this method does
   * itself when it calls the parent mapper; with true the output is a complete {...} value.
   */
  @Override
  public void serialize(InventoryItemObj object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings and boxed numbers are left out rather than written as JSON null, so parse
    // leaves them at their null defaults on the way back in.
    if (object.getCapturedDate() != null) {
      jsonGenerator.writeStringField("capturedDate", object.getCapturedDate());
    }
    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }
    if (object.getCreatedDate() != null) {
      jsonGenerator.writeStringField("createdDate", object.getCreatedDate());
    }
    // Primitive amounts are always written; an unset value appears as 0.0, so a round trip cannot
    // tell it from a real zero.
    jsonGenerator.writeNumberField("creditAmount", object.getCreditAmount());
    jsonGenerator.writeNumberField("debitAmount", object.getDebitAmount());
    if (object.getDeliveryComments() != null) {
      jsonGenerator.writeStringField("deliveryComments", object.getDeliveryComments());
    }
    if (object.getDisbursementDetailsId() != null) {
      jsonGenerator.writeNumberField("disbursementDetailsId", object.getDisbursementDetailsId());
    }
    if (object.getDisbursementRequestLocalId() != null) {
      jsonGenerator.writeNumberField("disbursementRequestLocalId", object.getDisbursementRequestLocalId());
    }
    if (object.getDisbursementType() != null) {
      jsonGenerator.writeStringField("disbursementType", object.getDisbursementType());
    }
    if (object.getFailedReason() != null) {
      jsonGenerator.writeStringField("failedReason", object.getFailedReason());
    }
    if (object.getFarmerCode() != null) {
      jsonGenerator.writeStringField("farmerCode", object.getFarmerCode());
    }
    if (object.getElnoTorLocalId() != null) {
      jsonGenerator.writeNumberField("elnoTorLocalId", object.getElnoTorLocalId());
    }
    if (object.getFarmerLocalId() != null) {
      jsonGenerator.writeNumberField("farmerLocalId", object.getFarmerLocalId());
    }
    if (object.getFarmerName() != null) {
      jsonGenerator.writeStringField("farmerName", object.getFarmerName());
    }
    jsonGenerator.writeNumberField("itemCost", object.getItemCost());
    if (object.getItemId() != null) {
      jsonGenerator.writeNumberField("itemId", object.getItemId());
    }
    if (object.getItemName() != null) {
      jsonGenerator.writeStringField("itemName", object.getItemName());
    }
    jsonGenerator.writeNumberField("ledgerHeadId", object.getLedgerHeadId());
    if (object.getMobileNumber() != null) {
      jsonGenerator.writeStringField("mobileNumber", object.getMobileNumber());
    }
    if (object.getMoneyType() != null) {
      jsonGenerator.writeStringField("moneyType", object.getMoneyType());
    }
    if (object.getMoneyTypeId() != null) {
      jsonGenerator.writeNumberField("moneyTypeId", object.getMoneyTypeId());
    }
    jsonGenerator.writeNumberField("paymentModeId", object.getPaymentModeId());
    jsonGenerator.writeNumberField("quantity", object.getQuantity());
    jsonGenerator.writeNumberField("quantityReturned", object.getQuantityReturned());
    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }
    if (object.getSupplierLocalId() != null) {
      jsonGenerator.writeNumberField("supplierLocalId", object.getSupplierLocalId());
    }
    if (object.getUserLedgerId() != null) {
      jsonGenerator.writeNumberField("userLedgerId", object.getUserLedgerId());
    }
    // Must run before writeEndObject so BaseEntity's fields land inside the same braces; passing
    // false stops the parent mapper from opening a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
