/*
 * Converts SurveyFormAttributeMaster objects to and from JSON under the LoganSquare JsonMapper
 * contract, using Jackson's streaming parser and generator. parse walks one JSON object token by
 * token and hands each key to parseField. parseField fills the matching setter and passes any
 * other key on to the BaseEntity mapper. serialize writes this class's keys, then lets the
 * BaseEntity mapper append its own keys into the same object. The two BigDecimal bounds go through
 * one shared BigDecimalConverter in both directions.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.database.BigDecimalConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyFormAttributeMaster$$JsonObjectMapper extends JsonMapper<SurveyFormAttributeMaster> {

  /**
   * Mapper for the BaseEntity superclass, looked up once from LoganSquare when this class loads.
   * parseField and serialize both delegate to it, so inherited fields share this object's JSON.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  /**
   * One converter instance is shared by every parse and serialize call for the maxValue and
   * minValue keys. It works on whichever parser or generator is passed to it.
   */
  public static final BigDecimalConverter COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public SurveyFormAttributeMaster parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so it is simply discarded when the input is
    // not an object.
    SurveyFormAttributeMaster instance = new SurveyFormAttributeMaster();
    // A parser that has not been advanced has no current token yet. Stepping once here lets the
    // mapper accept either a fresh parser or one already positioned on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, yields null. skipChildren
    // moves past a whole array so the caller's parser stays aligned, and it does nothing for a
    // scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token: read the key, step onto its value, let parseField
    // consume it, then skip any nested object or array left unread. skipChildren does nothing when
    // the value was a scalar or has already been read to its end.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormAttributeMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched by exact, case-sensitive comparison with the camelCase field names, not the
    // TC_ column constants. Jackson's getValueAsInt and getValueAsBoolean give 0 and false for a
    // JSON null or an unconvertible value, and a numeric string such as "7" becomes 7.
    if ("attributeDatatypeId".equals(fieldName)) {
      instance.setAttributeDatatypeId(jsonParser.getValueAsInt());
    } else if ("attributeDisplayName".equals(fieldName)) {
      instance.setAttributeDisplayName(jsonParser.getValueAsString(null));
    } else if ("attributeDisplayNameTrn".equals(fieldName)) {
      instance.setAttributeDisplayNameTrn(jsonParser.getValueAsString(null));
    } else if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.getValueAsString(null));
    } else if ("attributeNameTrn".equals(fieldName)) {
      instance.setAttributeNameTrn(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.getValueAsString(null));
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.getValueAsInt());
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory(jsonParser.getValueAsBoolean());
    } else if ("masterSurveyFormAttributeId".equals(fieldName)) {
      instance.setMasterSurveyFormAttributeId(jsonParser.getValueAsInt());
    } else if ("maxValue".equals(fieldName)) {
      // Both bounds are read by the converter while the parser sits on the value token.
      instance.setMaxValue(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jsonParser.getValueAsInt());
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(jsonParser.getValueAsInt());
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getValueAsInt());
    } else if ("visible".equals(fieldName)) {
      instance.setVisible(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyFormAttributeMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so in the output an unset 0 or false looks the same as
    // a real zero or false.
    int attributeDatatypeId = object.getAttributeDatatypeId();
    jsonGenerator.writeFieldName("attributeDatatypeId");
    jsonGenerator.writeNumber(attributeDatatypeId);
    // String fields are written only when non-null, so a null string is left out rather than
    // written as JSON null. Parsing that output later leaves the field null.
    if (object.getAttributeDisplayName() != null) {
      String stringValue = object.getAttributeDisplayName();
      jsonGenerator.writeFieldName("attributeDisplayName");
      jsonGenerator.writeString(stringValue);
    }
    // This reads through the fallback getter, so the key carries attributeDisplayName whenever the
    // translation is null or empty. For example, translation "" with display name "Soil pH" writes
    // "Soil pH" here, and parsing that back stores "Soil pH" as the translation.
    if (object.getAttributeDisplayNameTrn() != null) {
      String stringValue = object.getAttributeDisplayNameTrn();
      jsonGenerator.writeFieldName("attributeDisplayNameTrn");
      jsonGenerator.writeString(stringValue);
    }
    if (object.getAttributeName() != null) {
      String stringValue = object.getAttributeName();
      jsonGenerator.writeFieldName("attributeName");
      jsonGenerator.writeString(stringValue);
    }
    if (object.getAttributeNameTrn() != null) {
      String stringValue = object.getAttributeNameTrn();
      jsonGenerator.writeFieldName("attributeNameTrn");
      jsonGenerator.writeString(stringValue);
    }
    int companyId = object.getCompanyId();
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(companyId);
    if (object.getDefaultValue() != null) {
      String stringValue = object.getDefaultValue();
      jsonGenerator.writeFieldName("defaultValue");
      jsonGenerator.writeString(stringValue);
    }
    int groupId = object.getGroupId();
    jsonGenerator.writeFieldName("groupId");
    jsonGenerator.writeNumber(groupId);
    boolean mandatory = object.isMandatory();
    jsonGenerator.writeFieldName("mandatory");
    jsonGenerator.writeBoolean(mandatory);
    int masterSurveyFormAttributeId = object.getMasterSurveyFormAttributeId();
    jsonGenerator.writeFieldName("masterSurveyFormAttributeId");
    jsonGenerator.writeNumber(masterSurveyFormAttributeId);
    // The converter receives the key name along with the value, so it decides whether a null bound
    // is written or skipped.
    java.math.BigDecimal objectValue = object.getMaxValue();
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(objectValue, "maxValue", jsonGenerator);
    java.math.BigDecimal objectValue1 = object.getMinValue();
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(objectValue1, "minValue", jsonGenerator);
    int sequence = object.getSequence();
    jsonGenerator.writeFieldName("sequence");
    jsonGenerator.writeNumber(sequence);
    int surveyFormAttributeId = object.getSurveyFormAttributeId();
    jsonGenerator.writeFieldName("surveyFormAttributeId");
    jsonGenerator.writeNumber(surveyFormAttributeId);
    int surveyFormId = object.getSurveyFormId();
    jsonGenerator.writeFieldName("surveyFormId");
    jsonGenerator.writeNumber(surveyFormId);
    boolean visible = object.isVisible();
    jsonGenerator.writeFieldName("visible");
    jsonGenerator.writeBoolean(visible);
    // Passing false stops the parent from opening or closing its own object. BaseEntity's keys
    // therefore land inside this object, after the subclass keys and before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
