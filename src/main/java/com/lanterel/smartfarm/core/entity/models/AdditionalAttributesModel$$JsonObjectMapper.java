/*
 * Converts AdditionalAttributesModel to and from a flat JSON object with four string keys. parse
 * steps through the keys and passes each value to parseField, and serialize writes each non-null
 * field. No base mapper is involved, so the object holds only these keys.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AdditionalAttributesModel$$JsonObjectMapper extends JsonMapper<AdditionalAttributesModel> {

  @Override
  public AdditionalAttributesModel parse(JsonParser jsonParser) throws IOException {
    AdditionalAttributesModel instance = new AdditionalAttributesModel();
    // The parser is advanced once if it has not been read from yet, so the first token checked is
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example a JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of any nested object or array a key held, which keeps the loop aligned on
      // the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AdditionalAttributesModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) turns a number into its text, so 5 becomes "5". A JSON null gives
    // null.
    if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.getValueAsString(null));
    } else if ("defaultValueType".equals(fieldName)) {
      instance.setDefaultValueType(jsonParser.getValueAsString(null));
    } else if ("max".equals(fieldName)) {
      instance.setMax(jsonParser.getValueAsString(null));
    } else if ("min".equals(fieldName)) {
      // A key that matches none of the four branches is dropped without notice, and the caller's
      // loop skips its value.
      instance.setMin(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AdditionalAttributesModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out entirely, so parsing the output restores them as null.
    if (object.getDefaultValue() != null) {
      jsonGenerator.writeFieldName("defaultValue");
      jsonGenerator.writeString(object.getDefaultValue());
    }
    if (object.getDefaultValueType() != null) {
      jsonGenerator.writeFieldName("defaultValueType");
      jsonGenerator.writeString(object.getDefaultValueType());
    }
    if (object.getMax() != null) {
      jsonGenerator.writeFieldName("max");
      jsonGenerator.writeString(object.getMax());
    }
    if (object.getMin() != null) {
      jsonGenerator.writeFieldName("min");
      jsonGenerator.writeString(object.getMin());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
