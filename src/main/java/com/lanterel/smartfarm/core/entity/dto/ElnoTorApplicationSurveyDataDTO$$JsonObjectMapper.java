package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * This mapper follows the same parse and serialize flow as the survey mapper. Items in a survey's
 * data list are parsed and written through it.
 */
public final class ElnoTorApplicationSurveyDataDTO$$JsonObjectMapper extends JsonMapper<ElnoTorApplicationSurveyDataDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public ElnoTorApplicationSurveyDataDTO parse(g_2 jsonParser) throws IOException {
    ElnoTorApplicationSurveyDataDTO instance = new ElnoTorApplicationSurveyDataDTO();
    // When c_3 is null, p() is called once before the START_OBJECT check.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any non-object value, including VALUE_NULL, makes parse return null after q(). The survey
    // mapper still adds that null to its list.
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
  public void parseField(ElnoTorApplicationSurveyDataDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    // There is no "_id" branch, so that key falls through to parentObjectMapper and the _id field
    // here is left unset.
    if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.c(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("elnoTorApplicationSurveyDataId".equals(fieldName)) {
      // VALUE_NULL becomes null instead of calling m(), so JSON null stays distinct from zero.
      instance.setElnoTorApplicationSurveyDataId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("elnoTorApplicationSurveyId".equals(fieldName)) {
      instance.setElnoTorApplicationSurveyId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("elnoTorApplicationSurvey_id".equals(fieldName)) {
      instance.setElnoTorApplicationSurvey_id(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(((c) jsonParser).c_3 != j_2.VALUE_NULL ? jsonParser.m(): null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorApplicationSurveyDataDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are skipped rather than written as JSON null.
    if (object.getAttributeValue() != null) {
      jsonGenerator.b("attributeValue");
      jsonGenerator.d(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    if (object.getElnoTorApplicationSurveyDataId() != null) {
      jsonGenerator.b("elnoTorApplicationSurveyDataId");
      jsonGenerator.a(object.getElnoTorApplicationSurveyDataId());
    }
    if (object.getElnoTorApplicationSurveyId() != null) {
      jsonGenerator.b("elnoTorApplicationSurveyId");
      jsonGenerator.a(object.getElnoTorApplicationSurveyId());
    }
    if (object.getElnoTorApplicationSurvey_id() != null) {
      jsonGenerator.b("elnoTorApplicationSurvey_id");
      jsonGenerator.a(object.getElnoTorApplicationSurvey_id());
    }
    if (object.getSurveyFormAttributeId() != null) {
      jsonGenerator.b("surveyFormAttributeId");
      jsonGenerator.a(object.getSurveyFormAttributeId());
    }
    // Passing false writes BaseDTO keys inside this object's braces. They always follow this
    // class's own keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
