/*
 * Reads and writes SurveyFormAttributeGroupsDTO as a JSON object through Jackson's streaming API
 * under LoganSquare. parse loops over the fields and passes each one to parseField, which sets one
 * property or defers to the shared BaseDTO mapper. serialize emits this class's properties and
 * then the BaseDTO ones inside the same object. The numeric and boolean properties here are
 * primitives, so they are always written, and a JSON null reads back as 0 or false.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyFormAttributeGroupsDTO$$JsonObjectMapper extends JsonMapper<SurveyFormAttributeGroupsDTO> {
  public static final JsonMapper<com.lanterel.smartfarm.core.entity.metadata.BaseDTO> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.metadata.BaseDTO.class);

  @Override
  public SurveyFormAttributeGroupsDTO parse(JsonParser jsonParser) throws IOException {
    SurveyFormAttributeGroupsDTO instance = new SurveyFormAttributeGroupsDTO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn lands on a field name, steps to its value and parses it. It then skips any unread
    // nested structure, so the next turn starts at a name again.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormAttributeGroupsDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The key is the capitalised "Default", matching the field; a lower-case "default" falls
    // through to the parent mapper.
    if ("Default".equals(fieldName)) {
      instance.setDefault(jsonParser.getValueAsBoolean());
    } else if ("companyId".equals(fieldName)) {
      // There is no VALUE_NULL check here, so a JSON null or non-numeric value leaves companyId at
      // 0, which looks the same as a real 0.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.getValueAsInt());
    } else if ("groupValue".equals(fieldName)) {
      instance.setGroupValue(jsonParser.getValueAsString(null));
    } else if ("groupValueTrn".equals(fieldName)) {
      instance.setGroupValueTrn(jsonParser.getValueAsString(null));
    } else if ("surveyFormAttributeGroupValueId".equals(fieldName)) {
      instance.setSurveyFormAttributeGroupValueId(jsonParser.getValueAsInt());
    } else if ("valueSequence".equals(fieldName)) {
      instance.setValueSequence(jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyFormAttributeGroupsDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive properties have no absent state, so these keys are written on every call; for
    // example, an untouched instance emits "companyId":0.
    boolean lDefault = object.isDefault();
    jsonGenerator.writeFieldName("Default");
    jsonGenerator.writeBoolean(lDefault);
    int lcompanyId = object.getCompanyId();
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(lcompanyId);
    int lgroupId = object.getGroupId();
    jsonGenerator.writeFieldName("groupId");
    jsonGenerator.writeNumber(lgroupId);
    if (object.getGroupValue() != null) {
      String lgroupValue = object.getGroupValue();
      jsonGenerator.writeFieldName("groupValue");
      jsonGenerator.writeString(lgroupValue);
    }
    if (object.getGroupValueTrn() != null) {
      String lgroupValueTrn = object.getGroupValueTrn();
      jsonGenerator.writeFieldName("groupValueTrn");
      jsonGenerator.writeString(lgroupValueTrn);
    }
    int lsurveyFormAttributeGroupValueId = object.getSurveyFormAttributeGroupValueId();
    jsonGenerator.writeFieldName("surveyFormAttributeGroupValueId");
    jsonGenerator.writeNumber(lsurveyFormAttributeGroupValueId);
    int lvalueSequence = object.getValueSequence();
    jsonGenerator.writeFieldName("valueSequence");
    jsonGenerator.writeNumber(lvalueSequence);
    // Passing false keeps the parent from opening a second object, so its fields land before the
    // closing brace written below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
