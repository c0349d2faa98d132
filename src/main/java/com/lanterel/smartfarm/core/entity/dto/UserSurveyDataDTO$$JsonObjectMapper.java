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
 * Maps UserSurveyDataDTO to and from JSON. Keys it does not recognise are passed to the BaseDTO
 * mapper.
 */
public final class UserSurveyDataDTO$$JsonObjectMapper extends JsonMapper<UserSurveyDataDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public UserSurveyDataDTO parse(JsonParser jsonParser) throws IOException {
    UserSurveyDataDTO instance = new UserSurveyDataDTO();
    // When c_3 is still null, the parser is stepped once before checking for the object start.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that is not at START_OBJECT here yields null, not an empty instance. Callers must
    // handle a null result.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each pass reads a name, steps to its value, hands both to parseField, then calls q(). Keep
    // this order so the next pass starts at a name.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(UserSurveyDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.c(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("gdprConsent".equals(fieldName)) {
      // A JSON null gives a null Boolean, not false. Every boxed flag and number below uses the
      // same null branch.
      instance.setGdprConsent(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
    } else if ("userSurveyDataId".equals(fieldName)) {
      instance.setUserSurveyDataId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("userSurveyId".equals(fieldName)) {
      instance.setUserSurveyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("userSurvey_id".equals(fieldName)) {
      instance.setUserSurvey_id(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else {
      // The parent mapper decides whether a name matched nowhere above is kept.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserSurveyDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are skipped entirely, so a reader sees a missing key rather than an explicit
    // null.
    if (object.getAttributeValue() != null) {
      jsonGenerator.b("attributeValue");
      jsonGenerator.d(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    if (object.getGdprConsent() != null) {
      jsonGenerator.b("gdprConsent");
      jsonGenerator.a(object.getGdprConsent().booleanValue());
    }
    if (object.getSurveyFormAttributeId() != null) {
      jsonGenerator.b("surveyFormAttributeId");
      jsonGenerator.a(object.getSurveyFormAttributeId().intValue());
    }
    if (object.getSynced() != null) {
      jsonGenerator.b("synced");
      jsonGenerator.a(object.getSynced().booleanValue());
    }
    if (object.getUserSurveyDataId() != null) {
      jsonGenerator.b("userSurveyDataId");
      jsonGenerator.a(object.getUserSurveyDataId().intValue());
    }
    if (object.getUserSurveyId() != null) {
      jsonGenerator.b("userSurveyId");
      jsonGenerator.a(object.getUserSurveyId().intValue());
    }
    if (object.getUserSurvey_id() != null) {
      jsonGenerator.b("userSurvey_id");
      jsonGenerator.a(object.getUserSurvey_id().intValue());
    }
    // Parent fields are written after this class's fields. The parent is passed false so that it
    // adds no wrapping of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
