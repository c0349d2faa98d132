/*
 * Maps QualityParametersOptionsDTO to and from a JSON object using Jackson streaming calls for
 * LoganSquare. parse steps through the object's keys, and parseField sets the option text, its two
 * other text forms, and the group and option identifiers, or else defers to the BaseDTO mapper.
 * serialize writes each non-null property, then the BaseDTO fields, before closing the object.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class QualityParametersOptionsDTO$$JsonObjectMapper extends JsonMapper<QualityParametersOptionsDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public QualityParametersOptionsDTO parse(JsonParser jsonParser) throws IOException {
    QualityParametersOptionsDTO instance = new QualityParametersOptionsDTO();
    // The parser may arrive before its first token. Anything other than an opening brace makes
    // parse skip the value and return null.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // For {"optionsGroupId":2,"extra":{"a":1}}, the first pass sets optionsGroupId to 2. The
    // second pass gives extra to the BaseDTO mapper, and skipChildren then moves past the nested
    // object if it was left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QualityParametersOptionsDTO instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("optionValue".equals(fieldName)) {
      instance.setOptionValue(jsonParser.getValueAsString(null));
    }
    else if ("optionValueTrn".equals(fieldName)) {
      instance.setOptionValueTrn(jsonParser.getValueAsString(null));
    }
    else if ("optionsGroupId".equals(fieldName)) {
      // JSON null stays null; any other value is converted by getValueAsInt, so 2.0 gives 2 and
      // non-numeric text gives 0.
      instance.setOptionsGroupId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("qualityParameterOptionsId".equals(fieldName)) {
      instance.setQualityParameterOptionsId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    }
    else if ("translatedOptionValue".equals(fieldName)) {
      instance.setTranslatedOptionValue(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(QualityParametersOptionsDTO object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getOptionValue() != null) {
      jsonGenerator.writeFieldName("optionValue");
      jsonGenerator.writeString(object.getOptionValue());
    }
    if (object.getOptionValueTrn() != null) {
      jsonGenerator.writeFieldName("optionValueTrn");
      jsonGenerator.writeString(object.getOptionValueTrn());
    }
    if (object.getOptionsGroupId() != null) {
      jsonGenerator.writeFieldName("optionsGroupId");
      jsonGenerator.writeNumber(object.getOptionsGroupId().intValue());
    }
    if (object.getQualityParameterOptionsId() != null) {
      jsonGenerator.writeFieldName("qualityParameterOptionsId");
      jsonGenerator.writeNumber(object.getQualityParameterOptionsId().intValue());
    }
    if (object.getTranslatedOptionValue() != null) {
      jsonGenerator.writeFieldName("translatedOptionValue");
      jsonGenerator.writeString(object.getTranslatedOptionValue());
    }
    // Called with false so the BaseDTO fields are written into this same object, before the
    // closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
