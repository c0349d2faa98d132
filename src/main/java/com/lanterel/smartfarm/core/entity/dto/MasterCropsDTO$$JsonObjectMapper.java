/*
 * Turns JSON objects into MasterCropsDTO instances and back. It reads names and images as text,
 * the crop id as an integer and the sync flag as a boolean. parse drives the loop over one object
 * while parseField handles one value at a time. Names it does not know go to the static BaseDTO
 * mapper. serialize writes only non-null fields, then the inherited ones.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MasterCropsDTO$$JsonObjectMapper extends JsonMapper<MasterCropsDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  @Override
  public MasterCropsDTO parse(JsonParser jsonParser) throws IOException {
    MasterCropsDTO instance = new MasterCropsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a top-level JSON null, string, number or array, after skipping any array
    // contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the parser positioned on a field name even when a value, such as a nested object
      // under an unknown key, was not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MasterCropsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cropCode".equals(fieldName)) {
      // Any scalar is accepted as text, so a numeric code such as 101 is stored as "101". A null,
      // object or array gives null.
      instance.setCropCode(jsonParser.getValueAsString(null));
    } else if ("cropId".equals(fieldName)) {
      instance.setCropId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("cropImage".equals(fieldName)) {
      instance.setCropImage(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("scientificName".equals(fieldName)) {
      instance.setScientificName(jsonParser.getValueAsString(null));
    } else if ("sync".equals(fieldName)) {
      // JSON null stays null, so an absent flag can be told apart from false.
      instance.setSync(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MasterCropsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCropCode() != null) {
      jsonGenerator.writeStringField("cropCode", object.getCropCode());
    }
    if (object.getCropId() != null) {
      jsonGenerator.writeNumberField("cropId", object.getCropId());
    }
    if (object.getCropImage() != null) {
      jsonGenerator.writeStringField("cropImage", object.getCropImage());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getScientificName() != null) {
      jsonGenerator.writeStringField("scientificName", object.getScientificName());
    }
    if (object.getSync() != null) {
      jsonGenerator.writeBooleanField("sync", object.getSync());
    }
    // Runs last, so BaseDTO keys follow the crop keys within the one object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
