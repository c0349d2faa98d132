/*
 * Converts UserSurvey objects to and from JSON through LoganSquare and Jackson's streaming parser
 * and generator. parse checks for an opening object, then loops over its fields, sending each name
 * and value to parseField. parseField fills the matching property, or passes names it does not
 * know to the TransactionEntity mapper. serialize writes this class's fields, then has the same
 * parent mapper add the inherited ones within the same object. The three boxed fields, latitude,
 * longitude and userSurveyId, keep a JSON null as null and are left out of the output when null.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserSurvey$$JsonObjectMapper extends JsonMapper<UserSurvey> {
  /**
   * This single static instance is resolved when the class is initialised and receives any field
   * name not matched in parseField.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public UserSurvey parse(JsonParser jsonParser) throws IOException {
    UserSurvey instance = new UserSurvey();
    // Moves a parser that has not read anything yet onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or an array, is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array the handler did not consume, so the loop resumes at the
      // next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("approvalStatusId".equals(fieldName)) {
      // Plain int fields are read with getValueAsInt, so a null or non-numeric value becomes 0
      // instead of throwing.
      instance.setApprovalStatusId(jsonParser.getValueAsInt());
    } else if ("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("comment".equals(fieldName)) {
      instance.setComment(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if ("imageName".equals(fieldName)) {
      instance.setImageName(jsonParser.getValueAsString(null));
    } else if ("latitude".equals(fieldName)) {
      // The VALUE_NULL check keeps latitude null for a JSON null. getValueAsDouble alone would
      // return 0.0, which is a valid coordinate.
      instance.setLatitude(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsDouble());
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsDouble());
    } else if ("signatureCaptured".equals(fieldName)) {
      // Booleans are read with getValueAsBoolean, so a JSON null gives false.
      instance.setSignatureCaptured(jsonParser.getValueAsBoolean());
    } else if ("surveyClosed".equals(fieldName)) {
      instance.setSurveyClosed(jsonParser.getValueAsBoolean());
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      // An explicit synced value replaces the entity's starting value of true; if the field is
      // absent, synced stays true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsInt());
    } else if ("userSurveyId".equals(fieldName)) {
      // Uses the same null handling as latitude: a JSON null leaves userSurveyId null rather than
      // 0.
      instance.setUserSurveyId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written unconditionally, so an approvalStatusId of 0 appears as 0.
    jsonGenerator.writeNumberField("approvalStatusId", object.getApprovalStatusId());
    if (object.getCapturedDate() != null) {
      jsonGenerator.writeStringField("capturedDate", object.getCapturedDate());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getComment() != null) {
      jsonGenerator.writeStringField("comment", object.getComment());
    }
    jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    if (object.getImageName() != null) {
      jsonGenerator.writeStringField("imageName", object.getImageName());
    }
    // Boxed numbers are written only when set. A survey without coordinates therefore has no
    // latitude or longitude keys, and parsing it back leaves both null.
    if (object.getLatitude() != null) {
      jsonGenerator.writeNumberField("latitude", object.getLatitude());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeNumberField("longitude", object.getLongitude());
    }
    jsonGenerator.writeBooleanField("signatureCaptured", object.isSignatureCaptured());
    jsonGenerator.writeBooleanField("surveyClosed", object.isSurveyClosed());
    jsonGenerator.writeNumberField("surveyFormId", object.getSurveyFormId());
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    jsonGenerator.writeNumberField("userId", object.getUserId());
    if (object.getUserSurveyId() != null) {
      jsonGenerator.writeNumberField("userSurveyId", object.getUserSurveyId());
    }
    // Inherited fields go into the same object because the parent mapper is told not to write its
    // own braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
