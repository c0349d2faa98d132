/*
 * Converts BaseDTO to and from JSON and also serves the mappers of its subclasses. parse handles a
 * standalone object with the usual token loop. parseField is the fallback the subclass mappers
 * call for names they do not know. serialize writes the non-null audit fields and is called by
 * subclass mappers with writeStartAndEnd false, so those fields join the subclass's open object.
 */
package com.lanterel.smartfarm.core.entity.metadata;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BaseDTO$$JsonObjectMapper extends JsonMapper<BaseDTO> {

  @Override
  public BaseDTO parse(JsonParser jsonParser) throws IOException {
    // Used only when BaseDTO itself is parsed; subclass mappers build their own instance and call
    // parseField directly.
    BaseDTO instance = new BaseDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object gives null after it has been skipped.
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
  public void parseField(BaseDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("active".equals(fieldName)) {
      // JSON null gives null; otherwise getValueAsBoolean coerces, so true or 5 gives true, and 0
      // or an unrecognized string gives false.
      instance.setActive(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("createdBy".equals(fieldName)) {
      instance.setCreatedBy(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("createdDate".equals(fieldName)) {
      // Dates stay as plain strings; no date parsing takes place, so any text format passes
      // through unchanged.
      instance.setCreatedDate(jsonParser.getValueAsString((String)null));
    } else if ("lastModifiedBy".equals(fieldName)) {
      instance.setLastModifiedBy(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("lastModifiedDate".equals(fieldName)) {
      instance.setLastModifiedDate(jsonParser.getValueAsString((String)null));
    }
  }

  @Override
  public void serialize(BaseDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Opening and closing happen only when asked, letting subclass mappers reuse the body inside
    // their own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getActive() != null) {
        boolean active = object.getActive();
        jsonGenerator.writeFieldName("active");
        jsonGenerator.writeBoolean(active);
    }
    if (object.getCreatedBy() != null) {
      int createdBy = object.getCreatedBy();
      jsonGenerator.writeFieldName("createdBy");
      jsonGenerator.writeNumber(createdBy);
    }
    if (object.getCreatedDate() != null) {
      String createdDate = object.getCreatedDate();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("createdDate");
      generator.writeString(createdDate);
    }
    if (object.getLastModifiedBy() != null) {
      int lastModifiedBy = object.getLastModifiedBy();
      jsonGenerator.writeFieldName("lastModifiedBy");
      jsonGenerator.writeNumber(lastModifiedBy);
    }

    if (object.getLastModifiedDate() != null) {
      String lastModifiedDate = object.getLastModifiedDate();
      JsonGenerator generator = jsonGenerator;
      generator.writeFieldName("lastModifiedDate");
      generator.writeString(lastModifiedDate);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
