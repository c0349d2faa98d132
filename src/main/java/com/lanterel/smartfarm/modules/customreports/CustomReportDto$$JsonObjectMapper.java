package com.lanterel.smartfarm.modules.customreports;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

public final class CustomReportDto$$JsonObjectMapper extends JsonMapper<CustomReportDto> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public CustomReportDto parse(JsonParser jsonParser) throws IOException {
    CustomReportDto instance = new CustomReportDto();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any token other than the start of an object yields null, not an empty instance.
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
  public void parseField(CustomReportDto instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // A JSON null leaves the Integer null rather than zero.
      instance.companyId = (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.c(null);
    } else if ("mobileReportConfigurationId".equals(fieldName)) {
      instance.mobileReportConfigurationId = (((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? jsonParser.m() : null);
    } else if ("reportName".equals(fieldName)) {
      instance.reportName = jsonParser.c(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.c(null);
    } else {
      // Names not matched above go to the BaseDTO mapper, so base fields parse without being
      // listed here.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CustomReportDto object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out entirely rather than written as JSON null, so a round trip keeps
    // them null.
    if (object.companyId != null) {
      // Unboxing is only reached after the null check.
      int v = (int)object.companyId;
      jsonGenerator.b("companyId");
      jsonGenerator.a(v);
    }
    if (object.description != null) {
      String v = object.description;
      ((g.d.a.a.q.c) jsonGenerator).b("description");
      ((g.d.a.a.q.c) jsonGenerator).d(v);
    }
    if (object.mobileReportConfigurationId != null) {
      int v = (int)object.mobileReportConfigurationId;
      jsonGenerator.b("mobileReportConfigurationId");
      jsonGenerator.a(v);
    }
    if (object.reportName != null) {
      String v = object.reportName;
      ((g.d.a.a.q.c) jsonGenerator).b("reportName");
      ((g.d.a.a.q.c) jsonGenerator).d(v);
    }
    if (object.url != null) {
      String v = object.url;
      ((g.d.a.a.q.c) jsonGenerator).b("url");
      ((g.d.a.a.q.c) jsonGenerator).d(v);
    }
    // Base fields go into the same object; passing false stops the parent from opening and closing
    // a second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
