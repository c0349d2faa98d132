/*
 * Converts ActivityMaster objects to and from JSON objects through Jackson's streaming parser and
 * generator. parse checks for an object start, then for each key moves to its value and calls
 * parseField, which sets the matching property or passes the key to the BaseEntity mapper.
 * serialize writes this class's keys and then lets the BaseEntity mapper append the inherited ones
 * inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ActivityMaster$$JsonObjectMapper extends JsonMapper<ActivityMaster> {
  /**
   * Resolved once when the class loads; parseField and serialize both defer to it for keys and
   * properties this mapper does not handle itself.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  /**
   * Returns null, not an empty object, for input that is not an object; an array such as [1,2] is
   * consumed whole by skipChildren. Advancing when the current token is null lets callers pass a
   * parser that has not been started yet.
   */
  @Override
  public ActivityMaster parse(JsonParser jsonParser) throws IOException {
    ActivityMaster instance = new ActivityMaster();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after parseField does nothing on scalar values but consumes an array or object
    // value that nothing read, which keeps the loop on the next key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Ints use getIntValue, which expects a numeric token. Booleans use getValueAsBoolean, where
    // JSON null gives false and a number gives true when non-zero. Strings use
    // getValueAsString(null), so a JSON null leaves the property null.
    if ("activityId".equals(fieldName)) {
      instance.setActivityId(jsonParser.getIntValue());
    } else if ("activityName".equals(fieldName)) {
      instance.setActivityName(jsonParser.getValueAsString(null));
    } else if ("activityNameTrn".equals(fieldName)) {
      instance.setActivityNameTrn(jsonParser.getValueAsString(null));
    } else if ("activityRelatedForm".equals(fieldName)) {
      instance.setActivityRelatedForm(jsonParser.getValueAsBoolean());
    } else if ("activityTypeID".equals(fieldName)) {
      instance.setActivityTypeID(jsonParser.getIntValue());
    } else if ("approvalRequired".equals(fieldName)) {
      instance.setApprovalRequired(jsonParser.getValueAsBoolean());
    } else if ("customForm".equals(fieldName)) {
      instance.setCustomForm(jsonParser.getValueAsBoolean());
    } else if ("formSequence".equals(fieldName)) {
      instance.setFormSequence(jsonParser.getIntValue());
    } else if ("formTypeId".equals(fieldName)) {
      instance.setFormTypeId(jsonParser.getIntValue());
    } else if ("geoCoordinatesCapture".equals(fieldName)) {
      instance.setGeoCoordinatesCapture(jsonParser.getValueAsBoolean());
    } else if ("imageCapture".equals(fieldName)) {
      instance.setImageCapture(jsonParser.getValueAsBoolean());
    } else if ("includedInFR".equals(fieldName)) {
      instance.setIncludedInFR(jsonParser.getValueAsBoolean());
    } else if ("signatureRequired".equals(fieldName)) {
      instance.setSignatureRequired(jsonParser.getValueAsBoolean());
    } else if ("signatureStatement".equals(fieldName)) {
      instance.setSignatureStatement(jsonParser.getValueAsString(null));
    } else if ("userConsent".equals(fieldName)) {
      instance.setUserConsent(jsonParser.getValueAsBoolean());
    } else {
      // Keys not matched above, unknown ones included, go to the BaseEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false the caller owns the braces. Primitive properties are always
   * written, even at 0 or false, while null strings are left out.
   */
  @Override
  public void serialize(ActivityMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    int lactivityId = object.getActivityId();
    jsonGenerator.writeFieldName("activityId");
    jsonGenerator.writeNumber(lactivityId);
    if (object.getActivityName() != null) {
      String ltActivityName = object.getActivityName();
      jsonGenerator.writeFieldName("activityName");
      jsonGenerator.writeString(ltActivityName);
    }
    // getActivityNameTrn falls back to activityName. So activityNameTrn "" with activityName
    // "Sowing" is written as activityNameTrn "Sowing", and parsing that output stores "Sowing" as
    // the translation.
    if (object.getActivityNameTrn() != null) {
      String ltActivityNameTrn = object.getActivityNameTrn();
      jsonGenerator.writeFieldName("activityNameTrn");
      jsonGenerator.writeString(ltActivityNameTrn);
    }
    boolean lactivityRelatedForm = object.isActivityRelatedForm();
    jsonGenerator.writeFieldName("activityRelatedForm");
    jsonGenerator.writeBoolean(lactivityRelatedForm);
    int lactivityTypeID = object.getActivityTypeID();
    jsonGenerator.writeFieldName("activityTypeID");
    jsonGenerator.writeNumber(lactivityTypeID);
    boolean lapprovalRequired = object.isApprovalRequired();
    jsonGenerator.writeFieldName("approvalRequired");
    jsonGenerator.writeBoolean(lapprovalRequired);
    boolean lcustomForm = object.isCustomForm();
    jsonGenerator.writeFieldName("customForm");
    jsonGenerator.writeBoolean(lcustomForm);
    int lformSequence = object.getFormSequence();
    jsonGenerator.writeFieldName("formSequence");
    jsonGenerator.writeNumber(lformSequence);
    int lformTypeId = object.getFormTypeId();
    jsonGenerator.writeFieldName("formTypeId");
    jsonGenerator.writeNumber(lformTypeId);
    boolean lgeoCoordinatesCapture = object.isGeoCoordinatesCapture();
    jsonGenerator.writeFieldName("geoCoordinatesCapture");
    jsonGenerator.writeBoolean(lgeoCoordinatesCapture);
    boolean limageCapture = object.isImageCapture();
    jsonGenerator.writeFieldName("imageCapture");
    jsonGenerator.writeBoolean(limageCapture);
    boolean lincludedInFR = object.isIncludedInFR();
    jsonGenerator.writeFieldName("includedInFR");
    jsonGenerator.writeBoolean(lincludedInFR);
    boolean lsignatureRequired = object.isSignatureRequired();
    jsonGenerator.writeFieldName("signatureRequired");
    jsonGenerator.writeBoolean(lsignatureRequired);
    if (object.getSignatureStatement() != null) {
      String ltSignatureStatement = object.getSignatureStatement();
      jsonGenerator.writeFieldName("signatureStatement");
      jsonGenerator.writeString(ltSignatureStatement);
    }
    boolean luserConsent = object.isUserConsent();
    jsonGenerator.writeFieldName("userConsent");
    jsonGenerator.writeBoolean(luserConsent);
    // false keeps the parent from writing a second pair of braces around its keys.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
