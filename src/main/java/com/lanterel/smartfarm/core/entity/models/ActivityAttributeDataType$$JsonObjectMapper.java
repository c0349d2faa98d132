package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.database.BigDecimalConverter;
import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Writes keys in alphabetical order and reads them in any order. Keys it does not know go to the
 * BaseEntity mapper.
 */
public final class ActivityAttributeDataType$$JsonObjectMapper extends JsonMapper<ActivityAttributeDataType> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  /**
   * One shared converter instance serves every parse and serialize call, for both min and max.
   */
  public static final BigDecimalConverter COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public ActivityAttributeDataType parse(JsonParser jsonParser) throws IOException {
    ActivityAttributeDataType instance = new ActivityAttributeDataType();
    // c_3 holds the parser's current token
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value that is not an object gives null rather than an empty instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityAttributeDataType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      instance.setActivityId(jsonParser.m());
    } else if ("additionalAttributes".equals(fieldName)) {
      instance.setAdditionalAttributes(jsonParser.c((String) null));
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.m());
    } else if ("attributeId".equals(fieldName)) {
      instance.setAttributeId(jsonParser.m());
    } else if ("calculatorFormula".equals(fieldName)) {
      instance.setCalculatorFormula(jsonParser.c((String) null));
    } else if ("dataTypeId".equals(fieldName)) {
      instance.setDataTypeId(jsonParser.m());
    } else if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.c((String) null));
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.m());
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory(jsonParser.k());
    } else if ("max".equals(fieldName)) {
      // The converter consumes the value itself, so min and max follow the same parsing rules,
      // including whatever the converter does with null.
      instance.setMax(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("min".equals(fieldName)) {
      instance.setMin(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("overrideFiledId".equals(fieldName)) {
      // The current token is checked for JSON null first, so an explicit null becomes null instead
      // of being read as a number. An absent key also leaves null.
      instance.setOverrideFiledId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("sequenceNo".equals(fieldName)) {
      instance.setSequenceNo(jsonParser.m());
    } else if ("systemAttributeName".equals(fieldName)) {
      instance.setSystemAttributeName(jsonParser.c((String) null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityAttributeDataType object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.h();
    }
    generator.b("activityId");
    // Primitive fields are written unconditionally, so an unset int appears as 0 and mandatory
    // appears as false.
    generator.a(object.getActivityId());
    if (object.getAdditionalAttributes() != null) {
      String additionalAttributes = object.getAdditionalAttributes();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("additionalAttributes");
      baseGenerator.d(additionalAttributes);
    }
    generator.b("attributeDataTypeId");
    generator.a(object.getAttributeDataTypeId());
    generator.b("attributeId");
    generator.a(object.getAttributeId());
    if (object.getCalculatorFormula() != null) {
      String calculatorFormula = object.getCalculatorFormula();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("calculatorFormula");
      baseGenerator.d(calculatorFormula);
    }
    generator.b("dataTypeId");
    generator.a(object.getDataTypeId());
    if (object.getDefaultValue() != null) {
      String defaultValue = object.getDefaultValue();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("defaultValue");
      baseGenerator.d(defaultValue);
    }
    generator.b("groupId");
    generator.a(object.getGroupId());
    generator.b("mandatory");
    generator.a(object.isMandatory());
    // Unlike the other nullable fields, min and max have no null check here. The converter
    // receives the key name and decides what to write for null.
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMax(), "max", generator);
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMin(), "min", generator);
    // The value is unboxed only after the null check, because unboxing null would throw a
    // NullPointerException.
    if (object.getOverrideFiledId() != null) {
      int overrideFiledId = object.getOverrideFiledId();
      generator.b("overrideFiledId");
      generator.a(overrideFiledId);
    }
    generator.b("sequenceNo");
    generator.a(object.getSequenceNo());
    if (object.getSystemAttributeName() != null) {
      String systemAttributeName = object.getSystemAttributeName();
      JsonGenerator baseGenerator = (g.d.a.a.q.c) generator;
      baseGenerator.b("systemAttributeName");
      baseGenerator.d(systemAttributeName);
    }
    // Base fields come last, inside the same object.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.b();
    }
  }
}
