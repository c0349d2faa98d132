/*
 * Converts SatelliteDataDTO to and from JSON objects with Jackson's streaming parser and
 * generator. parse walks one object's keys and passes each value to parseField, which calls the
 * matching setter. serialize reads the getters and writes only the non-null values, so an absent
 * key and a JSON null both come back as null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SatelliteDataDTO$$JsonObjectMapper extends JsonMapper<SatelliteDataDTO> {
  /**
   * Returns null, not an empty instance, when the current value is not an object; skipChildren
   * first steps over it if it is an array. Inside the loop, skipChildren after parseField moves
   * past an object or array under an unknown key, such as "extra": [1, 2], so the next iteration
   * starts on a key.
   */
  @Override
  public SatelliteDataDTO parse(JsonParser jsonParser) throws IOException {
    SatelliteDataDTO instance = new SatelliteDataDTO();
    // Only a parser with no current token yet is advanced; a parser already placed on a nested
    // object is read from where it stands.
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SatelliteDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("NDVI".equals(fieldName)) {
      instance.setNDVI(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("parcel".equals(fieldName)) {
      instance.setParcel(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("rasterDate".equals(fieldName)) {
      instance.setRasterDate(jsonParser.getValueAsString(null));
    } else if ("rasterId".equals(fieldName)) {
      instance.setRasterId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  /**
   * With writeStartAndEnd false, only the key-value pairs are written, into an object the caller
   * has already opened. Keys come out in this fixed order, whatever order parse saw them in.
   */
  @Override
  public void serialize(SatelliteDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getNDVI() != null) {
      Double lNDVI = object.getNDVI();
      jsonGenerator.writeFieldName("NDVI");
      jsonGenerator.writeNumber(lNDVI.doubleValue());
    }
    if (object.getParcel() != null) {
      Integer lparcel = object.getParcel();
      jsonGenerator.writeFieldName("parcel");
      jsonGenerator.writeNumber(lparcel.intValue());
    }
    if (object.getRasterDate() != null) {
      String lrasterDate = object.getRasterDate();
      jsonGenerator.writeFieldName("rasterDate");
      jsonGenerator.writeString(lrasterDate);
    }
    if (object.getRasterId() != null) {
      Integer lrasterId = object.getRasterId();
      jsonGenerator.writeFieldName("rasterId");
      jsonGenerator.writeNumber(lrasterId.intValue());
    }
    if (object.getUrl() != null) {
      String lurl = object.getUrl();
      jsonGenerator.writeFieldName("url");
      jsonGenerator.writeString(lurl);
    }
    if(writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
