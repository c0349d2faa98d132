/*
 * Converts CropInstructionAttributeDTO to and from JSON with LoganSquare, on top of a Jackson
 * streaming parser and generator. parse walks one JSON object and passes each key and value to
 * parseField. parseField fills the seven attribute fields and passes any other key to the BaseDTO
 * mapper. serialize writes the non-null fields and then lets the BaseDTO mapper add its own fields
 * inside the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CropInstructionAttributeDTO$$JsonObjectMapper extends JsonMapper<CropInstructionAttributeDTO> {
  /**
   * Looked up once from LoganSquare when the class loads. Both parseField and serialize use it, so
   * BaseDTO's fields are handled without listing them here.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CropInstructionAttributeDTO parse(JsonParser jsonParser) throws IOException {
    CropInstructionAttributeDTO instance = new CropInstructionAttributeDTO();
    // A fresh parser has no current token, so one step moves it onto the first token. When called
    // for an array element, the parser already sits on that element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or a number, gives null. skipChildren
    // moves past a whole array, so the caller's position stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past any object or array value that parseField did not consume, so the next
      // nextToken lands on the following field name. It does nothing for scalar values.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropInstructionAttributeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // JSON null becomes a null Integer. Any other token is read with getValueAsInt, which turns
      // "12" into 12 and text that is not a number, such as "abc", into 0.
      instance.setCompanyId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("fileName".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null, objects and arrays, and returns the
      // text form of numbers and booleans.
      instance.setFileName(jsonParser.getValueAsString(null));
    } else if ("instructionAttributeId".equals(fieldName)) {
      instance.setInstructionAttributeId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("instructionAttributeName".equals(fieldName)) {
      instance.setInstructionAttributeName(jsonParser.getValueAsString(null));
    } else if ("instructionAttributeValue".equals(fieldName)) {
      instance.setInstructionAttributeValue(jsonParser.getValueAsString(null));
    } else if ("instructionId".equals(fieldName)) {
      instance.setInstructionId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("sequenceNumber".equals(fieldName)) {
      instance.setSequenceNumber(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else {
      // Keys not matched above go to BaseDTO's mapper, so fields declared on BaseDTO are still
      // filled.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropInstructionAttributeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller put these fields into an object it has already opened, as this
    // mapper does with BaseDTO below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out instead of being written as JSON null. After a round trip, an
    // absent key and an explicit null both become a null field.
    if (object.getCompanyId() != null) {
      int value$ = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getFileName() != null) {
      String value$ = object.getFileName();
      jsonGenerator.writeFieldName("fileName");
      jsonGenerator.writeString(value$);
    }
    if (object.getInstructionAttributeId() != null) {
      int value$ = object.getInstructionAttributeId();
      jsonGenerator.writeFieldName("instructionAttributeId");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getInstructionAttributeName() != null) {
      String value$ = object.getInstructionAttributeName();
      jsonGenerator.writeFieldName("instructionAttributeName");
      jsonGenerator.writeString(value$);
    }
    if (object.getInstructionAttributeValue() != null) {
      String value$ = object.getInstructionAttributeValue();
      jsonGenerator.writeFieldName("instructionAttributeValue");
      jsonGenerator.writeString(value$);
    }
    if (object.getInstructionId() != null) {
      int value$ = object.getInstructionId();
      jsonGenerator.writeFieldName("instructionId");
      jsonGenerator.writeNumber(value$);
    }
    if (object.getSequenceNumber() != null) {
      int value$ = object.getSequenceNumber();
      jsonGenerator.writeFieldName("sequenceNumber");
      jsonGenerator.writeNumber(value$);
    }
    // Passes false so BaseDTO's fields go into this same object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
