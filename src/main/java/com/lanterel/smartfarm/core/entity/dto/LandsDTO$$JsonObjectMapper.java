/*
 * Converts LandsDTO objects to and from JSON with the Jackson streaming parser and generator, in
 * the form the LoganSquare JsonMapper API expects. parse checks that the input starts an object,
 * creates an empty LandsDTO and walks the object's keys, passing each value to parseField.
 * parseField fills the matching property and hands any other key to the BaseDTO mapper. serialize
 * writes each non-null property and then lets the BaseDTO mapper add the inherited fields inside
 * the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LandsDTO$$JsonObjectMapper extends JsonMapper<LandsDTO> {
  /**
   * Looked up once when the class loads and shared by every call; it handles the keys parseField
   * does not know and writes the inherited fields during serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public LandsDTO parse(JsonParser jsonParser) throws IOException {
    LandsDTO instance = new LandsDTO();
    // A parser that has not been advanced yet has no current token, so it steps once. A parser
    // already sitting on a nested value's START_OBJECT is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or an array, gives null instead of an exception;
    // skipChildren moves past an array or object so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn starts on a FIELD_NAME token; the next token is that field's value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unread, this skips to its closing
      // token so the next nextToken lands on the following key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LandsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a structure, and gives the text of a
      // scalar. For example, 3.5 becomes "3.5".
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("gpsTime".equals(fieldName)) {
      // Read as a long, so values beyond the int range are kept.
      instance.setGpsTime(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsLong() : null);
    } else if ("irrigatedArea".equals(fieldName)) {
      instance.setIrrigatedArea(jsonParser.getValueAsString(null));
    } else if ("irrigationTypeId".equals(fieldName)) {
      instance.setIrrigationTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("landAddress".equals(fieldName)) {
      instance.setLandAddress(jsonParser.getValueAsString(null));
    } else if ("landId".equals(fieldName)) {
      instance.setLandId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("landLocalId".equals(fieldName)) {
      instance.setLandLocalId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("landName".equals(fieldName)) {
      instance.setLandName(jsonParser.getValueAsString(null));
    } else if ("latitude".equals(fieldName)) {
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("leased".equals(fieldName)) {
      // getValueAsBoolean also turns a non-zero number, or the string "true", into true.
      instance.setLeased(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if ("ownerName".equals(fieldName)) {
      instance.setOwnerName(jsonParser.getValueAsString(null));
    } else if ("soilTypeId".equals(fieldName)) {
      instance.setSoilTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("surveyNumber".equals(fieldName)) {
      instance.setSurveyNumber(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("taluka".equals(fieldName)) {
      instance.setTaluka(jsonParser.getValueAsString(null));
    } else if ("usableArea".equals(fieldName)) {
      instance.setUsableArea(jsonParser.getValueAsString(null));
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("village".equals(fieldName)) {
      instance.setVillage(jsonParser.getValueAsString(null));
    } else {
      // Keys not listed here reach the BaseDTO mapper, so whether they are stored depends on that
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LandsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getFarmerId() != null) {
      jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
    }
    if (object.getFarmer_id() != null) {
      jsonGenerator.writeNumberField("farmer_id", object.getFarmer_id());
    }
    if (object.getGeoId() != null) {
      jsonGenerator.writeNumberField("geoId", object.getGeoId());
    }
    if (object.getGpsTime() != null) {
      jsonGenerator.writeNumberField("gpsTime", object.getGpsTime());
    }
    if (object.getIrrigatedArea() != null) {
      jsonGenerator.writeStringField("irrigatedArea", object.getIrrigatedArea());
    }
    if (object.getIrrigationTypeId() != null) {
      jsonGenerator.writeNumberField("irrigationTypeId", object.getIrrigationTypeId());
    }
    if (object.getLandAddress() != null) {
      jsonGenerator.writeStringField("landAddress", object.getLandAddress());
    }
    if (object.getLandId() != null) {
      jsonGenerator.writeNumberField("landId", object.getLandId());
    }
    if (object.getLandLocalId() != null) {
      jsonGenerator.writeNumberField("landLocalId", object.getLandLocalId());
    }
    if (object.getLandName() != null) {
      jsonGenerator.writeStringField("landName", object.getLandName());
    }
    if (object.getLatitude() != null) {
      jsonGenerator.writeNumberField("latitude", object.getLatitude());
    }
    if (object.getLeased() != null) {
      jsonGenerator.writeBooleanField("leased", object.getLeased());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeNumberField("longitude", object.getLongitude());
    }
    if (object.getOwnerName() != null) {
      jsonGenerator.writeStringField("ownerName", object.getOwnerName());
    }
    if (object.getSoilTypeId() != null) {
      jsonGenerator.writeNumberField("soilTypeId", object.getSoilTypeId());
    }
    if (object.getSurveyNumber() != null) {
      jsonGenerator.writeStringField("surveyNumber", object.getSurveyNumber());
    }
    if (object.getSynced() != null) {
      jsonGenerator.writeBooleanField("synced", object.getSynced());
    }
    if (object.getTaluka() != null) {
      jsonGenerator.writeStringField("taluka", object.getTaluka());
    }
    if (object.getUsableArea() != null) {
      jsonGenerator.writeStringField("usableArea", object.getUsableArea());
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeNumberField("userId", object.getUserId());
    }
    if (object.getVillage() != null) {
      jsonGenerator.writeStringField("village", object.getVillage());
    }

    // Passing false puts the inherited fields inside this object instead of opening a nested one,
    // and it must run before the closing brace is written.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
