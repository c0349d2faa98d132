/*
 * Converts DisbursementRequest objects to and from JSON with the Jackson streaming parser and
 * generator, following LoganSquare's JsonMapper contract. parse walks the tokens of one JSON
 * object and hands each field name to parseField, which sets the matching property or passes the
 * name on to the TransactionEntity mapper for inherited fields. serialize writes this class's
 * properties and then lets the parent mapper append its fields into the same object. The opening
 * and closing braces are written only when writeStartAndEnd is true, so a subclass mapper can nest
 * these fields inside its own object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DisbursementRequest$$JsonObjectMapper extends JsonMapper<DisbursementRequest> {
  /**
   * Looked up once when the class loads and shared by all calls; both parseField and serialize
   * defer to it for anything declared on TransactionEntity.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public DisbursementRequest parse(JsonParser jsonParser) throws IOException {
    DisbursementRequest instance = new DisbursementRequest();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null instead of an instance; for example, a top-level
    // JSON null or an array is skipped whole and null is returned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, steps to its value and parses it; skipChildren then
    // consumes any object or array value that parseField left unread, so the next nextToken lands
    // on the following field name rather than inside a nested value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DisbursementRequest instance, String fieldName, JsonParser jsonParser) throws IOException {
    // JSON null becomes a Java null rather than 0; any other token is read with getIntValue, which
    // Jackson rejects with an exception when the token is not numeric.
    if ("actionedBy".equals(fieldName)) {
      instance.setActionedBy(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("approvedAmount".equals(fieldName)) {
      // Amounts are kept as text: getValueAsString(null) returns null for JSON null and turns a
      // number into its text, so 12.5 is stored as "12.5".
      instance.setApprovedAmount(jsonParser.getValueAsString(null));
    } else if ("approvedQuantity".equals(fieldName)) {
      // Quantities become Double, with JSON null kept as null in the same way as the integer
      // fields.
      instance.setApprovedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("approvedUnitId".equals(fieldName)) {
      instance.setApprovedUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("deliveryStatusId".equals(fieldName)) {
      instance.setDeliveryStatusId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("disbursementDetailsId".equals(fieldName)) {
      instance.setDisbursementDetailsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("disbursementRequestId".equals(fieldName)) {
      instance.setDisbursementRequestId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("disbursementTypeId".equals(fieldName)) {
      instance.setDisbursementTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("itemTypeId".equals(fieldName)) {
      instance.setItemTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("moneyTypeId".equals(fieldName)) {
      instance.setMoneyTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("rejectedReason".equals(fieldName)) {
      instance.setRejectedReason(jsonParser.getValueAsString(null));
    } else if ("requestedAmount".equals(fieldName)) {
      instance.setRequestedAmount(jsonParser.getValueAsString(null));
    } else if ("requestedQuantity".equals(fieldName)) {
      instance.setRequestedQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("requestedUnitId".equals(fieldName)) {
      instance.setRequestedUnitId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("statusId".equals(fieldName)) {
      instance.setStatusId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("supplier_id".equals(fieldName)) {
      instance.setSupplier_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean gives true for true, for a nonzero integer such as 1, or for the string
      // "true", and false for JSON null or 0; when the key is absent the field keeps its default
      // of true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else {
      // Names not listed above, including unknown ones, are left to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DisbursementRequest object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as JSON null, so parsing the output gives
    // them null again.
    if (object.getActionedBy() != null) {
      jsonGenerator.writeNumberField("actionedBy", object.getActionedBy());
    }
    if (object.getApprovedAmount() != null) {
      jsonGenerator.writeStringField("approvedAmount", object.getApprovedAmount());
    }
    if (object.getApprovedQuantity() != null) {
      jsonGenerator.writeNumberField("approvedQuantity", object.getApprovedQuantity());
    }
    if (object.getApprovedUnitId() != null) {
      jsonGenerator.writeNumberField("approvedUnitId", object.getApprovedUnitId());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }
    if (object.getDeliveryStatusId() != null) {
      jsonGenerator.writeNumberField("deliveryStatusId", object.getDeliveryStatusId());
    }
    if (object.getDisbursementDetailsId() != null) {
      jsonGenerator.writeNumberField("disbursementDetailsId", object.getDisbursementDetailsId());
    }
    if (object.getDisbursementRequestId() != null) {
      jsonGenerator.writeNumberField("disbursementRequestId", object.getDisbursementRequestId());
    }
    if (object.getDisbursementTypeId() != null) {
      jsonGenerator.writeNumberField("disbursementTypeId", object.getDisbursementTypeId());
    }
    if (object.getGeoId() != null) {
      jsonGenerator.writeNumberField("geoId", object.getGeoId());
    }
    if (object.getItemTypeId() != null) {
      jsonGenerator.writeNumberField("itemTypeId", object.getItemTypeId());
    }
    if (object.getMoneyTypeId() != null) {
      jsonGenerator.writeNumberField("moneyTypeId", object.getMoneyTypeId());
    }
    if (object.getRejectedReason() != null) {
      jsonGenerator.writeStringField("rejectedReason", object.getRejectedReason());
    }
    if (object.getRequestedAmount() != null) {
      jsonGenerator.writeStringField("requestedAmount", object.getRequestedAmount());
    }
    if (object.getRequestedQuantity() != null) {
      jsonGenerator.writeNumberField("requestedQuantity", object.getRequestedQuantity());
    }
    if (object.getRequestedUnitId() != null) {
      jsonGenerator.writeNumberField("requestedUnitId", object.getRequestedUnitId());
    }
    if (object.getStatusId() != null) {
      jsonGenerator.writeNumberField("statusId", object.getStatusId());
    }
    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }
    if (object.getSupplier_id() != null) {
      jsonGenerator.writeNumberField("supplier_id", object.getSupplier_id());
    }
    // synced is a primitive, so it is written every time, including when false.
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    if (object.getUserId() != null) {
      jsonGenerator.writeNumberField("userId", object.getUserId());
    }
    // Parent fields go inside the same object after this class's fields; passing false stops the
    // parent from opening a second object, and this call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
