/*
 * Reads and writes SatelliteDataPlotHealthDTO as a JSON object through Jackson's streaming API.
 * parse moves to the object, loops over its keys and hands each value to parseField. serialize
 * emits the non-null properties in a fixed order, optionally wrapped in braces, so its output can
 * be fed back through parse.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SatelliteDataPlotHealthDTO$$JsonObjectMapper extends JsonMapper<SatelliteDataPlotHealthDTO> {
  /**
   * A scalar or array at the current position yields null rather than an instance. The
   * skipChildren in the loop skips nested values under unrecognised keys as a whole; without it,
   * the next nextToken would land inside that value instead of on the following key.
   */
  @Override
  public SatelliteDataPlotHealthDTO parse(JsonParser jsonParser) throws IOException {
    SatelliteDataPlotHealthDTO instance = new SatelliteDataPlotHealthDTO();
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
  public void parseField(SatelliteDataPlotHealthDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("high".equals(fieldName)) {
      instance.setHigh(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("low".equals(fieldName)) {
      instance.setLow(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("medium".equals(fieldName)) {
      instance.setMedium(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getDoubleValue() : null);
    } else if ("rasterId".equals(fieldName)) {
      instance.setRasterId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getIntValue() : null);
    } else if ("stage".equals(fieldName)) {
      instance.setStage(jsonParser.getValueAsString(null));
    } else if ("yield".equals(fieldName)) {
      instance.setYield(jsonParser.getValueAsString(null));
    } else if ("yieldUnit".equals(fieldName)) {
      instance.setYieldUnit(jsonParser.getValueAsString(null));
    }
  }

  /**
   * A null property is left out rather than written as null. With writeStartAndEnd false, only the
   * pairs are written, into an object the caller has already opened.
   */
  @Override
  public void serialize(SatelliteDataPlotHealthDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getHigh() != null) {
      Double lhigh = object.getHigh();
      jsonGenerator.writeFieldName("high");
      jsonGenerator.writeNumber(lhigh.doubleValue());
    }
    if (object.getId() != null) {
      Integer lid = object.getId();
      jsonGenerator.writeFieldName("id");
      jsonGenerator.writeNumber(lid.intValue());
    }
    if (object.getLow() != null) {
      Double llow = object.getLow();
      jsonGenerator.writeFieldName("low");
      jsonGenerator.writeNumber(llow.doubleValue());
    }
    if (object.getMedium() != null) {
      Double lmedium = object.getMedium();
      jsonGenerator.writeFieldName("medium");
      jsonGenerator.writeNumber(lmedium.doubleValue());
    }
    if (object.getRasterId() != null) {
      Integer lrasterId = object.getRasterId();
      jsonGenerator.writeFieldName("rasterId");
      jsonGenerator.writeNumber(lrasterId.intValue());
    }
    if (object.getStage() != null) {
      String lstage = object.getStage();
      jsonGenerator.writeFieldName("stage");
      jsonGenerator.writeString(lstage);
    }
    if (object.getYield() != null) {
      String lyield = object.getYield();
      jsonGenerator.writeFieldName("yield");
      jsonGenerator.writeString(lyield);
    }
    if (object.getYieldUnit() != null) {
      String lyieldUnit = object.getYieldUnit();
      jsonGenerator.writeFieldName("yieldUnit");
      jsonGenerator.writeString(lyieldUnit);
    }
    if(writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
