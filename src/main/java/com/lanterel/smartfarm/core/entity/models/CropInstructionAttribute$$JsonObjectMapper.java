/*
 * Converts CropInstructionAttribute objects to and from JSON using Jackson's streaming parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField. parseField
 * sets the matching property and forwards any other key to the BaseEntity mapper. serialize writes
 * the seven own properties, then lets that same BaseEntity mapper append its fields inside the
 * same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class CropInstructionAttribute$$JsonObjectMapper extends JsonMapper<CropInstructionAttribute> {
  /**
   * Mapper for the inherited BaseEntity fields, looked up once when the class loads; parseField's
   * fallback and serialize both use it.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CropInstructionAttribute parse(JsonParser jsonParser) throws IOException {
    CropInstructionAttribute instance = new CropInstructionAttribute();
    // current token of the parser
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other token, such as a JSON null or an array, gives null; skipChildren moves past an
    // array so the caller's stream stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME token, steps onto its value and lets parseField consume it; for
    // {"companyId":5} the name is companyId and the value is 5.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an object or array it did not read, this skips to that
      // value's end so the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CropInstructionAttribute instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // getValueAsInt returns 0 when the value is null or not numeric, so a null or bad number
      // reads as 0 instead of failing.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("fileName".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null or a non-scalar value.
      instance.setFileName(jsonParser.getValueAsString(null));
    } else if ("instructionAttributeId".equals(fieldName)) {
      instance.setInstructionAttributeId(jsonParser.getValueAsInt());
    } else if ("instructionAttributeName".equals(fieldName)) {
      instance.setInstructionAttributeName(jsonParser.getValueAsString(null));
    } else if ("instructionAttributeValue".equals(fieldName)) {
      instance.setInstructionAttributeValue(jsonParser.getValueAsString(null));
    } else if ("instructionId".equals(fieldName)) {
      instance.setInstructionId(jsonParser.getValueAsInt());
    } else if ("sequenceNumber".equals(fieldName)) {
      instance.setSequenceNumber(jsonParser.getValueAsInt());
    } else {
      // Keys not matched above go to the BaseEntity mapper, so whether unknown keys are ignored
      // depends on that mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CropInstructionAttribute object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Callers that have already opened the enclosing object pass false, as this class does when it
    // delegates to the BaseEntity mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The int properties are always written, so an unset companyId appears as "companyId":0; the
    // String properties below are left out when null and stay null when parsed back.
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(object.getCompanyId());
    if (object.getFileName() != null) {
      jsonGenerator.writeFieldName("fileName");
      jsonGenerator.writeString(object.getFileName());
    }
    jsonGenerator.writeFieldName("instructionAttributeId");
    jsonGenerator.writeNumber(object.getInstructionAttributeId());
    if (object.getInstructionAttributeName() != null) {
      jsonGenerator.writeFieldName("instructionAttributeName");
      jsonGenerator.writeString(object.getInstructionAttributeName());
    }
    if (object.getInstructionAttributeValue() != null) {
      jsonGenerator.writeFieldName("instructionAttributeValue");
      jsonGenerator.writeString(object.getInstructionAttributeValue());
    }
    jsonGenerator.writeFieldName("instructionId");
    jsonGenerator.writeNumber(object.getInstructionId());
    jsonGenerator.writeFieldName("sequenceNumber");
    jsonGenerator.writeNumber(object.getSequenceNumber());
    // Passing false stops the parent from opening its own object, so the base fields land inside
    // this one, before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
