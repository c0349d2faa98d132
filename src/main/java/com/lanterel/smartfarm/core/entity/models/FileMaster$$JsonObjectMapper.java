/*
 * Reads and writes FileMaster objects as JSON through the Jackson streaming API, under
 * LoganSquare's JsonMapper contract. parse steps through one object and sends each field to
 * parseField. parseField covers this class's ten JSON names and passes any other name to the
 * TransactionEntity mapper. serialize writes these fields in name order, then has the parent
 * mapper append the inherited fields into the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FileMaster$$JsonObjectMapper extends JsonMapper<FileMaster> {
  /**
   * Mapper for the TransactionEntity superclass. It handles unrecognised names when parsing and
   * writes the inherited fields when serializing.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public FileMaster parse(JsonParser jsonParser) throws IOException {
    FileMaster instance = new FileMaster();
    // The parser is advanced only when it has not started. A nested call arrives already on
    // START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null, an array or a scalar, is skipped and produces null rather
    // than a FileMaster.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested structure left under the value, so the loop resumes at the next field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FileMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fileId".equals(fieldName)) {
      Integer value;
      // fileId and referenceId keep a JSON null as null. The primitive primary, pushed, synced and
      // tableLocalId fall back to false or 0 for a null value.
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsInt();
      } else {
        value = null;
      }
      instance.setFileId(value);
    } else if ("fileName".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null or for a value that is not a scalar.
      instance.setFileName(jsonParser.getValueAsString(null));
    } else if ("fileType".equals(fieldName)) {
      instance.setFileType(jsonParser.getValueAsString(null));
    } else if ("fileTypeName".equals(fieldName)) {
      // FileMaster gives fileTypeName no @Column, yet it is parsed and serialized like the others,
      // because the mapper follows non-private fields and accessors.
      instance.setFileTypeName(jsonParser.getValueAsString(null));
    } else if ("primary".equals(fieldName)) {
      instance.setPrimary(jsonParser.getValueAsBoolean());
    } else if ("pushed".equals(fieldName)) {
      instance.setPushed(jsonParser.getValueAsBoolean());
    } else if ("referenceId".equals(fieldName)) {
      Integer value;
      if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
        value = jsonParser.getValueAsInt();
      } else {
        value = null;
      }
      instance.setReferenceId(value);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("tableLocalId".equals(fieldName)) {
      instance.setTableLocalId(jsonParser.getValueAsInt());
    } else if ("tableType".equals(fieldName)) {
      instance.setTableType(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(FileMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings and null boxed numbers are omitted. The booleans and tableLocalId always
    // appear, so a default FileMaster still writes
    // "primary":false,"pushed":true,"synced":true,"tableLocalId":0.
    if (object.getFileId() != null) {
      int value = object.getFileId();
      jsonGenerator.writeFieldName("fileId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getFileName() != null) {
      jsonGenerator.writeFieldName("fileName");
      jsonGenerator.writeString(object.getFileName());
    }
    if (object.getFileType() != null) {
      jsonGenerator.writeFieldName("fileType");
      jsonGenerator.writeString(object.getFileType());
    }
    if (object.getFileTypeName() != null) {
      jsonGenerator.writeFieldName("fileTypeName");
      jsonGenerator.writeString(object.getFileTypeName());
    }
    {
      boolean value = object.isPrimary();
      jsonGenerator.writeFieldName("primary");
      jsonGenerator.writeBoolean(value);
    }
    {
      boolean value = object.isPushed();
      jsonGenerator.writeFieldName("pushed");
      jsonGenerator.writeBoolean(value);
    }
    if (object.getReferenceId() != null) {
      int value = object.getReferenceId();
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(value);
    }
    {
      boolean value = object.isSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    {
      int value = object.getTableLocalId();
      jsonGenerator.writeFieldName("tableLocalId");
      jsonGenerator.writeNumber(value);
    }
    if (object.getTableType() != null) {
      jsonGenerator.writeFieldName("tableType");
      jsonGenerator.writeString(object.getTableType());
    }
    // Passing false keeps the parent from writing its own braces, so the inherited fields sit
    // inside this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
