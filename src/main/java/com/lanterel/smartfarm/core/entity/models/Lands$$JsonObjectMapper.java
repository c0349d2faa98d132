/*
 * Converts Lands objects to and from JSON for LoganSquare by streaming Jackson tokens. parse walks
 * one JSON object key by key and hands each key to parseField, which sets the matching Lands
 * property and passes any key it does not list to the TransactionEntity mapper, so inherited
 * properties are filled in too. serialize writes this class's properties in a fixed alphabetical
 * key order, then lets the TransactionEntity mapper append its own fields into the same object.
 * Keys are the lowerCamel property names, not the TC_ column names declared on Lands.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Lands$$JsonObjectMapper extends JsonMapper<Lands> {
  /**
   * Looked up once when the class loads and shared by every call; it handles the inherited keys in
   * both directions, so both parseField and serialize depend on it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public Lands parse(JsonParser jsonParser) throws IOException {
    Lands instance = new Lands();
    // When the parser has not been advanced yet, step onto the first token so the START_OBJECT
    // check below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or an array, yields null; skipChildren consumes an
    // array's contents so the caller's parser stays aligned, and does nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves to its value and lets parseField consume it; skipChildren then
    // skips a nested object or array value that parseField left unread, so an unhandled nested
    // value does not derail the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Lands instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("farmerId".equals(fieldName)) {
      // farmerId is an Integer, so a JSON null keeps it null; farmer_id below is a primitive, and
      // getValueAsInt turns null or non-numeric text into 0, e.g. "farmer_id": null stores 0.
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getValueAsInt());
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("gpsTime".equals(fieldName)) {
      instance.setGpsTime(jsonParser.getValueAsLong());
    } else if ("irrigatedArea".equals(fieldName)) {
      instance.setIrrigatedArea(jsonParser.getValueAsString(null));
    } else if ("irrigationTypeId".equals(fieldName)) {
      instance.setIrrigationTypeId(jsonParser.getValueAsInt());
    } else if ("landAddress".equals(fieldName)) {
      instance.setLandAddress(jsonParser.getValueAsString(null));
    } else if ("landId".equals(fieldName)) {
      // Same null handling as farmerId: landId stays null when the value is JSON null instead of
      // becoming 0.
      instance.setLandId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("landName".equals(fieldName)) {
      instance.setLandName(jsonParser.getValueAsString(null));
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getValueAsString(null));
    } else if ("leased".equals(fieldName)) {
      // getValueAsBoolean gives false for null or unconvertible values, so "leased": null clears
      // the flag.
      instance.setLeased(jsonParser.getValueAsBoolean());
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsString(null));
    } else if ("ownerName".equals(fieldName)) {
      instance.setOwnerName(jsonParser.getValueAsString(null));
    } else if ("soilTypeId".equals(fieldName)) {
      instance.setSoilTypeId(jsonParser.getValueAsInt());
    } else if ("surveyNumber".equals(fieldName)) {
      instance.setSurveyNumber(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      // An explicit "synced": null sets false, overriding the field's true default; only an absent
      // key keeps it true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("taluka".equals(fieldName)) {
      instance.setTaluka(jsonParser.getValueAsString(null));
    } else if ("usableArea".equals(fieldName)) {
      instance.setUsableArea(jsonParser.getValueAsString(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsInt());
    } else if ("village".equals(fieldName)) {
      instance.setVillage(jsonParser.getValueAsString(null));
    } else {
      // Keys not listed above go to the TransactionEntity mapper with this same instance, so it
      // sets inherited state on the object being built.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Lands object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields inside an object it already opened, as this
    // method does with the parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null String and Integer properties are omitted rather than written as JSON null, so parsing
    // the output leaves them null again.
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
    }
    // Primitive properties are always written, so an unset value goes out as 0 or false.
    jsonGenerator.writeNumberField("farmer_id", object.getFarmer_id());
    jsonGenerator.writeNumberField("geoId", object.getGeoId());
    jsonGenerator.writeNumberField("gpsTime", object.getGpsTime());
    if (object.getIrrigatedArea() != null) {
      jsonGenerator.writeStringField("irrigatedArea", object.getIrrigatedArea());
    }
    jsonGenerator.writeNumberField("irrigationTypeId", object.getIrrigationTypeId());
    if (object.getLandAddress() != null) {
      jsonGenerator.writeStringField("landAddress", object.getLandAddress());
    }
    if (object.getLandId() != null) {
      jsonGenerator.writeNumberField("landId", object.getLandId());
    }
    if (object.getLandName() != null) {
      jsonGenerator.writeStringField("landName", object.getLandName());
    }
    // getLatitude and getLongitude report an empty string as null, so a blank coordinate is
    // dropped: latitude "" writes no latitude key at all.
    if (object.getLatitude() != null) {
      jsonGenerator.writeStringField("latitude", object.getLatitude());
    }
    jsonGenerator.writeBooleanField("leased", object.isLeased());
    if (object.getLongitude() != null) {
      jsonGenerator.writeStringField("longitude", object.getLongitude());
    }
    if (object.getOwnerName() != null) {
      jsonGenerator.writeStringField("ownerName", object.getOwnerName());
    }
    jsonGenerator.writeNumberField("soilTypeId", object.getSoilTypeId());
    if (object.getSurveyNumber() != null) {
      jsonGenerator.writeStringField("surveyNumber", object.getSurveyNumber());
    }
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    if (object.getTaluka() != null) {
      jsonGenerator.writeStringField("taluka", object.getTaluka());
    }
    if (object.getUsableArea() != null) {
      jsonGenerator.writeStringField("usableArea", object.getUsableArea());
    }
    jsonGenerator.writeNumberField("userId", object.getUserId());
    if (object.getVillage() != null) {
      jsonGenerator.writeStringField("village", object.getVillage());
    }
    // The parent's fields follow this class's fields in the same object; false stops it from
    // opening or closing an object of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
