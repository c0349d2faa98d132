/*
 * Reads and writes CustomFormTypeReference objects as JSON through LoganSquare's JsonMapper
 * contract. parse walks one JSON object and hands each member to parseField. parseField fills the
 * three id fields itself and passes any other name to the BaseEntity mapper. serialize writes the
 * non-null ids, then lets the same parent mapper add its members inside the same object. All three
 * ids are boxed, so a missing key or a JSON null leaves them null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomFormTypeReference$$JsonObjectMapper extends JsonMapper<CustomFormTypeReference> {
  /**
   * Static mapper for the superclass, looked up once when this class loads; it receives every
   * member name this mapper does not recognise.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CustomFormTypeReference parse(JsonParser jsonParser) throws IOException {
    CustomFormTypeReference instance = new CustomFormTypeReference();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one; a caller already on START_OBJECT keeps its place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object yields null, and skipChildren consumes a whole array so the
    // caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField leaves the parser on the value token; if that value was an object or array
      // nobody read, this jumps to its end so the next nextToken lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomFormTypeReference instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("customFormId".equals(fieldName)) {
      // A JSON null becomes a null Integer; any other token goes through getValueAsInt, so "7"
      // gives 7 and a non-numeric string gives 0.
      instance.setCustomFormId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("customFormTypeReferenceId".equals(fieldName)) {
      instance.setCustomFormTypeReferenceId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomFormTypeReference object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null id is left out instead of being written as JSON null, which parse then reads back as
    // null all the same.
    if (object.getCustomFormId() != null) {
      int lvalue = object.getCustomFormId();
      jsonGenerator.writeFieldName("customFormId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getCustomFormTypeReferenceId() != null) {
      int lvalue = object.getCustomFormTypeReferenceId();
      jsonGenerator.writeFieldName("customFormTypeReferenceId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getReferenceId() != null) {
      int lvalue = object.getReferenceId();
      jsonGenerator.writeFieldName("referenceId");
      jsonGenerator.writeNumber(lvalue);
    }
    // Passing false makes the parent write its members into this object without opening one of its
    // own, so it must run before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
