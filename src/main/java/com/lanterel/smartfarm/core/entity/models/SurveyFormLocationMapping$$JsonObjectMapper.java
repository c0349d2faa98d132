/*
 * Converts SurveyFormLocationMapping objects to and from JSON under the LoganSquare JsonMapper
 * contract. parse walks one JSON object and passes each key to parseField, which fills the four
 * known fields and hands any other key to the BaseEntity mapper. serialize writes the four fields,
 * then the BaseEntity keys into the same object. Unlike the int fields, surveyFormLocationId keeps
 * a JSON null as null and is left out of the output when null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyFormLocationMapping$$JsonObjectMapper extends JsonMapper<SurveyFormLocationMapping> {

  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public SurveyFormLocationMapping parse(JsonParser jsonParser) throws IOException {
    SurveyFormLocationMapping instance = new SurveyFormLocationMapping();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input such as a JSON null returns null, after skipping the whole of any array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value, fills the field, then skips any nested
    // structure that was left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormLocationMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(jsonParser.getValueAsInt());
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getValueAsInt());
    } else if ("surveyFormLocationId".equals(fieldName)) {
      // An explicit JSON null stores null here instead of the 0 that getValueAsInt would give. For
      // example, "surveyFormLocationId":null stores null, while "surveyFormLocationId":5 stores 5.
      instance.setSurveyFormLocationId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyFormLocationMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    int companyId = object.getCompanyId();
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(companyId);
    int geoId = object.getGeoId();
    jsonGenerator.writeFieldName("geoId");
    jsonGenerator.writeNumber(geoId);
    int surveyFormId = object.getSurveyFormId();
    jsonGenerator.writeFieldName("surveyFormId");
    jsonGenerator.writeNumber(surveyFormId);
    java.lang.Integer objectValue = object.getSurveyFormLocationId();
    // A null key is left out entirely, so parsing this output again leaves it null.
    if (objectValue != null) {
      int value = objectValue.intValue();
      jsonGenerator.writeFieldName("surveyFormLocationId");
      jsonGenerator.writeNumber(value);
    }
    // BaseEntity's keys follow inside the same object; passing false keeps the parent from adding
    // its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
