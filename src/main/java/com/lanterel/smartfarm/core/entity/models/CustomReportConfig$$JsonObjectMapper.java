/*
 * Converts CustomReportConfig to and from JSON for LoganSquare, mapping two integer ids and three
 * text fields. Every other member name goes to the BaseEntity mapper. parse reads one object
 * member by member through parseField. serialize writes the non-null fields, then lets the parent
 * mapper append its own into the same object. On input, a JSON null gives null for each of the
 * five fields, and on output this mapper never writes a null for them.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CustomReportConfig$$JsonObjectMapper extends JsonMapper<CustomReportConfig> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public CustomReportConfig parse(JsonParser jsonParser) throws IOException {
    CustomReportConfig instance = new CustomReportConfig();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop stops at the object's closing brace; each pass reads a name, steps onto its value,
    // and lets skipChildren drop any nested structure parseField left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomReportConfig instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // Integer ids treat JSON null as null and coerce other tokens: 12 and "12" both give 12, and
      // an unparsable string gives 0.
      instance.setCompanyId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("description".equals(fieldName)) {
      // getValueAsString(null) returns null for JSON null and for an object or array, and the text
      // of any other scalar, so 5 is stored as "5" and true as "true".
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("mobileReportConfigurationId".equals(fieldName)) {
      instance.setMobileReportConfigurationId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else if ("reportName".equals(fieldName)) {
      instance.setReportName(jsonParser.getValueAsString(null));
    } else if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomReportConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys come out in a fixed order: companyId, description, mobileReportConfigurationId,
    // reportName, url. Each is skipped when its value is null.
    if (object.getCompanyId() != null) {
      int lvalue = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getDescription() != null) {
      String lvalue = object.getDescription();
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getMobileReportConfigurationId() != null) {
      int lvalue = object.getMobileReportConfigurationId();
      jsonGenerator.writeFieldName("mobileReportConfigurationId");
      jsonGenerator.writeNumber(lvalue);
    }
    if (object.getReportName() != null) {
      String lvalue = object.getReportName();
      jsonGenerator.writeFieldName("reportName");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getUrl() != null) {
      String lvalue = object.getUrl();
      jsonGenerator.writeFieldName("url");
      jsonGenerator.writeString(lvalue);
    }
    // The parent's members follow these inside the same braces because writeStartAndEnd is false.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
