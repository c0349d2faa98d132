/*
 * Converts ActivityAttributeDataType objects to and from JSON for LoganSquare: parse reads one
 * JSON object key by key into a new instance, parseField assigns each known key and hands the rest
 * to the BaseEntity mapper, and serialize writes the fields in alphabetical key order before the
 * inherited ones. The min and max decimals go through one shared BigDecimalConverter in both
 * directions. Primitive fields are always written, while reference fields are written only when
 * non-null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.database.BigDecimalConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityAttributeDataType$$JsonObjectMapper extends JsonMapper<ActivityAttributeDataType> {
  /**
   * Resolved once at class load; it receives unknown keys during parsing and writes the inherited
   * fields during serialization.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  public static final BigDecimalConverter COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public ActivityAttributeDataType parse(JsonParser jsonParser) throws IOException {
    ActivityAttributeDataType instance = new ActivityAttributeDataType();
    // getCurrentToken() holds the parser's current token
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped whole and gives null, so callers must check the
    // result for null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value left unread, keeping the loop aligned on the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityAttributeDataType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // getValueAsInt turns a JSON null or a non-numeric value into 0, so a missing id and an id
      // of 0 look alike here.
      instance.setActivityId(jsonParser.getValueAsInt());
    } else if ("additionalAttributes".equals(fieldName)) {
      instance.setAdditionalAttributes(jsonParser.getValueAsString((String) null));
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.getValueAsInt());
    } else if ("attributeId".equals(fieldName)) {
      instance.setAttributeId(jsonParser.getValueAsInt());
    } else if ("calculatorFormula".equals(fieldName)) {
      instance.setCalculatorFormula(jsonParser.getValueAsString((String) null));
    } else if ("dataTypeId".equals(fieldName)) {
      instance.setDataTypeId(jsonParser.getValueAsInt());
    } else if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.getValueAsString((String) null));
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.getValueAsInt());
    } else if ("mandatory".equals(fieldName)) {
      // getValueAsBoolean gives false for null or for values it cannot read as a boolean; a
      // numeric 1 becomes true.
      instance.setMandatory(jsonParser.getValueAsBoolean());
    } else if ("max".equals(fieldName)) {
      instance.setMax(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("min".equals(fieldName)) {
      instance.setMin(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("overrideFiledId".equals(fieldName)) {
      // Unlike the primitive ids, this field keeps JSON null as null by checking the token first;
      // any other value goes through getValueAsInt, so 7 is stored as 7 and null stays null.
      instance.setOverrideFiledId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("sequenceNo".equals(fieldName)) {
      instance.setSequenceNo(jsonParser.getValueAsInt());
    } else if ("systemAttributeName".equals(fieldName)) {
      instance.setSystemAttributeName(jsonParser.getValueAsString((String) null));
    } else {
      // Keys not matched above, including the BaseEntity fields, fall through to the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityAttributeDataType object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    generator.writeFieldName("activityId");
    generator.writeNumber(object.getActivityId());
    if (object.getAdditionalAttributes() != null) {
      String additionalAttributes = object.getAdditionalAttributes();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("additionalAttributes");
      baseGenerator.writeString(additionalAttributes);
    }
    generator.writeFieldName("attributeDataTypeId");
    generator.writeNumber(object.getAttributeDataTypeId());
    generator.writeFieldName("attributeId");
    generator.writeNumber(object.getAttributeId());
    if (object.getCalculatorFormula() != null) {
      String calculatorFormula = object.getCalculatorFormula();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("calculatorFormula");
      baseGenerator.writeString(calculatorFormula);
    }
    generator.writeFieldName("dataTypeId");
    generator.writeNumber(object.getDataTypeId());
    if (object.getDefaultValue() != null) {
      String defaultValue = object.getDefaultValue();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("defaultValue");
      baseGenerator.writeString(defaultValue);
    }
    generator.writeFieldName("groupId");
    generator.writeNumber(object.getGroupId());
    generator.writeFieldName("mandatory");
    // Written as a JSON boolean although the entity keeps it in an integer column.
    generator.writeBoolean(object.isMandatory());
    // The converter receives the key together with the value, so it writes both the name and the
    // value for max and min itself.
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMax(), "max", generator);
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMin(), "min", generator);
    if (object.getOverrideFiledId() != null) {
      // The null check above guards this unboxing; a null id leaves the key out entirely instead
      // of writing null.
      int overrideFiledId = object.getOverrideFiledId();
      generator.writeFieldName("overrideFiledId");
      generator.writeNumber(overrideFiledId);
    }
    generator.writeFieldName("sequenceNo");
    generator.writeNumber(object.getSequenceNo());
    if (object.getSystemAttributeName() != null) {
      String systemAttributeName = object.getSystemAttributeName();
      JsonGenerator baseGenerator = generator;
      baseGenerator.writeFieldName("systemAttributeName");
      baseGenerator.writeString(systemAttributeName);
    }
    // Passing false makes the parent write its fields inside this object instead of opening a
    // nested one, which is why the start and end are written only here.
    parentObjectMapper.serialize(object, generator, false);
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
