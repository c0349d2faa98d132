/*
 * Converts SurveyFormAttributeMasterDTO to and from a JSON object with Jackson's streaming parser
 * and generator under LoganSquare. parse iterates the object's fields and routes each one through
 * parseField. Most properties are read in place, maxValue and minValue go through a shared
 * BigDecimalConverter, and any other name goes to the BaseDTO mapper. serialize writes each
 * non-null property in a fixed order and hands the two decimal fields to the converter. Finally
 * the BaseDTO mapper appends its fields to the same object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.database.BigDecimalConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyFormAttributeMasterDTO$$JsonObjectMapper extends JsonMapper<SurveyFormAttributeMasterDTO> {
  /**
   * Shared with serialize; unknown keys on parse and inherited fields on write both pass through
   * it.
   */
  public static final JsonMapper<com.lanterel.smartfarm.core.entity.metadata.BaseDTO> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.metadata.BaseDTO.class);
  /**
   * One converter instance serves both decimal fields in both directions. Its parse and
   * writeBigDecimal decide how numbers and nulls appear in JSON.
   */
  public static final BigDecimalConverter COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public SurveyFormAttributeMasterDTO parse(JsonParser jsonParser) throws IOException {
    SurveyFormAttributeMasterDTO instance = new SurveyFormAttributeMasterDTO();
    // Advancing only when no token is current lets parsing start on a fresh parser or on a nested
    // object already positioned at its opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null or an array, is skipped entirely and parse returns
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any nested object or array that parseField left unread. For scalar values this
      // does nothing, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormAttributeMasterDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeDatatypeId".equals(fieldName)) {
      // Checking VALUE_NULL first keeps a JSON null as a null Integer. Otherwise getValueAsInt
      // coerces the value, so "7" becomes 7 and text like "abc" becomes 0.
      instance.setAttributeDatatypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeDisplayName".equals(fieldName)) {
      instance.setAttributeDisplayName(jsonParser.getValueAsString(null));
    } else if ("attributeDisplayNameTrn".equals(fieldName)) {
      instance.setAttributeDisplayNameTrn(jsonParser.getValueAsString(null));
    } else if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.getValueAsString(null));
    } else if ("attributeNameTrn".equals(fieldName)) {
      instance.setAttributeNameTrn(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.getValueAsString(null));
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("mandatory".equals(fieldName)) {
      // Uses the same null check for Boolean: a JSON null stays null, and any other value is
      // coerced by getValueAsBoolean. For example, true stays true and an unrecognised value gives
      // false.
      instance.setMandatory(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("masterSurveyFormAttributeId".equals(fieldName)) {
      instance.setMasterSurveyFormAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("maxValue".equals(fieldName)) {
      // The converter reads the current value token itself; the loop's skipChildren afterwards
      // covers anything it leaves unread.
      instance.setMaxValue(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("visible".equals(fieldName)) {
      instance.setVisible(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else {
      // Keys not matched above are forwarded so BaseDTO can fill its own fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyFormAttributeMasterDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each nullable property is checked before it is unboxed, because assigning null to an int
    // would throw. Null properties are simply omitted.
    if (object.getAttributeDatatypeId() != null) {
      int lattributeDatatypeId = object.getAttributeDatatypeId();
      jsonGenerator.writeFieldName("attributeDatatypeId");
      jsonGenerator.writeNumber(lattributeDatatypeId);
    }
    if (object.getAttributeDisplayName() != null) {
      String lattributeDisplayName = object.getAttributeDisplayName();
      jsonGenerator.writeFieldName("attributeDisplayName");
      jsonGenerator.writeString(lattributeDisplayName);
    }
    if (object.getAttributeDisplayNameTrn() != null) {
      String lattributeDisplayNameTrn = object.getAttributeDisplayNameTrn();
      jsonGenerator.writeFieldName("attributeDisplayNameTrn");
      jsonGenerator.writeString(lattributeDisplayNameTrn);
    }
    if (object.getAttributeName() != null) {
      String lattributeName = object.getAttributeName();
      jsonGenerator.writeFieldName("attributeName");
      jsonGenerator.writeString(lattributeName);
    }
    if (object.getAttributeNameTrn() != null) {
      String lattributeNameTrn = object.getAttributeNameTrn();
      jsonGenerator.writeFieldName("attributeNameTrn");
      jsonGenerator.writeString(lattributeNameTrn);
    }
    if (object.getCompanyId() != null) {
      int lcompanyId = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(lcompanyId);
    }
    if (object.getDefaultValue() != null) {
      String ldefaultValue = object.getDefaultValue();
      jsonGenerator.writeFieldName("defaultValue");
      jsonGenerator.writeString(ldefaultValue);
    }
    if (object.getGroupId() != null) {
      int lgroupId = object.getGroupId();
      jsonGenerator.writeFieldName("groupId");
      jsonGenerator.writeNumber(lgroupId);
    }
    if (object.getMandatory() != null) {
      boolean lmandatory = object.getMandatory();
      jsonGenerator.writeFieldName("mandatory");
      jsonGenerator.writeBoolean(lmandatory);
    }
    if (object.getMasterSurveyFormAttributeId() != null) {
      int lmasterSurveyFormAttributeId = object.getMasterSurveyFormAttributeId();
      jsonGenerator.writeFieldName("masterSurveyFormAttributeId");
      jsonGenerator.writeNumber(lmasterSurveyFormAttributeId);
    }
    // Unlike the other properties, there is no null check here; the converter receives the key and
    // the value and decides what to write.
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMaxValue(), "maxValue", jsonGenerator);
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMinValue(), "minValue", jsonGenerator);
    if (object.getSequence() != null) {
      int lsequence = object.getSequence();
      jsonGenerator.writeFieldName("sequence");
      jsonGenerator.writeNumber(lsequence);
    }
    if (object.getSurveyFormAttributeId() != null) {
      int lsurveyFormAttributeId = object.getSurveyFormAttributeId();
      jsonGenerator.writeFieldName("surveyFormAttributeId");
      jsonGenerator.writeNumber(lsurveyFormAttributeId);
    }
    if (object.getSurveyFormId() != null) {
      int lsurveyFormId = object.getSurveyFormId();
      jsonGenerator.writeFieldName("surveyFormId");
      jsonGenerator.writeNumber(lsurveyFormId);
    }
    if (object.getVisible() != null) {
      boolean lvisible = object.getVisible();
      jsonGenerator.writeFieldName("visible");
      jsonGenerator.writeBoolean(lvisible);
    }
    // Called with false so BaseDTO's fields are written into this object rather than a nested one,
    // ahead of the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
