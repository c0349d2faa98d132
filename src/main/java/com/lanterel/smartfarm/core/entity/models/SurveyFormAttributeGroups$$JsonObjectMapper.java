/*
 * Converts SurveyFormAttributeGroups objects to and from JSON in the same way as the Suppliers
 * mapper, with BaseEntity as the parent mapper for names it does not know. Unlike Suppliers, the
 * numeric fields are primitive ints, so they cannot be left out: JSON null becomes 0, and
 * serialize writes every int.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class SurveyFormAttributeGroups$$JsonObjectMapper extends JsonMapper<SurveyFormAttributeGroups> {
  /**
   * Superclass mapper, loaded once and shared; it parses unknown names and appends the inherited
   * fields.
   */
  public static final com.bluelinelabs.logansquare.JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);
  
  @Override
  public SurveyFormAttributeGroups parse(JsonParser jsonParser) throws IOException {
    SurveyFormAttributeGroups instance = new SurveyFormAttributeGroups();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      // A non-object value is skipped and the call returns null instead of an instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any unconsumed nested object or array so the loop reads the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormAttributeGroups instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // An int cannot hold null, so JSON null or a non-numeric value is stored as 0 through
      // getValueAsInt.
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
  public void serialize(SurveyFormAttributeGroups object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive ints are written unconditionally, so unset values appear as 0.
    jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    jsonGenerator.writeNumberField("groupId", object.getGroupId());
    if (object.getGroupValue() != null) {
      jsonGenerator.writeStringField("groupValue", object.getGroupValue());
    }
    // The getter falls back to groupValue when the translation is null or empty. With groupValue
    // "Yes" and groupValueTrn "", this writes "groupValueTrn":"Yes", and the key is omitted only
    // when both are null.
    if (object.getGroupValueTrn() != null) {
      jsonGenerator.writeStringField("groupValueTrn", object.getGroupValueTrn());
    }
    jsonGenerator.writeNumberField("surveyFormAttributeGroupValueId", object.getSurveyFormAttributeGroupValueId());
    jsonGenerator.writeNumberField("valueSequence", object.getValueSequence());
    // Passing false adds the BaseEntity fields inside this object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
