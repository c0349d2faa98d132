/*
 * Converts LocationTypeMasterDTO to and from JSON using the same steps as the location mapper in
 * this package. parse makes sure the input starts with an object, loops over its keys until
 * END_OBJECT and lets parseField fill five properties. Any other key goes to the BaseDTO mapper.
 * serialize writes the non-null properties and then lets the BaseDTO mapper add its keys inside
 * the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationTypeMasterDTO$$JsonObjectMapper extends JsonMapper<LocationTypeMasterDTO> {
  /**
   * Looked up once when the class initializes; used both as the fallback in parseField and to
   * append inherited keys in serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public LocationTypeMasterDTO parse(JsonParser jsonParser) throws IOException {
    LocationTypeMasterDTO instance = new LocationTypeMasterDTO();
    // A parser that has not read any token yet has none; one step forward puts it on the first
    // token, which must be START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Input such as a JSON array, string or null gives null, and the caller gets no DTO.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren() follows each field's parseField, including keys handed on to the BaseDTO mapper.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LocationTypeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comments".equals(fieldName)) {
      // A JSON null or a missing key leaves the property null; a number here would be stored as
      // its text.
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("commentsTrn".equals(fieldName)) {
      instance.setCommentsTrn(jsonParser.getValueAsString(null));
    } else if ("locationTypeDesc".equals(fieldName)) {
      instance.setLocationTypeDesc(jsonParser.getValueAsString(null));
    } else if ("locationTypeDescTrn".equals(fieldName)) {
      instance.setLocationTypeDescTrn(jsonParser.getValueAsString(null));
    } else if ("locationTypeId".equals(fieldName)) {
      // Only locationTypeId is checked against VALUE_NULL. The four string keys go straight
      // through getValueAsString(null).
      instance.setLocationTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else {
      // Keys are matched with case-sensitive equals, so "LocationTypeId" would also end up here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LocationTypeMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Only non-null properties are written, so a property that was null before serializing is left
    // out of the output.
    if (object.getComments() != null) {
      String value = object.getComments();
      jsonGenerator.writeFieldName("comments");
      jsonGenerator.writeString(value);
    }
    if (object.getCommentsTrn() != null) {
      String value = object.getCommentsTrn();
      jsonGenerator.writeFieldName("commentsTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getLocationTypeDesc() != null) {
      String value = object.getLocationTypeDesc();
      jsonGenerator.writeFieldName("locationTypeDesc");
      jsonGenerator.writeString(value);
    }
    if (object.getLocationTypeDescTrn() != null) {
      String value = object.getLocationTypeDescTrn();
      jsonGenerator.writeFieldName("locationTypeDescTrn");
      jsonGenerator.writeString(value);
    }
    if (object.getLocationTypeId() != null) {
      // Unboxed only after the null check above, so this conversion never meets null.
      int value = object.getLocationTypeId();
      jsonGenerator.writeFieldName("locationTypeId");
      jsonGenerator.writeNumber(value);
    }
    // false makes the BaseDTO mapper write its keys into the object already opened here, without
    // adding braces of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
