/*
 * Converts QualityParametersOptions objects to and from JSON through LoganSquare's JsonMapper
 * contract, on top of a Jackson streaming parser and generator. parse walks the tokens of one
 * object and hands each field name to parseField. parseField fills the matching setter, or passes
 * names it does not know to the BaseEntity mapper. serialize writes this class's fields, then lets
 * the BaseEntity mapper append its own into the same object. The parser must be positioned at or
 * just before the opening brace.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QualityParametersOptions$$JsonObjectMapper extends JsonMapper<QualityParametersOptions> {
	/**
	 * Looked up once when the class loads and shared by every call; it handles each field this
	 * class does not name, in both directions.
	 */
	public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public QualityParametersOptions parse(JsonParser jsonParser) throws IOException {
    QualityParametersOptions instance = new QualityParametersOptions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and gives
    // null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of a nested object or array value so the loop resumes at the next field
      // name; for a scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QualityParametersOptions instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("optionValue".equals(fieldName)) {
      instance.setOptionValue(jsonParser.getValueAsString(null));
    } else if ("optionValueTrn".equals(fieldName)) {
      instance.setOptionValueTrn(jsonParser.getValueAsString(null));
    } else if ("optionsGroupId".equals(fieldName)) {
      instance.setOptionsGroupId(jsonParser.getValueAsInt());
    } else if ("qualityParameterOptionsId".equals(fieldName)) {
      // A JSON null keeps this id null. optionsGroupId differs: its primitive setter gets
      // getValueAsInt's default of 0.
      instance.setQualityParameterOptionsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("translatedOptionValue".equals(fieldName)) {
      instance.setTranslatedOptionValue(jsonParser.getValueAsString(null));
    } else {
    	parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QualityParametersOptions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getOptionValue() != null) {
      jsonGenerator.writeStringField("optionValue", object.getOptionValue());
    }
    // getOptionValueTrn falls back to optionValue, so when no translation is set the base value is
    // also written under optionValueTrn, and parsing that output stores it as the translation.
    if (object.getOptionValueTrn() != null) {
      jsonGenerator.writeStringField("optionValueTrn", object.getOptionValueTrn());
    }
    // Always written, even when 0, because a primitive has no null state; the string and Integer
    // fields are left out when null.
    jsonGenerator.writeNumberField("optionsGroupId", object.getOptionsGroupId());
    if (object.getQualityParameterOptionsId() != null) {
      jsonGenerator.writeNumberField("qualityParameterOptionsId", object.getQualityParameterOptionsId());
    }
    if (object.getTranslatedOptionValue() != null) {
      jsonGenerator.writeStringField("translatedOptionValue", object.getTranslatedOptionValue());
    }
    // Passing false stops the parent from opening its own object, so its fields land inside this
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
