/*
 * Reads and writes a FileMasterDTO as a JSON object with Jackson's streaming API. parse steps
 * through the object's keys and calls parseField for each one. parseField fills the ten own fields
 * by key name and sends any other key to the BaseDTO mapper. serialize writes the non-null own
 * fields, then asks that same mapper to append the inherited ones. Null fields are not written,
 * and a JSON null reads back as null.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FileMasterDTO$$JsonObjectMapper extends JsonMapper<FileMasterDTO> {
  /**
   * Handles every key and field that is not one of FileMasterDTO's own, in both directions.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public FileMasterDTO parse(JsonParser jsonParser) throws IOException {
    FileMasterDTO instance = new FileMasterDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A token that does not open an object, such as null or an array, is skipped with its
    // contents, and the result is null rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips a nested object or array that parseField left unread, so the loop's next token
      // is a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FileMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fileId".equals(fieldName)) {
      // A JSON null leaves fileId null; any other token goes through getValueAsInt, so 12 and "12"
      // both give 12, and a value that is not a number gives 0.
      instance.setFileId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("fileName".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and for an object or array value, and
      // the text of any other scalar, so a number 5 here is stored as "5".
      instance.setFileName(jsonParser.getValueAsString(null));
    } else if ("fileType".equals(fieldName)) {
      instance.setFileType(jsonParser.getValueAsString(null));
    } else if ("fileTypeName".equals(fieldName)) {
      instance.setFileTypeName(jsonParser.getValueAsString(null));
    } else if ("primary".equals(fieldName)) {
      // A JSON null gives null. Otherwise getValueAsBoolean maps true and false directly, gives
      // true for a non-zero integer or the string "true", and gives false for anything else.
      instance.setPrimary((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
    } else if ("pushed".equals(fieldName)) {
      instance.setPushed((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
    } else if ("tableLocalId".equals(fieldName)) {
      instance.setTableLocalId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("tableType".equals(fieldName)) {
      instance.setTableType(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FileMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFileId() != null) {
      // The unboxing to int is reached only after the null check, so a null fileId is skipped
      // instead of throwing.
      int value0 = object.getFileId();
      jsonGenerator.writeFieldName("fileId");
      jsonGenerator.writeNumber(value0);
    }
    if (object.getFileName() != null) {
      String value1 = object.getFileName();
      JsonGenerator jsonGeneratorImpl = jsonGenerator;
      jsonGeneratorImpl.writeFieldName("fileName");
      jsonGeneratorImpl.writeString(value1);
    }
    if (object.getFileType() != null) {
      String value2 = object.getFileType();
      JsonGenerator jsonGeneratorImpl = jsonGenerator;
      jsonGeneratorImpl.writeFieldName("fileType");
      jsonGeneratorImpl.writeString(value2);
    }
    if (object.getFileTypeName() != null) {
      String value3 = object.getFileTypeName();
      JsonGenerator jsonGeneratorImpl = jsonGenerator;
      jsonGeneratorImpl.writeFieldName("fileTypeName");
      jsonGeneratorImpl.writeString(value3);
    }
    if (object.getPrimary() != null) {
      boolean value4 = object.getPrimary();
      jsonGenerator.writeFieldName("primary");
      jsonGenerator.writeBoolean(value4);
    }
    if (object.getPushed() != null) {
      boolean value5 = object.getPushed();
      jsonGenerator.writeFieldName("pushed");
      jsonGenerator.writeBoolean(value5);
    }
    if (object.getReferenceId() != null) {
      int value6 = object.getReferenceId();
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(value6);
    }
    if (object.getSynced() != null) {
      boolean value7 = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value7);
    }
    if (object.getTableLocalId() != null) {
      int value8 = object.getTableLocalId();
      jsonGenerator.writeFieldName("tableLocalId");
      jsonGenerator.writeNumber(value8);
    }
    if (object.getTableType() != null) {
      String value10 = object.getTableType();
      JsonGenerator jsonGeneratorImpl = jsonGenerator;
      jsonGeneratorImpl.writeFieldName("tableType");
      jsonGeneratorImpl.writeString(value10);
    }
    // With false, the inherited fields go into the object already open, after the own fields, and
    // the brace is closed only afterwards.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
