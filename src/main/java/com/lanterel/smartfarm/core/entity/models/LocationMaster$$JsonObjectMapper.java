/*
 * Converts LocationMaster objects to and from JSON using Jackson's streaming parser and generator.
 * parse walks one JSON object key by key and hands each value to parseField. parseField either
 * sets the matching property or passes the key to the TransactionEntity mapper for inherited
 * properties. serialize writes this class's properties first and then has the same parent mapper
 * append the inherited ones, so the output is one flat object rather than a nested one.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationMaster$$JsonObjectMapper extends JsonMapper<LocationMaster> {
/**
 * Superclass mapper, looked up once when this class loads; parseField and serialize both hand
 * inherited properties to it.
 */
public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public LocationMaster parse(JsonParser jsonParser) throws IOException {
    // Created before the token check, so field defaults apply to every key the JSON leaves out,
    // such as synced staying true.
    LocationMaster instance = new LocationMaster();
    // A parser that has not been advanced yet has no current token, so step onto the first one
    // before testing for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any other top-level value, such as an array or a number, is skipped whole, and the caller
      // gets null instead of an exception.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Does nothing for a scalar; for an object or array that parseField left unread, it jumps to
      // the matching end. For example, {"x":{"a":1},"locationId":7} still sets locationId to 7.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LocationMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match case-sensitively. Jackson's getValueAs methods return their default (null, 0, 0.0
    // or false) when a value cannot be converted, so a JSON null for latitude gives 0.0.
    if ("addressLine1".equals(fieldName)) {
      instance.setAddressLine1(jsonParser.getValueAsString(null));
    } else if ("addressLine2".equals(fieldName)) {
      instance.setAddressLine2(jsonParser.getValueAsString(null));
    } else if ("contactPersonId".equals(fieldName)) {
      instance.setContactPersonId(jsonParser.getValueAsInt());
    } else if ("coordinates".equals(fieldName)) {
      instance.setCoordinates(jsonParser.getValueAsString(null));
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getValueAsDouble());
    } else if ("locationId".equals(fieldName)) {
      instance.setLocationId(jsonParser.getValueAsInt());
    } else if ("locationTypeId".equals(fieldName)) {
      instance.setLocationTypeId(jsonParser.getValueAsInt());
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsDouble());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("parentLocationId".equals(fieldName)) {
      instance.setParentLocationId(jsonParser.getValueAsInt());
    } else if ("pincode".equals(fieldName)) {
      instance.setPincode(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else{
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LocationMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False when this is called for an object already opened by the caller, so only the outermost
    // call writes the braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted, and parsing the output back leaves them null; numbers and the flag
    // are always written, 0 and false included.
    if (object.getAddressLine1() != null) {
      jsonGenerator.writeStringField("addressLine1", object.getAddressLine1());
    }
    if (object.getAddressLine2() != null) {
      jsonGenerator.writeStringField("addressLine2", object.getAddressLine2());
    }
    jsonGenerator.writeFieldName("contactPersonId");
    jsonGenerator.writeNumber(object.getContactPersonId());
    if (object.getCoordinates() != null) {
      jsonGenerator.writeStringField("coordinates", object.getCoordinates());
    }
    jsonGenerator.writeFieldName("geoId");
    jsonGenerator.writeNumber(object.getGeoId());
    jsonGenerator.writeFieldName("latitude");
    jsonGenerator.writeNumber(object.getLatitude());
    jsonGenerator.writeFieldName("locationId");
    jsonGenerator.writeNumber(object.getLocationId());
    jsonGenerator.writeFieldName("locationTypeId");
    jsonGenerator.writeNumber(object.getLocationTypeId());
    jsonGenerator.writeFieldName("longitude");
    jsonGenerator.writeNumber(object.getLongitude());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeFieldName("parentLocationId");
    jsonGenerator.writeNumber(object.getParentLocationId());
    jsonGenerator.writeFieldName("pincode");
    jsonGenerator.writeNumber(object.getPincode());
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(object.isSynced());
    // Appends the inherited properties into the object still open here; passing false stops the
    // parent from opening a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
