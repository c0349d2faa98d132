/*
 * Converts DisbursementDelivery objects to and from JSON as a LoganSquare JsonMapper, using
 * Jackson's streaming parser and generator. parse reads one JSON object key by key and hands each
 * value to parseField. parseField sets the matching property, or passes any key it does not
 * recognise to the TransactionEntity mapper, so inherited properties are read from the same
 * object. serialize writes this class's properties and then has the parent mapper append its own
 * properties inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DisbursementDelivery$$JsonObjectMapper extends JsonMapper<DisbursementDelivery> {
  /**
   * Superclass mapper, looked up once when this class loads; both parseField and serialize
   * delegate inherited properties to it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public DisbursementDelivery parse(JsonParser jsonParser) throws IOException {
    DisbursementDelivery instance = new DisbursementDelivery();
    // Advance to the first token if parsing has not started yet
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object (an array, a scalar or JSON null) is skipped whole and yields
    // null, not an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name; the loop stops at this object's own END_OBJECT because
    // nested values are consumed by skipChildren below.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves onto the value so that parseField reads the value and not the key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An object or array value that parseField left unread is jumped over here, so the next
      // nextToken lands on the following key; for scalars this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DisbursementDelivery instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively against JSON names, which differ from the entity's column
    // names (for example "clientId" against column "ClientId"). getValueAsString(null) gives null
    // for a JSON null.
    if ("TransactionDate".equals(fieldName)) {
      instance.setTransactionDate(jsonParser.getValueAsString(null));
    } else if ("TransactionId".equals(fieldName)) {
      instance.setTransactionId(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("deliveryComments".equals(fieldName)) {
      instance.setDeliveryComments(jsonParser.getValueAsString(null));
    } else if ("deliveryStatusId".equals(fieldName)) {
      // A JSON null becomes null rather than 0. Other values go through getValueAsInt, so the
      // string "7" gives 7 and a value it cannot convert gives 0.
      instance.setDeliveryStatusId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("disbursementDeliveryId".equals(fieldName)) {
      instance.setDisbursementDeliveryId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("disbursementDetailsId".equals(fieldName)) {
      instance.setDisbursementDetailsId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("failureReason".equals(fieldName)) {
      instance.setFailureReason(jsonParser.getValueAsString(null));
    } else if ("supplierLedgerId".equals(fieldName)) {
      instance.setSupplierLedgerId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("supplierLedger_id".equals(fieldName)) {
      instance.setSupplierLedger_id((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("synced".equals(fieldName)) {
      // There is no null branch here: a JSON null or an unconvertible value yields false,
      // replacing the entity's default of true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("userLedgerId".equals(fieldName)) {
      instance.setUserLedgerId((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("userLedger_id".equals(fieldName)) {
      instance.setUserLedger_id((jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else {
      // Keys this class does not know go to the superclass mapper; the skipChildren in parse keeps
      // the parser aligned whatever that mapper reads.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DisbursementDelivery object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false the caller has already opened the object and will close it, as this
    // method itself does when it calls the parent mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null reference is left out instead of being written as JSON null, so after a round trip
    // parse leaves that property at its default.
    if (object.getTransactionDate() != null) {
      String value = object.getTransactionDate();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("TransactionDate");
      generator.writeString(value);
    }
    if (object.getTransactionId() != null) {
      String value = object.getTransactionId();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("TransactionId");
      generator.writeString(value);
    }
    if (object.getClientId() != null) {
      String value = object.getClientId();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("clientId");
      generator.writeString(value);
    }
    if (object.getDeliveryComments() != null) {
      String value = object.getDeliveryComments();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("deliveryComments");
      generator.writeString(value);
    }
    if (object.getDeliveryStatusId() != null) {
      // Unboxing to int happens only after the null check, so a missing id is never written as 0.
      int value = object.getDeliveryStatusId();
      jsonGenerator.writeFieldName("deliveryStatusId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDisbursementDeliveryId() != null) {
      int value = object.getDisbursementDeliveryId();
      jsonGenerator.writeFieldName("disbursementDeliveryId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getDisbursementDetailsId() != null) {
      int value = object.getDisbursementDetailsId();
      jsonGenerator.writeFieldName("disbursementDetailsId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFailureReason() != null) {
      String value = object.getFailureReason();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("failureReason");
      generator.writeString(value);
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
      // synced is primitive and is always written. For example, an object with only clientId "c1"
      // set gives {"clientId":"c1","synced":true, followed by the parent's keys}.
      boolean value1 = object.isSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value1);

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

    // The parent's keys are written after this class's keys, inside the same object because
    // writeStartAndEnd is false; the closing brace follows them.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
