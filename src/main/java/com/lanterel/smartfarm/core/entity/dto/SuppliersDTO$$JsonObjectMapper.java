/*
 * Converts between JSON objects and SuppliersDTO using Jackson's streaming parser and generator
 * under LoganSquare. parse walks the object's fields and hands each one to parseField, which sets
 * a matching property or forwards other names to the BaseDTO mapper. serialize writes each
 * non-null property, then has the same BaseDTO mapper add its fields to the same object. The
 * shared static parentObjectMapper carries inherited properties in both directions.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SuppliersDTO$$JsonObjectMapper extends JsonMapper<SuppliersDTO> {
  /**
   * Looked up once when the class loads; parseField and serialize both use it, so BaseDTO's fields
   * are not repeated here.
   */
  public static final JsonMapper<com.lanterel.smartfarm.core.entity.metadata.BaseDTO> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.metadata.BaseDTO.class);

  @Override
  public SuppliersDTO parse(JsonParser jsonParser) throws IOException {
    SuppliersDTO instance = new SuppliersDTO();
    // A fresh parser has no current token yet, so it is advanced once. Parsing can then start
    // either at the beginning of a stream or on an already positioned nested object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or a JSON null, is skipped whole and parse
    // returns null instead of a partly filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array that parseField left unread, so the next turn starts
      // at a field name; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SuppliersDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("contactNo".equals(fieldName)) {
      instance.setContactNo(jsonParser.getValueAsString(null));
    } else if ("farmerId".equals(fieldName)) {
      // The VALUE_NULL check keeps a JSON null as a null Integer. Otherwise getValueAsInt coerces
      // the value, so "12" gives 12 and an unparseable value gives 0.
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplierName".equals(fieldName)) {
      instance.setSupplierName(jsonParser.getValueAsString(null));
    } else if ("supplierTypeId".equals(fieldName)) {
      instance.setSupplierTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      // Names not matched above, including BaseDTO's own fields, are handed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SuppliersDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are omitted rather than written as JSON null. The check also guards the
    // unboxing into int and boolean below.
    if (object.getClientId() != null) {
      String lclientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lclientId);
    }
    if (object.getContactNo() != null) {
      String lcontactNo = object.getContactNo();
      jsonGenerator.writeFieldName("contactNo");
      jsonGenerator.writeString(lcontactNo);
    }
    if (object.getFarmerId() != null) {
      int lfarmerId = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(lfarmerId);
    }
    if (object.getGeoId() != null) {
      int lgeoId = object.getGeoId();
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(lgeoId);
    }
    if (object.getSupplierId() != null) {
      int lsupplierId = object.getSupplierId();
      jsonGenerator.writeFieldName("supplierId");
      jsonGenerator.writeNumber(lsupplierId);
    }
    if (object.getSupplierName() != null) {
      String lsupplierName = object.getSupplierName();
      jsonGenerator.writeFieldName("supplierName");
      jsonGenerator.writeString(lsupplierName);
    }
    if (object.getSupplierTypeId() != null) {
      int lsupplierTypeId = object.getSupplierTypeId();
      jsonGenerator.writeFieldName("supplierTypeId");
      jsonGenerator.writeNumber(lsupplierTypeId);
    }
    if (object.getSynced() != null) {
      boolean lsynced = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(lsynced);
    }
    // Passing false makes the parent write its fields into this object instead of opening its own,
    // so this call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
