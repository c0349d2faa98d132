package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps SurveyFormAttributeGroupsDTO by key name and hands unmatched keys to the BaseDTO mapper.
 */
public final class SurveyFormAttributeGroupsDTO$$JsonObjectMapper extends JsonMapper<SurveyFormAttributeGroupsDTO> {
  public static final JsonMapper<com.lanterel.smartfarm.core.entity.metadata.BaseDTO> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.metadata.BaseDTO.class);

  @Override
  public SurveyFormAttributeGroupsDTO parse(g_2 jsonParser) throws IOException {
    SurveyFormAttributeGroupsDTO instance = new SurveyFormAttributeGroupsDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormAttributeGroupsDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    // Matching is case-sensitive, so a payload that uses "default" falls through to the parent
    // mapper and leaves this flag false.
    if ("Default".equals(fieldName)) {
      instance.setDefault(jsonParser.k());
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.m());
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(jsonParser.m());
    } else if ("groupValue".equals(fieldName)) {
      instance.setGroupValue(jsonParser.c(null));
    } else if ("groupValueTrn".equals(fieldName)) {
      instance.setGroupValueTrn(jsonParser.c(null));
    } else if ("surveyFormAttributeGroupValueId".equals(fieldName)) {
      instance.setSurveyFormAttributeGroupValueId(jsonParser.m());
    } else if ("valueSequence".equals(fieldName)) {
      instance.setValueSequence(jsonParser.m());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyFormAttributeGroupsDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Primitives have no null state, so Default and every int field are written on each call, as
    // false or 0 when never set.
    boolean lDefault = object.isDefault();
    jsonGenerator.b("Default");
    jsonGenerator.a(lDefault);
    int lcompanyId = object.getCompanyId();
    jsonGenerator.b("companyId");
    jsonGenerator.a(lcompanyId);
    int lgroupId = object.getGroupId();
    jsonGenerator.b("groupId");
    jsonGenerator.a(lgroupId);
    // Only the two strings can be null, and each is skipped when it is.
    if (object.getGroupValue() != null) {
      String lgroupValue = object.getGroupValue();
      ((g.d.a.a.q.c) jsonGenerator).b("groupValue");
      ((g.d.a.a.q.c) jsonGenerator).d(lgroupValue);
    }
    if (object.getGroupValueTrn() != null) {
      String lgroupValueTrn = object.getGroupValueTrn();
      ((g.d.a.a.q.c) jsonGenerator).b("groupValueTrn");
      ((g.d.a.a.q.c) jsonGenerator).d(lgroupValueTrn);
    }
    int lsurveyFormAttributeGroupValueId = object.getSurveyFormAttributeGroupValueId();
    jsonGenerator.b("surveyFormAttributeGroupValueId");
    jsonGenerator.a(lsurveyFormAttributeGroupValueId);
    int lvalueSequence = object.getValueSequence();
    jsonGenerator.b("valueSequence");
    jsonGenerator.a(lvalueSequence);
    // Parent fields are appended inside the same object. Passing false keeps the parent from
    // writing its own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
