/*
 * Maps TableMappingMasterDTO to and from JSON. parse loops over the members of one object, and
 * parseField sets the five own properties by exact, case-sensitive key and sends every other key
 * to the BaseDTO mapper. serialize writes the non-null properties before the parent's.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TableMappingMasterDTO$$JsonObjectMapper extends JsonMapper<TableMappingMasterDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public TableMappingMasterDTO parse(JsonParser jsonParser) throws IOException {
    TableMappingMasterDTO instance = new TableMappingMasterDTO();
    // Advancing only when no token has been read yet lets parse accept a fresh parser as well as
    // one already positioned on START_OBJECT.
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
  public void parseField(TableMappingMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string and the textual form of a number or
      // boolean. It returns null for a JSON null or a nested object or array.
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("photoRequired".equals(fieldName)) {
      // A JSON null keeps photoRequired null. Any other token is read with getValueAsBoolean() and boxed.
      instance.setPhotoRequired(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("tableType".equals(fieldName)) {
      instance.setTableType(jsonParser.getValueAsString(null));
    } else if ("tableTypeId".equals(fieldName)) {
      // The same null rule applies to tableTypeId, with getValueAsInt() for the non-null case.
      instance.setTableTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("visible".equals(fieldName)) {
      // visible follows the photoRequired rule: a JSON null stays null. Otherwise
      // getValueAsBoolean() gives true for true, a nonzero integer or the string "true", and false
      // for tokens such as 0 or "yes".
      instance.setVisible(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TableMappingMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException  {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(object.getDescription());
    }
    // Each check comes before its write because unboxing a null Boolean or Integer for
    // writeBoolean or writeNumber would throw NullPointerException. A null property is left out of
    // the JSON.
    if (object.getPhotoRequired() != null) {
      jsonGenerator.writeFieldName("photoRequired");
      jsonGenerator.writeBoolean(object.getPhotoRequired());
    }
    if (object.getTableType() != null) {
      jsonGenerator.writeFieldName("tableType");
      jsonGenerator.writeString(object.getTableType());
    }
    if (object.getTableTypeId() != null) {
      jsonGenerator.writeFieldName("tableTypeId");
      jsonGenerator.writeNumber(object.getTableTypeId());
    }
    if (object.getVisible() != null) {
      jsonGenerator.writeFieldName("visible");
      jsonGenerator.writeBoolean(object.getVisible());
    }
    // Parent fields are written last, inside the same object, because writeStartAndEnd is passed
    // as false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
