/*
 * Converts FarmerSurvey objects to and from JSON using Jackson's streaming parser and generator.
 * parse walks the top-level object one field at a time and hands each name to parseField.
 * parseField sets the matching property, or passes names it does not recognise to the shared
 * TransactionEntity mapper. serialize writes this class's own properties first, then the
 * TransactionEntity mapper's fields, all inside the same JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FarmerSurvey$$JsonObjectMapper extends JsonMapper<FarmerSurvey> {
  /**
   * Static and shared by every call, so base-class fields are read and written by one
   * TransactionEntity mapper instead of being repeated here.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  /**
   * Returns null rather than an empty survey when the input is not an object, such as a JSON array
   * or a literal null.
   */
  @Override
  public FarmerSurvey parse(JsonParser jsonParser) throws IOException {
    FarmerSurvey instance = new FarmerSurvey();
    // A parser that has not yet been read has no current token, so it is advanced once to reach
    // the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
      for (; jsonParser.nextToken() != JsonToken.END_OBJECT; ) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(instance, fieldName, jsonParser);
        // If parseField left a nested object or array unread, this skips past it so the next loop
        // pass starts on a field name; for scalar values it does nothing.
        jsonParser.skipChildren();
      }
    } else {
      // The non-object value is consumed, so a caller reading a larger document stays in step.
      jsonParser.skipChildren();
      instance = null;
    }
    return instance;
  }

  /**
   * Primitive int and boolean properties have no null check, so a JSON null becomes Jackson's
   * default 0 or false rather than being rejected.
   */
  @Override
  public void parseField(FarmerSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if("approvalStatusId".equals(fieldName)) {
      instance.setApprovalStatusId(jsonParser.getValueAsInt());
    } else if("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if("comment".equals(fieldName)) {
      instance.setComment(jsonParser.getValueAsString(null));
    } else if("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if("farmerId".equals(fieldName)) {
      // The conditional has type Integer, so {"farmerId": null} stores null while {"farmerId": 7}
      // stores 7.
      instance.setFarmerId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if("farmerSurveyId".equals(fieldName)) {
      instance.setFarmerSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if("farmers_id".equals(fieldName)) {
      instance.setFarmers_id(jsonParser.getValueAsInt());
    } else if("imageName".equals(fieldName)) {
      instance.setImageName(jsonParser.getValueAsString(null));
    } else if("latitude".equals(fieldName)) {
      // The cast makes the conditional type Double, so a JSON null sets latitude to null, while
      // 12.5 is stored as 12.5.
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (double) jsonParser.getValueAsDouble() : null);
    } else if("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? (double) jsonParser.getValueAsDouble() : null);
    } else if("photoUploaded".equals(fieldName)) {
      instance.setPhotoUploaded(jsonParser.getValueAsBoolean());
    } else if("signatureCaptured".equals(fieldName)) {
      instance.setSignatureCaptured(jsonParser.getValueAsBoolean());
    } else if("surveyClosed".equals(fieldName)) {
      instance.setSurveyClosed(jsonParser.getValueAsBoolean());
    } else if("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getValueAsInt());
    } else if("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Any name not matched above, whether a base-class field or an unknown key, is left to the
      // parent mapper to handle or ignore.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * With writeStartAndEnd false, only field entries are written, so the caller must already have
   * opened an object.
   */
  @Override
  public void serialize(FarmerSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      {
        // Primitive properties are always written. A survey that never had them set still sends
        // approvalStatusId 0 and the other defaults.
        jsonGenerator.writeNumberField("approvalStatusId", object.getApprovalStatusId());
        // Nullable properties are left out instead of being written as JSON null. Parsing a
        // missing key leaves the field at its default, so a null value survives a round trip.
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
        if (object.getFarmerId() != null) {
          jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
        }
        if (object.getFarmerSurveyId() != null) {
          jsonGenerator.writeNumberField("farmerSurveyId", object.getFarmerSurveyId());
        }
        jsonGenerator.writeNumberField("farmers_id", object.getFarmers_id());
        if (object.getImageName() != null) {
          jsonGenerator.writeStringField("imageName", object.getImageName());
        }
        if (object.getLatitude() != null) {
          jsonGenerator.writeNumberField("latitude", object.getLatitude());
        }
        if (object.getLongitude() != null) {
          jsonGenerator.writeNumberField("longitude", object.getLongitude());
        }
        jsonGenerator.writeBooleanField("photoUploaded", object.isPhotoUploaded());
        jsonGenerator.writeBooleanField("signatureCaptured", object.isSignatureCaptured());
        jsonGenerator.writeBooleanField("surveyClosed", object.isSurveyClosed());
        jsonGenerator.writeNumberField("surveyFormId", object.getSurveyFormId());
        jsonGenerator.writeBooleanField("synced", object.isSynced());
      }
    }
    // The false flag makes the parent add its fields to this object instead of opening a nested
    // one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
