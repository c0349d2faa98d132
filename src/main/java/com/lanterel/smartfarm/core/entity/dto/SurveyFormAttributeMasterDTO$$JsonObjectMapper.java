package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.database.BigDecimalConverter;
import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Maps SurveyFormAttributeMasterDTO by key name. The two bounds use a shared BigDecimalConverter,
 * and any key not listed goes to the BaseDTO mapper.
 */
public final class SurveyFormAttributeMasterDTO$$JsonObjectMapper extends JsonMapper<SurveyFormAttributeMasterDTO> {
  public static final JsonMapper<com.lanterel.smartfarm.core.entity.metadata.BaseDTO> parentObjectMapper = LoganSquare.mapperFor(com.lanterel.smartfarm.core.entity.metadata.BaseDTO.class);
  /**
   * One converter instance serves every parse and serialize call of this mapper, so it must not
   * hold per-call state.
   */
  public static final BigDecimalConverter COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER = new BigDecimalConverter();

  @Override
  public SurveyFormAttributeMasterDTO parse(g_2 jsonParser) throws IOException {
    SurveyFormAttributeMasterDTO instance = new SurveyFormAttributeMasterDTO();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Anything other than an object yields null instead of an instance, so callers must handle a
    // null result.
    if (((c) jsonParser).c_3 != j_2.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Keys may arrive in any order, and each is dispatched by name in parseField.
    while (jsonParser.p() != j_2.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormAttributeMasterDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if ("attributeDatatypeId".equals(fieldName)) {
      // Each boxed field checks VALUE_NULL first so that a JSON null leaves the field null instead
      // of being read as a number or flag.
      instance.setAttributeDatatypeId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("attributeDisplayName".equals(fieldName)) {
      instance.setAttributeDisplayName(jsonParser.c(null));
    } else if ("attributeDisplayNameTrn".equals(fieldName)) {
      instance.setAttributeDisplayNameTrn(jsonParser.c(null));
    } else if ("attributeName".equals(fieldName)) {
      instance.setAttributeName(jsonParser.c(null));
    } else if ("attributeNameTrn".equals(fieldName)) {
      instance.setAttributeNameTrn(jsonParser.c(null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("defaultValue".equals(fieldName)) {
      instance.setDefaultValue(jsonParser.c(null));
    } else if ("groupId".equals(fieldName)) {
      instance.setGroupId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("mandatory".equals(fieldName)) {
      instance.setMandatory(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.k() : null);
    } else if ("masterSurveyFormAttributeId".equals(fieldName)) {
      instance.setMasterSurveyFormAttributeId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("maxValue".equals(fieldName)) {
      // Null handling for the bounds is left to the converter, since this branch has no VALUE_NULL
      // check.
      instance.setMaxValue(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue(COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.parse(jsonParser));
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m() : null);
    } else if ("visible".equals(fieldName)) {
      instance.setVisible(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.k() : null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyFormAttributeMasterDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller has already opened the object, as the parent call
    // below shows.
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are skipped, so the output holds only keys that have values.
    if (object.getAttributeDatatypeId() != null) {
      int lattributeDatatypeId = object.getAttributeDatatypeId();
      jsonGenerator.b("attributeDatatypeId");
      jsonGenerator.a(lattributeDatatypeId);
    }
    if (object.getAttributeDisplayName() != null) {
      String lattributeDisplayName = object.getAttributeDisplayName();
      ((g.d.a.a.q.c) jsonGenerator).b("attributeDisplayName");
      ((g.d.a.a.q.c) jsonGenerator).d(lattributeDisplayName);
    }
    if (object.getAttributeDisplayNameTrn() != null) {
      String lattributeDisplayNameTrn = object.getAttributeDisplayNameTrn();
      ((g.d.a.a.q.c) jsonGenerator).b("attributeDisplayNameTrn");
      ((g.d.a.a.q.c) jsonGenerator).d(lattributeDisplayNameTrn);
    }
    if (object.getAttributeName() != null) {
      String lattributeName = object.getAttributeName();
      ((g.d.a.a.q.c) jsonGenerator).b("attributeName");
      ((g.d.a.a.q.c) jsonGenerator).d(lattributeName);
    }
    if (object.getAttributeNameTrn() != null) {
      String lattributeNameTrn = object.getAttributeNameTrn();
      ((g.d.a.a.q.c) jsonGenerator).b("attributeNameTrn");
      ((g.d.a.a.q.c) jsonGenerator).d(lattributeNameTrn);
    }
    if (object.getCompanyId() != null) {
      int lcompanyId = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(lcompanyId);
    }
    if (object.getDefaultValue() != null) {
      String ldefaultValue = object.getDefaultValue();
      ((g.d.a.a.q.c) jsonGenerator).b("defaultValue");
      ((g.d.a.a.q.c) jsonGenerator).d(ldefaultValue);
    }
    if (object.getGroupId() != null) {
      int lgroupId = object.getGroupId();
      jsonGenerator.b("groupId");
      jsonGenerator.a(lgroupId);
    }
    if (object.getMandatory() != null) {
      boolean lmandatory = object.getMandatory();
      jsonGenerator.b("mandatory");
      jsonGenerator.a(lmandatory);
    }
    if (object.getMasterSurveyFormAttributeId() != null) {
      int lmasterSurveyFormAttributeId = object.getMasterSurveyFormAttributeId();
      jsonGenerator.b("masterSurveyFormAttributeId");
      jsonGenerator.a(lmasterSurveyFormAttributeId);
    }
    // The converter receives both the key name and the value, including null, so whether a null
    // bound appears in the output is decided there.
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMaxValue(), "maxValue", jsonGenerator);
    COM_LANTEREL_SMARTFARM_CORE_DB_BIGDECIMALCONVERTER.writeBigDecimal(object.getMinValue(), "minValue", jsonGenerator);
    // Output key order follows the order of the statements here, with the two bounds written
    // between masterSurveyFormAttributeId and sequence.
    if (object.getSequence() != null) {
      int lsequence = object.getSequence();
      jsonGenerator.b("sequence");
      jsonGenerator.a(lsequence);
    }
    if (object.getSurveyFormAttributeId() != null) {
      int lsurveyFormAttributeId = object.getSurveyFormAttributeId();
      jsonGenerator.b("surveyFormAttributeId");
      jsonGenerator.a(lsurveyFormAttributeId);
    }
    if (object.getSurveyFormId() != null) {
      int lsurveyFormId = object.getSurveyFormId();
      jsonGenerator.b("surveyFormId");
      jsonGenerator.a(lsurveyFormId);
    }
    if (object.getVisible() != null) {
      boolean lvisible = object.getVisible();
      jsonGenerator.b("visible");
      jsonGenerator.a(lvisible);
    }
    // Inherited fields are written into the same object. Passing false stops the parent from
    // adding a second pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
