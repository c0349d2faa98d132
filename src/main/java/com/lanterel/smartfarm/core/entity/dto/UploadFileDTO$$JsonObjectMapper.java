/*
 * Reads and writes UploadFileDTO as a JSON object with four keys: fileURL, fileUploadType,
 * filename and uploaded. parse steps through the object's fields and passes each to parseField,
 * and serialize writes the non-null ones back in that fixed order. Unlike the other mappers here
 * it has no parent mapper, so it reads and writes no other keys.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UploadFileDTO$$JsonObjectMapper extends JsonMapper<UploadFileDTO> {

  @Override
  public UploadFileDTO parse(JsonParser jsonParser) throws IOException {
    UploadFileDTO instance = new UploadFileDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Anything but an object, including an array, is skipped and gives null.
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
  public void parseField(UploadFileDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than these four fall through every branch and are ignored, and the skipChildren
    // call in parse then skips any nested value they carry.
    if ("fileURL".equals(fieldName)) {
      instance.setFileURL(jsonParser.getValueAsString(null));
    }
    else if ("fileUploadType".equals(fieldName)) {
      instance.setFileUploadType(jsonParser.getValueAsString(null));
    }
    else if ("filename".equals(fieldName)) {
      instance.setFilename(jsonParser.getValueAsString(null));
    }
    else if ("uploaded".equals(fieldName)) {
      // JSON null leaves uploaded null. getValueAsBoolean gives true for true, for the string
      // "true" and for a nonzero integer such as 1, and false for most other values such as 0.
      instance.setUploaded(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    }
  }

  @Override
  public void serialize(UploadFileDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFileURL() != null) {
      jsonGenerator.writeFieldName("fileURL");
      jsonGenerator.writeString(object.getFileURL());
    }
    if (object.getFileUploadType() != null) {
      jsonGenerator.writeFieldName("fileUploadType");
      jsonGenerator.writeString(object.getFileUploadType());
    }
    if (object.getFilename() != null) {
      jsonGenerator.writeFieldName("filename");
      jsonGenerator.writeString(object.getFilename());
    }
    if (object.getUploaded() != null) {
      jsonGenerator.writeFieldName("uploaded");
      jsonGenerator.writeBoolean(object.getUploaded());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
