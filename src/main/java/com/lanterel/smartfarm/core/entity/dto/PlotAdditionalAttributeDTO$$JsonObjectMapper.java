/*
 * Reads and writes PlotAdditionalAttributeDTO as JSON for LoganSquare. parse walks one object and
 * passes each key to parseField. parseField fills the three string properties and four integer
 * properties and forwards any other key to the BaseDTO mapper. serialize writes each non-null
 * property under a key equal to its name, then the base keys, all inside one object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlotAdditionalAttributeDTO$$JsonObjectMapper extends JsonMapper<PlotAdditionalAttributeDTO> {
  /**
   * Resolved once at class load. It receives every key that parseField does not recognise and
   * writes the base part during serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  /**
   * A non-object input returns null. The skipChildren after parseField discards any nested object
   * or array left unread, so the loop keeps reading key and value pairs.
   */
  @Override
  public PlotAdditionalAttributeDTO parse(JsonParser jsonParser) throws IOException {
    PlotAdditionalAttributeDTO instance = new PlotAdditionalAttributeDTO();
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
  public void parseField(PlotAdditionalAttributeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString returns the text of a string token and null for a JSON null or for an
    // object or array value. A number such as 5 becomes "5".
    if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.getValueAsString((String) null));
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.getValueAsString((String) null));
    } else if ("clientId".equals(fieldName)) {
      // clientId is kept as text, unlike the integer ids around it.
      instance.setClientId(jsonParser.getValueAsString((String) null));
    } else if ("companyId".equals(fieldName)) {
      // A JSON null leaves the Integer null, and other values go through getValueAsInt. For
      // example, {"companyId": 4, "sequence": null} sets companyId to 4 and sequence to null.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("plotAttributeId".equals(fieldName)) {
      instance.setPlotAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PlotAdditionalAttributeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each property is written only when it is non-null, so a null property and a missing key read
    // back the same.
    if (object.getAttributeName() != null) {
      String value = object.getAttributeName();
      jsonGenerator.writeFieldName("attributeName");
      jsonGenerator.writeString(value);
    }
    if (object.getAttributeValue() != null) {
      String value = object.getAttributeValue();
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(value);
    }
    if (object.getClientId() != null) {
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if (object.getCompanyId() != null) {
      // The null check above is what lets this unbox to int without a NullPointerException.
      int value = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getElnoTorId() != null) {
      int value = object.getElnoTorId();
      jsonGenerator.writeFieldName("elnoTorId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getPlotAttributeId() != null) {
      int value = object.getPlotAttributeId();
      jsonGenerator.writeFieldName("plotAttributeId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getSequence() != null) {
      int value = object.getSequence();
      jsonGenerator.writeFieldName("sequence");
      jsonGenerator.writeNumber(value);
    }
    // With false, the base keys land after sequence inside this same object instead of in a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
