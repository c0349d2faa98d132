/*
 * Converts LocationMasterDTO to and from JSON with Jackson's streaming parser and generator, for
 * thirteen keys that match the DTO's properties. parse checks that the input is an object, then
 * walks it key by key and calls parseField for each key, which sets one property through its
 * setter. Any other key goes to the BaseDTO mapper with the same instance. serialize writes each
 * non-null property as a key and value, then has the BaseDTO mapper add its own keys inside the
 * same braces, so this class writes the braces only once.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationMasterDTO$$JsonObjectMapper extends JsonMapper<LocationMasterDTO> {
  /**
   * Static, so it is looked up once when the class initializes and shared by all calls. parseField
   * falls back to it for unknown keys, and serialize calls it with false so it adds keys without
   * opening or closing an object.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public LocationMasterDTO parse(JsonParser jsonParser) throws IOException {
    // Created before the token check, so for non-object input it is discarded and the method
    // returns null instead.
    LocationMasterDTO instance = new LocationMasterDTO();
    // nextToken() is called here only while getCurrentToken() is null. When getCurrentToken() is already set, the parser is used from
    // where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // When the current token opens an array, skipChildren() moves past the whole array so the
      // caller's parser is left after the value; for a scalar or JSON null it does nothing. The
      // result is null, not an empty DTO.
      jsonParser.skipChildren();
      return null;
    }
    // The loop stops when nextToken() yields END_OBJECT. skipChildren() runs after every field, whether or not
    // parseField matched its name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the FIELD_NAME token onto its value, so parseField reads the value token
      // directly. Example: for {"geoId":7}, getCurrentName() gives geoId and this step puts the
      // parser on the number 7.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When a value is an array or object that parseField did not consume, this moves to its
      // closing token, so the next nextToken() reaches the following key and not something inside
      // that value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LocationMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("addressLine1".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string token and null for a JSON null. A
      // number or boolean comes back as its text, and an array or object gives null.
      instance.setAddressLine1(jsonParser.getValueAsString(null));
    } else if ("addressLine2".equals(fieldName)) {
      instance.setAddressLine2(jsonParser.getValueAsString(null));
    } else if ("contactPersonId".equals(fieldName)) {
      // Numeric keys are checked against VALUE_NULL first, so a JSON null leaves the field null
      // instead of reaching getValueAsInt(). String keys go through getValueAsString(null) with no such check.
      instance.setContactPersonId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("coordinates".equals(fieldName)) {
      instance.setCoordinates(jsonParser.getValueAsString(null));
    } else if ("geoId".equals(fieldName)) {
      // getValueAsInt() also converts a numeric string, so "12" becomes 12; text it cannot convert
      // gives 0, not null.
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("latitude".equals(fieldName)) {
      // getValueAsDouble() works the same way for doubles: a string it cannot parse, such as
      // "abc", becomes 0.0.
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("locationId".equals(fieldName)) {
      instance.setLocationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("locationTypeId".equals(fieldName)) {
      instance.setLocationTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("parentLocationId".equals(fieldName)) {
      instance.setParentLocationId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("pincode".equals(fieldName)) {
      instance.setPincode(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("synced".equals(fieldName)) {
      // A true token gives true; a string such as "yes" gives false, not null.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      // Every unmatched key, including keys that belong to BaseDTO, is passed on here with the
      // same instance and parser.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LocationMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Only the outermost call runs writeStartObject() before the fields and writeEndObject() after them. Nested calls pass
    // false.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property is left out, not written as a JSON null, so parsing this output leaves it
    // null again.
    if (object.getAddressLine1() != null) {
      String value = object.getAddressLine1();
      jsonGenerator.writeFieldName("addressLine1");
      jsonGenerator.writeString(value);
    }
    if (object.getAddressLine2() != null) {
      String value = object.getAddressLine2();
      jsonGenerator.writeFieldName("addressLine2");
      jsonGenerator.writeString(value);
    }
    if (object.getContactPersonId() != null) {
      // The Integer is unboxed to int only after the null check, which keeps the unboxing from
      // throwing NullPointerException.
      int value = object.getContactPersonId();
      jsonGenerator.writeFieldName("contactPersonId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getCoordinates() != null) {
      String value = object.getCoordinates();
      jsonGenerator.writeFieldName("coordinates");
      jsonGenerator.writeString(value);
    }
    if (object.getGeoId() != null) {
      int value = object.getGeoId();
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getLatitude() != null) {
      double value = object.getLatitude();
      jsonGenerator.writeFieldName("latitude");
      jsonGenerator.writeNumber(value);
    }
    if (object.getLocationId() != null) {
      int value = object.getLocationId();
      jsonGenerator.writeFieldName("locationId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getLocationTypeId() != null) {
      int value = object.getLocationTypeId();
      jsonGenerator.writeFieldName("locationTypeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getLongitude() != null) {
      double value = object.getLongitude();
      jsonGenerator.writeFieldName("longitude");
      jsonGenerator.writeNumber(value);
    }
    if (object.getName() != null) {
      String value = object.getName();
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(value);
    }
    if (object.getParentLocationId() != null) {
      int value = object.getParentLocationId();
      jsonGenerator.writeFieldName("parentLocationId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getPincode() != null) {
      int value = object.getPincode();
      jsonGenerator.writeFieldName("pincode");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    // BaseDTO's keys follow this class's thirteen keys inside the same object, because false tells
    // that mapper not to write braces of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
