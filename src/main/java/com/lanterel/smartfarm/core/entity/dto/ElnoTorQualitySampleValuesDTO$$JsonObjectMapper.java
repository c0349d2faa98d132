/*
 * Reads and writes ElnoTorQualitySampleValuesDTO as JSON with Jackson's streaming API, under
 * LoganSquare's JsonMapper contract. parse checks for an object, then loops over its keys and lets
 * parseField fill the instance, passing keys it does not handle to the BaseDTO mapper. serialize
 * writes each non-null property and then the BaseDTO fields inside the same object. The
 * ElnoTorQualitySampleDTO mapper calls parse and serialize once per list element, with the parser
 * already on the element's START_OBJECT.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ElnoTorQualitySampleValuesDTO$$JsonObjectMapper extends JsonMapper<ElnoTorQualitySampleValuesDTO> {
  /**
   * Handles the BaseDTO part of each element, both in the fallback of parseField and at the end of
   * serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorQualitySampleValuesDTO parse(JsonParser jsonParser) throws IOException {
    ElnoTorQualitySampleValuesDTO instance = new ElnoTorQualitySampleValuesDTO();
    // Only a parser that has not yet read a token is advanced. A list element arrives already on
    // START_OBJECT, so no token is lost.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element returns null, so the caller's list gets a null entry. If the element is
    // an array, skipChildren consumes it first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array that was left unread, so the loop resumes on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorQualitySampleValuesDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("cropTypeQualityParameterId".equals(fieldName)) {
      // A JSON null keeps the id null. A number or numeric text becomes an Integer, and text that
      // cannot be read becomes 0.
      instance.setCropTypeQualityParameterId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorQualitySampleId".equals(fieldName)) {
      instance.setElnoTorQualitySampleId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorQualitySampleValuesId".equals(fieldName)) {
      instance.setElnoTorQualitySampleValuesId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorQualitySample_id".equals(fieldName)) {
      instance.setElnoTorQualitySample_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("qualityParameterOptionsId".equals(fieldName)) {
      instance.setQualityParameterOptionsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("qualityParameterValue".equals(fieldName)) {
      // Read as a double, so an integer token such as 3 becomes 3.0.
      instance.setQualityParameterValue(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      // Fallback for any key not matched above, so BaseDTO keys are read onto this same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorQualitySampleValuesDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Braces are written only when asked for, so a caller can merge these fields into an object it
    // has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Absent and null are treated alike. A null property writes no key, and parseField turns a
    // JSON null back into null.
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }

    if (object.getCropTypeQualityParameterId() != null) {
      int value = object.getCropTypeQualityParameterId();
      jsonGenerator.writeFieldName("cropTypeQualityParameterId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getElnoTorQualitySampleId() != null) {
      int value = object.getElnoTorQualitySampleId();
      jsonGenerator.writeFieldName("elnoTorQualitySampleId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getElnoTorQualitySampleValuesId() != null) {
      int value = object.getElnoTorQualitySampleValuesId();
      jsonGenerator.writeFieldName("elnoTorQualitySampleValuesId");
      jsonGenerator.writeNumber(value);
    }

    if (object.getElnoTorQualitySample_id() != null) {
      int value = object.getElnoTorQualitySample_id();
      jsonGenerator.writeFieldName("elnoTorQualitySample_id");
      jsonGenerator.writeNumber(value);
    }

    if (object.getQualityParameterOptionsId() != null) {
      int value = object.getQualityParameterOptionsId();
      jsonGenerator.writeFieldName("qualityParameterOptionsId");
      jsonGenerator.writeNumber(value);
    }

    // Written as a JSON double, so a value of 3 is emitted as 3.0.
    if (object.getQualityParameterValue() != null) {
      double value = object.getQualityParameterValue();
      jsonGenerator.writeFieldName("qualityParameterValue");
      jsonGenerator.writeNumber(value);
    }

    if (object.getSynced() != null) {
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }

    // Appends the BaseDTO fields with false, so they stay inside this element's braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
