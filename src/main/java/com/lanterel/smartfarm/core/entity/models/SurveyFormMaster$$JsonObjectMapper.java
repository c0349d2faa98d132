/*
 * Converts SurveyFormMaster objects to and from JSON using a Jackson streaming parser and
 * generator. parse checks that the input opens an object. It then walks each field name, moves the
 * parser onto that field's value and hands both to parseField, which matches the name against this
 * class's fields and passes any other name to the BaseEntity mapper. serialize writes this class's
 * fields in alphabetical order, then has the BaseEntity mapper append its own fields inside the
 * same JSON object. Both directions go through the entity's getters and setters, not its fields.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyFormMaster$$JsonObjectMapper extends JsonMapper<SurveyFormMaster> {
  /**
   * Looked up once when the class loads and shared by every call. It handles the inherited
   * BaseEntity fields, both for names parseField does not recognise and for the trailing fields
   * written by serialize.
   */
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public SurveyFormMaster parse(JsonParser jsonParser) throws IOException {
    SurveyFormMaster instance = new SurveyFormMaster();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one. A parser that a caller has already positioned is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or an array, is skipped whole and yields
    // null rather than an empty instance. For a scalar, skipChildren does nothing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field name, steps onto its value and lets parseField consume it. For
    // {"companyId": 7}, the loop sees companyId, moves to 7 and setCompanyId(7) is called. The
    // next token is the closing brace, which ends the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField left unread, this jumps to its
      // matching end token, so the next nextToken lands on a field name and not inside the nested
      // value. After a scalar, or after a nested value that was fully read, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyFormMaster instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Boolean fields use getValueAsBoolean, which gives false for JSON null and for values it
    // cannot convert. Int fields use getIntValue, which throws on a non-numeric token such as
    // null. String fields get null for JSON null.
    if ("approvalRequired".equals(fieldName)) {
      instance.setApprovalRequired(jsonParser.getValueAsBoolean());
    } else if ("canFillOut".equals(fieldName)) {
      instance.setCanFillOut(jsonParser.getValueAsBoolean());
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getIntValue());
    } else if ("formDisplayName".equals(fieldName)) {
      instance.setFormDisplayName(jsonParser.getValueAsString(null));
    } else if ("formDisplayNameTrn".equals(fieldName)) {
      instance.setFormDisplayNameTrn(jsonParser.getValueAsString(null));
    } else if ("formIcon".equals(fieldName)) {
      instance.setFormIcon(jsonParser.getValueAsString(null));
    } else if ("formLevel".equals(fieldName)) {
      instance.setFormLevel(jsonParser.getIntValue());
    } else if ("formName".equals(fieldName)) {
      instance.setFormName(jsonParser.getValueAsString(null));
    } else if ("formNameTrn".equals(fieldName)) {
      instance.setFormNameTrn(jsonParser.getValueAsString(null));
    } else if ("formSequence".equals(fieldName)) {
      instance.setFormSequence(jsonParser.getIntValue());
    } else if ("formValid".equals(fieldName)) {
      // formValid is a nullable Boolean, so a JSON null is kept as null instead of collapsing to
      // false. Any other token goes through getValueAsBoolean.
      instance.setFormValid(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("geoCoordinatesCapture".equals(fieldName)) {
      instance.setGeoCoordinatesCapture(jsonParser.getValueAsBoolean());
    } else if ("imageCapture".equals(fieldName)) {
      instance.setImageCapture(jsonParser.getValueAsBoolean());
    } else if ("includedInFR".equals(fieldName)) {
      instance.setIncludedInFR(jsonParser.getValueAsBoolean());
    } else if ("masterSurveyFormId".equals(fieldName)) {
      instance.setMasterSurveyFormId(jsonParser.getIntValue());
    } else if ("multipleDataCapture".equals(fieldName)) {
      instance.setMultipleDataCapture(jsonParser.getValueAsBoolean());
    } else if ("signatureRequired".equals(fieldName)) {
      instance.setSignatureRequired(jsonParser.getValueAsBoolean());
    } else if ("signatureStatement".equals(fieldName)) {
      instance.setSignatureStatement(jsonParser.getValueAsString(null));
    } else if ("smsEnable".equals(fieldName)) {
      instance.setSmsEnable(jsonParser.getValueAsBoolean());
    } else if ("surveyFormId".equals(fieldName)) {
      // surveyFormId, the table's primary key, is a nullable Integer. A JSON null stays null, and
      // getIntValue is never called on that non-numeric token.
      instance.setSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("surveyFormTypeId".equals(fieldName)) {
      instance.setSurveyFormTypeId(jsonParser.getIntValue());
    } else if ("userConsent".equals(fieldName)) {
      instance.setUserConsent(jsonParser.getValueAsBoolean());
    } else if ("validTill".equals(fieldName)) {
      instance.setValidTill(jsonParser.getValueAsString(null));
    } else {
      // Every name not matched above goes to the BaseEntity mapper, which fills the same instance.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyFormMaster object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has opened the object and will close it, so only
    // the fields are written here.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written on every call, so an int or boolean that was never set goes out
    // as 0 or false.
    boolean oapprovalRequired = object.isApprovalRequired();
    jsonGenerator.writeFieldName("approvalRequired");
    jsonGenerator.writeBoolean(oapprovalRequired);
    boolean ocanFillOut = object.isCanFillOut();
    jsonGenerator.writeFieldName("canFillOut");
    jsonGenerator.writeBoolean(ocanFillOut);
    int ocompanyId = object.getCompanyId();
    jsonGenerator.writeFieldName("companyId");
    jsonGenerator.writeNumber(ocompanyId);
    // String fields, like the nullable formValid and surveyFormId, are left out entirely when null
    // rather than written as JSON null.
    if (object.getFormDisplayName() != null) {
      String oformDisplayName = object.getFormDisplayName();
      jsonGenerator.writeFieldName("formDisplayName");
      jsonGenerator.writeString(oformDisplayName);
    }
    // getFormDisplayNameTrn falls back to formDisplayName when the translated name is null or
    // empty, so this key can carry the plain display name. It is omitted only when the translated
    // name is null or empty and formDisplayName is null as well.
    if (object.getFormDisplayNameTrn() != null) {
      String oformDisplayNameTrn = object.getFormDisplayNameTrn();
      jsonGenerator.writeFieldName("formDisplayNameTrn");
      jsonGenerator.writeString(oformDisplayNameTrn);
    }
    if (object.getFormIcon() != null) {
      String oformIcon = object.getFormIcon();
      jsonGenerator.writeFieldName("formIcon");
      jsonGenerator.writeString(oformIcon);
    }
    int oformLevel = object.getFormLevel();
    jsonGenerator.writeFieldName("formLevel");
    jsonGenerator.writeNumber(oformLevel);
    if (object.getFormName() != null) {
      String oformName = object.getFormName();
      jsonGenerator.writeFieldName("formName");
      jsonGenerator.writeString(oformName);
    }
    if (object.getFormNameTrn() != null) {
      String oformNameTrn = object.getFormNameTrn();
      jsonGenerator.writeFieldName("formNameTrn");
      jsonGenerator.writeString(oformNameTrn);
    }
    int oformSequence = object.getFormSequence();
    jsonGenerator.writeFieldName("formSequence");
    jsonGenerator.writeNumber(oformSequence);
    if (object.getFormValid() != null) {
      // Unboxing cannot throw here, because the null check above passed and the getter returns the
      // same field.
      boolean oformValid = object.getFormValid();
      jsonGenerator.writeFieldName("formValid");
      jsonGenerator.writeBoolean(oformValid);
    }
    boolean ogeoCoordinatesCapture = object.isGeoCoordinatesCapture();
    jsonGenerator.writeFieldName("geoCoordinatesCapture");
    jsonGenerator.writeBoolean(ogeoCoordinatesCapture);
    boolean oimageCapture = object.isImageCapture();
    jsonGenerator.writeFieldName("imageCapture");
    jsonGenerator.writeBoolean(oimageCapture);
    boolean oincludedInFR = object.isIncludedInFR();
    jsonGenerator.writeFieldName("includedInFR");
    jsonGenerator.writeBoolean(oincludedInFR);
    int omasterSurveyFormId = object.getMasterSurveyFormId();
    jsonGenerator.writeFieldName("masterSurveyFormId");
    jsonGenerator.writeNumber(omasterSurveyFormId);
    boolean omultipleDataCapture = object.isMultipleDataCapture();
    jsonGenerator.writeFieldName("multipleDataCapture");
    jsonGenerator.writeBoolean(omultipleDataCapture);
    boolean osignatureRequired = object.isSignatureRequired();
    jsonGenerator.writeFieldName("signatureRequired");
    jsonGenerator.writeBoolean(osignatureRequired);
    if (object.getSignatureStatement() != null) {
      String osignatureStatement = object.getSignatureStatement();
      jsonGenerator.writeFieldName("signatureStatement");
      jsonGenerator.writeString(osignatureStatement);
    }
    boolean osmsEnable = object.isSmsEnable();
    jsonGenerator.writeFieldName("smsEnable");
    jsonGenerator.writeBoolean(osmsEnable);
    if (object.getSurveyFormId() != null) {
      int osurveyFormId = object.getSurveyFormId();
      jsonGenerator.writeFieldName("surveyFormId");
      jsonGenerator.writeNumber(osurveyFormId);
    }
    int osurveyFormTypeId = object.getSurveyFormTypeId();
    jsonGenerator.writeFieldName("surveyFormTypeId");
    jsonGenerator.writeNumber(osurveyFormTypeId);
    boolean ouserConsent = object.isUserConsent();
    jsonGenerator.writeFieldName("userConsent");
    jsonGenerator.writeBoolean(ouserConsent);
    if (object.getValidTill() != null) {
      String ovalidTill = object.getValidTill();
      jsonGenerator.writeFieldName("validTill");
      jsonGenerator.writeString(ovalidTill);
    }
    // BaseEntity's fields follow this class's own fields inside the same object, which is why
    // false is passed for writeStartAndEnd.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
