/*
 * Converts CustomFormDataTypeDTO, with one Integer id and two strings of its own, to and from JSON
 * for LoganSquare. parse reads one object key by key through parseField and returns null when the
 * input does not start with an object. Keys parseField does not know go to the BaseDTO mapper.
 * serialize writes the non-null values, then the BaseDTO keys, into one object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomFormDataTypeDTO$$JsonObjectMapper extends JsonMapper<CustomFormDataTypeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CustomFormDataTypeDTO parse(JsonParser jsonParser) throws IOException {
    CustomFormDataTypeDTO instance = new CustomFormDataTypeDTO();
    if (jsonParser.getCurrentToken() == null) {
      // Starts the parser when no token has been read yet, so the object check below looks at real
      // input.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Advances from the key to its value before parseField runs.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array value unread, this moves to its end, so the next
      // loop step finds a key or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomFormDataTypeDTO instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("dataTypeDesc".equals(fieldName)) {
      // A JSON null or a nested structure gives null through the default argument.
      instance.setDataTypeDesc(jsonParser.getValueAsString(null));
    } else if ("dataTypeId".equals(fieldName)) {
      // A JSON null id becomes Java null, and getValueAsInt() is not called for it.
      instance.setDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("dataTypeName".equals(fieldName)) {
      instance.setDataTypeName(jsonParser.getValueAsString(null));
    } else {
      // The value token is still current, so the BaseDTO mapper can read it the same way.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomFormDataTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDataTypeDesc() != null) {
      String dataTypeDesc = object.getDataTypeDesc();
      jsonGenerator.writeFieldName("dataTypeDesc");
      jsonGenerator.writeString(dataTypeDesc);
    }
    if (object.getDataTypeId() != null) {
      int dataTypeId = object.getDataTypeId();
      jsonGenerator.writeFieldName("dataTypeId");
      jsonGenerator.writeNumber(dataTypeId);
    }
    if (object.getDataTypeName() != null) {
      String dataTypeName = object.getDataTypeName();
      jsonGenerator.writeFieldName("dataTypeName");
      jsonGenerator.writeString(dataTypeName);
    }

    // Written without braces into the object opened above, before that object is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
