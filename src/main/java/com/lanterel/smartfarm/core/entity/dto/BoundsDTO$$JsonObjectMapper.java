/*
 * Converts BoundsDTO to and from JSON using Jackson's streaming API. parse walks one JSON object
 * and lets parseField store each of the four coordinates as a Double, while serialize writes every
 * non-null coordinate. BoundsDTO does not extend BaseDTO, so there is no parent mapper: names
 * other than the four coordinates are ignored when reading and nothing beyond them is written.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BoundsDTO$$JsonObjectMapper extends JsonMapper<BoundsDTO> {

  @Override
  public BoundsDTO parse(JsonParser jsonParser) throws IOException {
    BoundsDTO instance = new BoundsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and gives null instead of an empty box.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed because an unknown field whose value is an object or array is not consumed by
      // parseField; without this skip the loop would read inside that value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BoundsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched case-sensitively, so "lrLat" matches none of these branches and is ignored
    // like any other name.
    if ("LRLat".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as null rather than 0.0; "1.5" as a string gives 1.5
      // and text like "abc" gives 0.0.
      instance.setLRLat(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("LRLon".equals(fieldName)) {
      instance.setLRLon(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("ULLat".equals(fieldName)) {
      instance.setULLat(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("ULLon".equals(fieldName)) {
      instance.setULLon(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    }
  }

  @Override
  public void serialize(BoundsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getLRLat() != null) {
      double sLRLat = object.getLRLat();
      jsonGenerator.writeFieldName("LRLat");
      jsonGenerator.writeNumber(sLRLat);
    }
    if (object.getLRLon() != null) {
      double sLRLon = object.getLRLon();
      jsonGenerator.writeFieldName("LRLon");
      jsonGenerator.writeNumber(sLRLon);
    }
    if (object.getULLat() != null) {
      double sULLat = object.getULLat();
      jsonGenerator.writeFieldName("ULLat");
      jsonGenerator.writeNumber(sULLat);
    }
    if (object.getULLon() != null) {
      double sULLon = object.getULLon();
      jsonGenerator.writeFieldName("ULLon");
      jsonGenerator.writeNumber(sULLon);
    }

    // No parent mapper is called before closing, so only these four coordinates appear in the
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
