/*
 * Reads and writes ActivityAttributeDataTypeDTO as JSON with a Jackson parser and generator. parse
 * checks that the input is an object, then loops over its keys, moving to each value and calling
 * parseField. parseField matches the key against the DTO's own field names and calls the matching
 * setter. Keys it does not know go to the shared BaseDTO mapper. max and min are delegated to
 * BigDecimalConverter in both directions. serialize writes the own fields in a fixed order and
 * then lets the BaseDTO mapper add its fields into the same JSON object, so a parse after a
 * serialize sees one flat set of keys.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.database.BigDecimalConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * JsonObjectMapper for {@link ActivityAttributeDataTypeDTO}
 */
public final class ActivityAttributeDataTypeDTO$$JsonObjectMapper extends JsonMapper<ActivityAttributeDataTypeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Single converter instance reused for both directions of the max and min fields.
   */
  public static final BigDecimalConverter COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public ActivityAttributeDataTypeDTO parse(JsonParser jsonParser) throws IOException {
    ActivityAttributeDataTypeDTO instance = new ActivityAttributeDataTypeDTO();
    // Without this step a fresh parser would report no current token and fail the object check
    // below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, for example a bare number or null, is consumed with skipChildren and
    // returned as null, so callers get null rather than a partly filled DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass leaves the parser on a key; the next call then moves it onto that key's value
    // before dispatch.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes an array or object value that parseField did not read, keeping the loop aligned
      // on keys; scalar values are already fully read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityAttributeDataTypeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // JSON null maps to a null Integer; anything else uses getValueAsInt, so "12" gives 12 and
      // text such as "abc" gives 0.
      instance.setActivityId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("additionalAttributes".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null and for object or array values, and
      // the text form for other scalars, so 5 becomes "5".
      instance.setAdditionalAttributes(jsonParser.getValueAsString(null));
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("attributeId".equals(fieldName)) {
      instance.setAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("calculatorFormula".equals(fieldName)) {
      instance.setCalculatorFormula(jsonParser.getValueAsString(null));
    } else if ("dataTypeId".equals(fieldName)) {
      instance.setDataTypeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.getValueAsString(null));
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("mandatory".equals(fieldName)) {
      // getValueAsBoolean turns true into true and a value it cannot convert into false, while
      // JSON null keeps the Boolean null.
      instance.setMandatory(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null);
    } else if ("max".equals(fieldName)) {
      // The converter is called on every token here, including a JSON null, so how null or
      // non-numeric input is handled is up to BigDecimalConverter.
      instance.setMax(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("min".equals(fieldName)) {
      instance.setMin(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("overrideFiledId".equals(fieldName)) {
      // The key must match the spelling overrideFiledId exactly; a differently spelled key falls
      // through to the BaseDTO mapper.
      instance.setOverrideFiledId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("sequenceNo".equals(fieldName)) {
      instance.setSequenceNo(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("systemAttributeName".equals(fieldName)) {
      instance.setSystemAttributeName(jsonParser.getValueAsString(null));
    } else {
      // Every unmatched key, inherited or unknown, is handed to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityAttributeDataTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when this object's fields are written into an enclosing object
    // that already opened the braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null, so a parse of the output
    // leaves them null again.
    if (object.getActivityId() != null) {
      jsonGenerator.writeFieldName("activityId");
      jsonGenerator.writeNumber(object.getActivityId());
    }
    if (object.getAdditionalAttributes() != null) {
      jsonGenerator.writeStringField("additionalAttributes", object.getAdditionalAttributes());
    }
    if (object.getAttributeDataTypeId() != null) {
      jsonGenerator.writeFieldName("attributeDataTypeId");
      jsonGenerator.writeNumber(object.getAttributeDataTypeId());
    }
    if (object.getAttributeId() != null) {
      jsonGenerator.writeFieldName("attributeId");
      jsonGenerator.writeNumber(object.getAttributeId());
    }
    if (object.getCalculatorFormula() != null) {
      jsonGenerator.writeStringField("calculatorFormula", object.getCalculatorFormula());
    }
    if (object.getDataTypeId() != null) {
      jsonGenerator.writeFieldName("dataTypeId");
      jsonGenerator.writeNumber(object.getDataTypeId());
    }
    if (object.getDefaultValue() != null) {
      jsonGenerator.writeStringField("defaultValue", object.getDefaultValue());
    }
    if (object.getGroupId() != null) {
      jsonGenerator.writeFieldName("groupId");
      jsonGenerator.writeNumber(object.getGroupId());
    }
    if (object.getMandatory() != null) {
      jsonGenerator.writeFieldName("mandatory");
      jsonGenerator.writeBoolean(object.getMandatory());
    }

    // Unlike the fields around it, max and min are written without a null check here, so
    // writeBigDecimal decides whether a null value produces a key.
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMax(), "max", jsonGenerator);

    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMin(), "min", jsonGenerator);

    if (object.getOverrideFiledId() != null) {
      jsonGenerator.writeFieldName("overrideFiledId");
      jsonGenerator.writeNumber(object.getOverrideFiledId());
    }
    if (object.getSequenceNo() != null) {
      jsonGenerator.writeFieldName("sequenceNo");
      jsonGenerator.writeNumber(object.getSequenceNo());
    }
    if (object.getSystemAttributeName() != null) {
      jsonGenerator.writeStringField("systemAttributeName", object.getSystemAttributeName());
    }
    // With activityId 4 and every other own field null, the object holds "activityId":4, any max
    // and min output and then the BaseDTO fields, all inside one pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
