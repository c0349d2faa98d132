/*
 * Converts Suppliers objects to and from JSON with the LoganSquare mapper API over Jackson
 * streaming tokens. parse walks one JSON object and hands each field name and its value token to
 * parseField. parseField fills the supplier fields it knows and passes any other name to the
 * TransactionEntity mapper. serialize writes the supplier fields, leaving out null ones, then has
 * the parent mapper add its fields inside the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class Suppliers$$JsonObjectMapper extends JsonMapper<Suppliers> {
  /**
   * Mapper for the superclass, looked up once when this class loads and shared by every call;
   * parseField and serialize both rely on it for the inherited fields.
   */
  public static final com.bluelinelabs.logansquare.JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
  
  @Override
  public Suppliers parse(JsonParser jsonParser) throws IOException {
    Suppliers instance = new Suppliers();
    // A parser that has not been advanced yet has no current token, so it steps once to let the
    // check below see the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An array, scalar or JSON null is skipped whole and gives null rather than a half-filled
    // Suppliers.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token to its value, which parseField reads as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField did not consume, this moves past it so
      // the next nextToken lands on a field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Suppliers instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("contactNo".equals(fieldName)) {
      instance.setContactNo(jsonParser.getValueAsString(null));
    } else if ("farmerId".equals(fieldName)) {
      // An explicit JSON null keeps the Integer null, while any other token goes through
      // getValueAsInt, so "12" gives 12 and an unconvertible value gives 0.
      instance.setFarmerId(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplierId".equals(fieldName)) {
      instance.setSupplierId(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("supplierName".equals(fieldName)) {
      instance.setSupplierName(jsonParser.getValueAsString(null));
    } else if ("supplierTypeId".equals(fieldName)) {
      instance.setSupplierTypeId(jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean gives false for null or unconvertible tokens, so a missing key keeps the
      // default true but "synced": null sets false.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Any name not matched above, including unknown keys, is left to the TransactionEntity
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Suppliers object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so parsing the output back leaves them null again.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getContactNo() != null) {
      jsonGenerator.writeStringField("contactNo", object.getContactNo());
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
    }
    if (object.getGeoId() != null) {
      jsonGenerator.writeNumberField("geoId", object.getGeoId());
    }
    if (object.getSupplierId() != null) {
      jsonGenerator.writeNumberField("supplierId", object.getSupplierId());
    }
    if (object.getSupplierName() != null) {
      jsonGenerator.writeStringField("supplierName", object.getSupplierName());
    }
    if (object.getSupplierTypeId() != null) {
      jsonGenerator.writeNumberField("supplierTypeId", object.getSupplierTypeId());
    }
    // synced is a primitive, so it is written on every call.
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    // Passing false makes the parent write its fields into this object without its own braces; it
    // must run before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
