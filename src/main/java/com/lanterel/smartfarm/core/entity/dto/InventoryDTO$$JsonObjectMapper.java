/*
 * Converts InventoryDTO to and from JSON through LoganSquare's JsonMapper contract, using a
 * streaming Jackson parser and generator. parse checks that it is positioned on an object and then
 * walks it key by key, handing each key and its value to parseField. parseField sets the matching
 * property, and it passes any key it does not list to the BaseDTO mapper. serialize writes this
 * class's non-null properties and then lets the BaseDTO mapper add its own, so the result is one
 * flat JSON object. Keys must match the strings below exactly, or they go to the parent mapper
 * instead.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class InventoryDTO$$JsonObjectMapper extends JsonMapper<InventoryDTO> {
  /**
   * Looked up once when the class loads and shared by all calls; it takes every key parseField
   * does not list and writes BaseDTO's properties, so parent and subclass data share one JSON
   * object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public InventoryDTO parse(JsonParser jsonParser) throws IOException {
    InventoryDTO instance = new InventoryDTO();
    // A parser that has not been advanced has no current token yet, so it is moved onto the first
    // one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as an array or a bare number, yields null; skipChildren steps
    // over an array's contents first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a value was a nested object or array that parseField left unread, this skips to its
      // end, so the next nextToken lands on the following key; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InventoryDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // JSON null sets the property to null; otherwise getIntValue reads the number, so 7 gives 7
    // and 7.9 is truncated to 7, while a string value or an out-of-range number makes Jackson
    // throw.
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("dateOfEntry".equals(fieldName)) {
      instance.setDateOfEntry(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getLongValue()) : null);
    } else if ("inventoryId".equals(fieldName)) {
      instance.setInventoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("itemId".equals(fieldName)) {
      instance.setItemId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("locationId".equals(fieldName)) {
      instance.setLocationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("locationMaster_id".equals(fieldName)) {
      instance.setLocationMaster_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("parentInventoryId".equals(fieldName)) {
      instance.setParentInventoryId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("processId".equals(fieldName)) {
      instance.setProcessId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("quantity".equals(fieldName)) {
      // getDoubleValue also accepts integers, so a quantity of 12 is stored as 12.0.
      instance.setQuantity(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("quantityBalance".equals(fieldName)) {
      instance.setQuantityBalance(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getDoubleValue()) : null);
    } else if ("sKUType_id".equals(fieldName)) {
      instance.setsKUType_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(InventoryDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The caller passes false when it has already opened the object, as this method does for the
    // parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A property is written only when it is non-null, so a null id produces no key at all, and
    // parsing that output back leaves it null.
    if (object.getCompanyId() != null) {
      jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    }
    if (object.getDateOfEntry() != null) {
      jsonGenerator.writeNumberField("dateOfEntry", object.getDateOfEntry());
    }
    if (object.getInventoryId() != null) {
      jsonGenerator.writeNumberField("inventoryId", object.getInventoryId());
    }
    if (object.getItemId() != null) {
      jsonGenerator.writeNumberField("itemId", object.getItemId());
    }
    if (object.getLocationId() != null) {
      jsonGenerator.writeNumberField("locationId", object.getLocationId());
    }
    if (object.getLocationMaster_id() != null) {
      jsonGenerator.writeNumberField("locationMaster_id", object.getLocationMaster_id());
    }
    if (object.getParentInventoryId() != null) {
      jsonGenerator.writeNumberField("parentInventoryId", object.getParentInventoryId());
    }
    if (object.getProcessId() != null) {
      jsonGenerator.writeNumberField("processId", object.getProcessId());
    }
    if (object.getQuantity() != null) {
      jsonGenerator.writeNumberField("quantity", object.getQuantity());
    }
    if (object.getQuantityBalance() != null) {
      jsonGenerator.writeNumberField("quantityBalance", object.getQuantityBalance());
    }
    if (object.getsKUType_id() != null) {
      jsonGenerator.writeNumberField("sKUType_id", object.getsKUType_id());
    }
    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }

    // Passing false makes the parent write into the object opened above instead of starting a
    // nested one; its fields come after this class's fields.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
