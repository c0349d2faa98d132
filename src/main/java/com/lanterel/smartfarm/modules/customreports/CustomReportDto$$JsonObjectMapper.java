/*
 * Reads and writes CustomReportDto as a JSON object with the LoganSquare streaming API. parse
 * walks the object's fields and hands each name and value to parseField, which fills the five own
 * fields and passes any other name to the BaseDTO mapper. serialize writes each non-null own
 * field, then lets the BaseDTO mapper add its fields.
 */
package com.lanterel.smartfarm.modules.customreports;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomReportDto$$JsonObjectMapper extends JsonMapper<CustomReportDto> {
  /**
   * Shared by every instance; handles the inherited BaseDTO fields when reading and when writing.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CustomReportDto parse(JsonParser jsonParser) throws IOException {
    CustomReportDto instance = new CustomReportDto();
    // A parser that has not been advanced yet has no current token, so it is first moved onto one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty DTO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // The parser still sits on the value, so a nested object or array that no branch consumed is
      // stepped over and the next token is a field name or the end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomReportDto instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // A JSON null leaves the Integer null instead of turning into 0.
      instance.companyId = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("mobileReportConfigurationId".equals(fieldName)) {
      instance.mobileReportConfigurationId = (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if ("reportName".equals(fieldName)) {
      instance.reportName = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomReportDto object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.companyId != null) {
      int v = (int)object.companyId;
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(v);
    }
    if (object.description != null) {
      String v = object.description;
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(v);
    }
    if (object.mobileReportConfigurationId != null) {
      int v = (int)object.mobileReportConfigurationId;
      jsonGenerator.writeFieldName("mobileReportConfigurationId");
      jsonGenerator.writeNumber(v);
    }
    if (object.reportName != null) {
      String v = object.reportName;
      jsonGenerator.writeFieldName("reportName");
      jsonGenerator.writeString(v);
    }
    if (object.url != null) {
      String v = object.url;
      jsonGenerator.writeFieldName("url");
      jsonGenerator.writeString(v);
    }
    // Passing false puts the base fields inside this same object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
