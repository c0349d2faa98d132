package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes SurveyFormLocationMappingDTO as one JSON object. Keys not named here go to the
 * BaseDTO mapper.
 */
public final class SurveyFormLocationMappingDTO$$JsonObjectMapper extends JsonMapper<SurveyFormLocationMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public SurveyFormLocationMappingDTO parse(JsonParser jp) throws IOException {
    SurveyFormLocationMappingDTO instance = new SurveyFormLocationMappingDTO();
    if (((c) jp).c_3 == null) {
      jp.p();
    }
    // Any value other than an object yields null rather than an empty DTO, so list parsing can add
    // null elements.
    if (((c) jp).c_3 != JsonToken.START_OBJECT) {
      jp.q();
      return null;
    }
    while (jp.p() != JsonToken.END_OBJECT) {
      String fieldName = jp.b();
      jp.p();
      parseField(instance, fieldName, jp);
      jp.q();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormLocationMappingDTO instance, String fieldName, JsonParser jp) throws IOException {
    if ("companyId".equals(fieldName)) {
      // An explicit JSON null and a missing key both leave the id null.
      instance.setCompanyId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else if ("surveyFormLocationId".equals(fieldName)) {
      instance.setSurveyFormLocationId(((c) jp).c_3 != JsonToken.VALUE_NULL ? jp.m() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(SurveyFormLocationMappingDTO object, JsonGenerator jgen, boolean writeStartAndEnd)
      throws IOException {
    if (writeStartAndEnd) {
      jgen.h();
    }
    // Null ids are skipped. The check must come before unboxing, which would throw
    // NullPointerException on null.
    if (object.getCompanyId() != null) {
      int value = object.getCompanyId();
      jgen.b("companyId");
      jgen.a(value);
    }
    if (object.getGeoId() != null) {
      int value = object.getGeoId();
      jgen.b("geoId");
      jgen.a(value);
    }
    if (object.getSurveyFormId() != null) {
      int value = object.getSurveyFormId();
      jgen.b("surveyFormId");
      jgen.a(value);
    }
    if (object.getSurveyFormLocationId() != null) {
      int value = object.getSurveyFormLocationId();
      jgen.b("surveyFormLocationId");
      jgen.a(value);
    }
    // BaseDTO keys go into the same object after these. Passing false keeps the parent from
    // writing its own start and end.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.b();
    }
  }
}
