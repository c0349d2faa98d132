/*
 * Maps ElnoTorSatelliteDataDTO to and from JSON with Jackson's streaming API. parse requires an
 * object and loops over its keys. parseField sets the six known properties and hands plotHealth to
 * the SatelliteDataPlotHealthDTO mapper. Unlike the BaseDTO-based mappers in this package, there
 * is no parent mapper, so unknown keys are dropped and serialize writes only these six properties.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorSatelliteDataDTO$$JsonObjectMapper extends JsonMapper<ElnoTorSatelliteDataDTO> {
  /**
   * Mapper for the nested plotHealth object, used for both reading and writing.
   */
  public static final JsonMapper<SatelliteDataPlotHealthDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SATELLITEDATAPLOTHEALTHDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SatelliteDataPlotHealthDTO.class);

  @Override
  public ElnoTorSatelliteDataDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorSatelliteDataDTO instance = new ElnoTorSatelliteDataDTO();
    // A fresh parser is moved onto its first token. A parser already placed on a value is left
    // alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object yields null. An array is skipped first so the stream stays
    // aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that parseField left unread, such as the value of an
      // unknown key, so the next pass starts on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorSatelliteDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cloudCover".equals(fieldName)) {
      instance.setCloudCover(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("date".equals(fieldName)) {
      instance.setDate(jsonParser.getValueAsString(null));
    } else if ("id".equals(fieldName)) {
      // A JSON null gives null. Numbers and numeric text give an Integer.
      instance.setId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("meanNdvi".equals(fieldName)) {
      instance.setMeanNdvi(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("plotHealth".equals(fieldName)) {
      // The nested mapper receives the parser on the value's first token. Whatever it returns,
      // null included, is stored as is.
      instance.setPlotHealth(COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SATELLITEDATAPLOTHEALTHDTO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("plotId".equals(fieldName)) {
      // This is the last known key. Any other key matches no branch, so its value is ignored.
      instance.setPlotId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    }
  }

  @Override
  public void serialize(ElnoTorSatelliteDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCloudCover() != null) {
      double value = object.getCloudCover();
      jsonGenerator.writeFieldName("cloudCover");
      jsonGenerator.writeNumber(value);
    }

    if (object.getDate() != null) {
      String value = object.getDate();
      jsonGenerator.writeFieldName("date");
      jsonGenerator.writeString(value);
    }

    if (object.getId() != null) {
      int value = object.getId();
      jsonGenerator.writeFieldName("id");
      jsonGenerator.writeNumber(value);
    }

    if (object.getMeanNdvi() != null) {
      double value = object.getMeanNdvi();
      jsonGenerator.writeFieldName("meanNdvi");
      jsonGenerator.writeNumber(value);
    }

    // A null plotHealth writes no key. Otherwise the nested mapper writes a complete object with
    // its own braces.
    if (object.getPlotHealth() != null) {
      jsonGenerator.writeFieldName("plotHealth");
      COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_SATELLITEDATAPLOTHEALTHDTO__JSONOBJECTMAPPER.serialize(object.getPlotHealth(), jsonGenerator, true);
    }

    if (object.getPlotId() != null) {
      int value = object.getPlotId();
      jsonGenerator.writeFieldName("plotId");
      jsonGenerator.writeNumber(value);
    }

    // No parent mapper is called before closing, since this class does not extend BaseDTO.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
