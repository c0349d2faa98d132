/*
 * Converts ElnoTorTagDTO to and from JSON with Jackson streaming, handling clientId and four
 * integer keys itself. parse loops over the keys of one object and sends each to parseField, which
 * sets the matching property or defers to the BaseDTO mapper. serialize writes the non-null
 * properties, then adds the BaseDTO keys into the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes ElnoTorTagDTO with Jackson streaming. Keys it does not list are handed to
 * the BaseDTO mapper.
 */
public final class ElnoTorTagDTO$$JsonObjectMapper extends JsonMapper<ElnoTorTagDTO> {
  /**
   * Looked up once at class load and shared by the parse fallback and by serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = (JsonMapper<BaseDTO>) LoganSquare.mapperFor(BaseDTO.class);

  public ElnoTorTagDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorTagDTO instance = new ElnoTorTagDTO();
    // Moves a new parser to its first token; a parser already on START_OBJECT stays put.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null after skipChildren steps over an array, leaving the parser
    // past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array value that parseField did not read, so the next pass starts
      // at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ElnoTorTagDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      // JSON null gives null; any other token is read as an int, so 5 becomes 5.
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("elnoTorTagId".equals(fieldName)) {
      instance.setElnoTorTagId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.getIntValue()) : null);
    }else if ("tagId".equals(fieldName)) {
      instance.setTagId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (Integer) Integer.valueOf(jsonParser.getIntValue()) : null);
    } else {
      // Unmatched keys go to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(ElnoTorTagDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getClientId() != null) {
      String lklient_idValue = ((String) object.getClientId());
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lklient_idValue);
    }

    // Null properties are skipped, and each value is unboxed only after its null check, so no
    // NullPointerException can arise here.
    if (object.getElnoTorId() != null) {
      int lkfarmerCropIdValue = object.getElnoTorId();
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(lkfarmerCropIdValue);
    }

    if (object.getElnoTorTagId() != null) {
      int lkfarmerCropTagIdValue = object.getElnoTorTagId();
      jsonGenerator.writeFieldName("elnoTorTagId");
      jsonGenerator.writeNumber(lkfarmerCropTagIdValue);
    }

    if (object.getElnoTor_id() != null) {
      int lkfarmerCrop_idValue = object.getElnoTor_id();
      jsonGenerator.writeFieldName("elnoTor_id");
      jsonGenerator.writeNumber(lkfarmerCrop_idValue);
    }

    if (object.getTagId() != null) {
      int lkTagIdValue = object.getTagId();
      jsonGenerator.writeFieldName("tagId");
      jsonGenerator.writeNumber(lkTagIdValue);
    }
    // Parent keys follow, written with false so they land inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
