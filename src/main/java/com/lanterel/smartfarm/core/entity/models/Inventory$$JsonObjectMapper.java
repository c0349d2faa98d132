/*
 * Reads and writes Inventory as JSON, where every field is a primitive. parse calls parseField for
 * each key of one object and passes keys it does not know to the TransactionEntity mapper, so
 * inherited fields are filled in the same pass. serialize always writes all thirteen Inventory
 * fields and then has the TransactionEntity mapper add its own fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Inventory$$JsonObjectMapper extends JsonMapper<Inventory> {
  /**
   * Handles keys that are not matched below and writes the inherited fields. It is resolved once,
   * at class load.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public Inventory parse(JsonParser jsonParser) throws IOException {
    Inventory instance = new Inventory();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever object or array was left unread, such as one under a key that no handler
      // consumed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Inventory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // There is no null check here, unlike in the nullable models. getValueAsInt turns JSON null,
      // or a string like "x", into 0, so "companyId": null stores 0.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("dateOfEntry".equals(fieldName)) {
      // Read as a long, so values beyond the int range, such as 3000000000, are kept whole.
      instance.setDateOfEntry(jsonParser.getValueAsLong());
    } else if ("inventoryId".equals(fieldName)) {
      instance.setInventoryId(jsonParser.getValueAsInt());
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getValueAsInt());
    } else if ("locationId".equals(fieldName)) {
      instance.setLocationId(jsonParser.getValueAsInt());
    } else if ("locationMaster_id".equals(fieldName)) {
      instance.setLocationMaster_id(jsonParser.getValueAsInt());
    } else if ("parentInventoryId".equals(fieldName)) {
      instance.setParentInventoryId(jsonParser.getValueAsInt());
    } else if ("processId".equals(fieldName)) {
      instance.setProcessId(jsonParser.getValueAsInt());
    } else if ("quantity".equals(fieldName)) {
      instance.setQuantity(jsonParser.getValueAsDouble());
    } else if ("quantityBalance".equals(fieldName)) {
      instance.setQuantityBalance(jsonParser.getValueAsDouble());
    } else if ("sKUType_id".equals(fieldName)) {
      instance.setsKUType_id(jsonParser.getValueAsInt());
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean turns JSON null into false, so "synced": null clears the flag. A missing
      // key leaves the field at its default of true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Inventory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Every field is written even when it is 0 or false. The output therefore always carries all
    // thirteen keys, and a reader cannot tell an unset value from a real zero.
    int value1 = object.getCompanyId();
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(value1);

    long value2 = object.getDateOfEntry();
    jsonGenerator.writeFieldName("dateOfEntry");
    jsonGenerator.writeNumber(value2);

    int value3 = object.getInventoryId();
    jsonGenerator.writeFieldName("inventoryId");
    jsonGenerator.writeNumber(value3);

    int value4 = object.getItemId();
    jsonGenerator.writeFieldName("itemId");
    jsonGenerator.writeNumber(value4);

    int value5 = object.getLocationId();
    jsonGenerator.writeFieldName("locationId");
    jsonGenerator.writeNumber(value5);

    int value6 = object.getLocationMaster_id();
    jsonGenerator.writeFieldName("locationMaster_id");
    jsonGenerator.writeNumber(value6);

    int value7 = object.getParentInventoryId();
    jsonGenerator.writeFieldName("parentInventoryId");
    jsonGenerator.writeNumber(value7);

    int value8 = object.getProcessId();
    jsonGenerator.writeFieldName("processId");
    jsonGenerator.writeNumber(value8);

    double value9 = object.getQuantity();
    jsonGenerator.writeFieldName("quantity");
    jsonGenerator.writeNumber(value9);

    double value10 = object.getQuantityBalance();
    jsonGenerator.writeFieldName("quantityBalance");
    jsonGenerator.writeNumber(value10);

    int value11 = object.getsKUType_id();
    jsonGenerator.writeFieldName("sKUType_id");
    jsonGenerator.writeNumber(value11);

    int value12 = object.getSupplierId();
    jsonGenerator.writeFieldName("supplierId");
    jsonGenerator.writeNumber(value12);

    // Read through isSynced, which Inventory overrides to return its own synced field.
    boolean value13 = object.isSynced();
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(value13);

    // Passing false keeps the parent from writing its own braces, so the TransactionEntity fields
    // follow the Inventory fields in one object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) jsonGenerator.writeEndObject();
  }
}
