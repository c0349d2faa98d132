/*
 * Converts LocationTypeMaster objects to and from JSON with Jackson's streaming API. parse walks
 * one object and passes each key to parseField, which sets a known property or hands the key to
 * the BaseEntity mapper. serialize writes this class's properties and then lets that mapper append
 * the inherited ones into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationTypeMaster$$JsonObjectMapper extends JsonMapper<LocationTypeMaster> {
/**
 * Superclass mapper, looked up once when this class loads; it receives unknown keys and writes
 * inherited properties.
 */
public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public LocationTypeMaster parse(JsonParser jsonParser) throws IOException {
    LocationTypeMaster instance = new LocationTypeMaster();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A top-level value that is not an object is skipped whole and yields null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array that parseField left unread, so the loop resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LocationTypeMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("commentsTrn".equals(fieldName)) {
      instance.setCommentsTrn(jsonParser.getValueAsString(null));
    } else if ("locationTypeDesc".equals(fieldName)) {
      instance.setLocationTypeDesc(jsonParser.getValueAsString(null));
    } else if ("locationTypeDescTrn".equals(fieldName)) {
      instance.setLocationTypeDescTrn(jsonParser.getValueAsString(null));
    } else if ("locationTypeId".equals(fieldName)) {
      // The primary key; a missing value leaves it at 0, and an unconvertible one sets it to 0.
      instance.setLocationTypeId(jsonParser.getValueAsInt());
    } else{
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LocationTypeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getComments() != null) {
      jsonGenerator.writeStringField("comments", object.getComments());
    }
    if (object.getCommentsTrn() != null) {
      jsonGenerator.writeStringField("commentsTrn", object.getCommentsTrn());
    }
    if (object.getLocationTypeDesc() != null) {
      jsonGenerator.writeStringField("locationTypeDesc", object.getLocationTypeDesc());
    }
    // Goes through the fallback getter, so this key is written whenever either description is set.
    // For example, with locationTypeDesc "Field" and locationTypeDescTrn "", the output holds
    // "locationTypeDescTrn":"Field", and parsing that back stores "Field" in locationTypeDescTrn.
    if (object.getLocationTypeDescTrn() != null) {
      jsonGenerator.writeStringField("locationTypeDescTrn", object.getLocationTypeDescTrn());
    }
    jsonGenerator.writeFieldName("locationTypeId");
    jsonGenerator.writeNumber(object.getLocationTypeId());
    // Appends the BaseEntity properties into the still-open object; false keeps it from opening
    // its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
