/*
 * Converts Alerts objects to and from JSON with Jackson's streaming parser and generator. It
 * handles the fields Alerts declares itself and passes every other field name to the
 * TransactionEntity mapper. parse walks one JSON object and hands each name and value to
 * parseField, which either sets the matching property or delegates to the parent mapper. serialize
 * writes the Alerts properties first and then lets the parent mapper append its own fields into
 * the same object. Nullable values (the strings, the two Integer ids and the survey list) are left
 * out when null, while primitive ints, doubles and booleans are always written.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Alerts$$JsonObjectMapper extends JsonMapper<Alerts> {
  /**
   * Mapper for the inherited TransactionEntity fields, looked up once when the class loads.
   * parseField falls back to it for names it does not match, and serialize calls it last with
   * writeStartAndEnd false so its fields share this object's braces.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
  public static TypeConverter<AlertSurveyData> com_lanterel_smartfarm_core_entity_models_AlertSurveyData_type_converter;

  /**
   * Looks up the AlertSurveyData converter from LoganSquare on the first call and stores it in the
   * static field, so later calls return the same converter without another lookup.
   */
  public static final TypeConverter<AlertSurveyData> getcom_lanterel_smartfarm_core_entity_models_AlertSurveyData_type_converter() {
    if (com_lanterel_smartfarm_core_entity_models_AlertSurveyData_type_converter == null) {
      com_lanterel_smartfarm_core_entity_models_AlertSurveyData_type_converter = LoganSquare.typeConverterFor(AlertSurveyData.class);
    }
    return com_lanterel_smartfarm_core_entity_models_AlertSurveyData_type_converter;
  }

  @Override
  public Alerts parse(JsonParser jsonParser) throws IOException {
    Alerts instance = new Alerts();
    // A parser that has not been advanced yet has no current token. Stepping once puts it on the
    // first token, so the object check below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Unless getCurrentToken() equals START_OBJECT, parse returns null instead of an Alerts instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each iteration reads the field name, steps onto its value and lets parseField consume it.
    // For example, {"alertTypeId": 3} ends with alertTypeId set to 3.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, skipChildren jumps past it, so the
      // next nextToken lands on the following field name. After a value that was fully read, it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Alerts instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.getValueAsString(null));
    } else if ("advice".equals(fieldName)) {
      instance.setAdvice(jsonParser.getValueAsString(null));
    } else if ("advisedDate".equals(fieldName)) {
      instance.setAdvisedDate(jsonParser.getValueAsString(null));
    } else if ("advisorName".equals(fieldName)) {
      instance.setAdvisorName(jsonParser.getValueAsString(null));
    } else if ("alertId".equals(fieldName)) {
      // alertId is an Integer so a JSON null can be kept as null. The explicit VALUE_NULL check is
      // needed because getValueAsInt would turn null into 0. A string value such as "12" is
      // converted to 12 by getValueAsInt.
      instance.setAlertId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    } else if ("alertSurveyDataList".equals(fieldName)) {
      // Only a JSON array fills the list: [] yields an empty list, while null or any other token
      // sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AlertSurveyData> collection1 = new ArrayList<AlertSurveyData>();
        // nextToken moves onto each element's first token before the converter parses it. The loop
        // ends on END_ARRAY, which the skipChildren call in parse then leaves alone.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AlertSurveyData collection1_item = LoganSquare.typeConverterFor(AlertSurveyData.class).parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.setAlertSurveyDataList(collection1);
      } else {
        instance.setAlertSurveyDataList(null);
      }
    } else if ("alertTypeId".equals(fieldName)) {
      // Primitive fields are read through getValueAsInt, getValueAsDouble and getValueAsBoolean,
      // which give 0, 0.0 or false for JSON null or an unconvertible value. So {"alertTypeId":
      // null} and {"alertTypeId": 0} both end up as 0.
      instance.setAlertTypeId(jsonParser.getValueAsInt());
    } else if ("alert_id".equals(fieldName)) {
      instance.setAlert_id(jsonParser.getValueAsInt());
    } else if ("areaAffected".equals(fieldName)) {
      instance.setAreaAffected(jsonParser.getValueAsDouble());
    } else if ("audiosUploaded".equals(fieldName)) {
      instance.setAudiosUploaded(jsonParser.getValueAsBoolean());
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("closed".equals(fieldName)) {
      instance.setClosed(jsonParser.getValueAsBoolean());
    } else if ("closedDate".equals(fieldName)) {
      instance.setClosedDate(jsonParser.getValueAsString(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.getValueAsString(null));
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.getValueAsInt());
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.getValueAsInt());
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getValueAsInt());
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getValueAsInt());
    } else if ("infectedArea".equals(fieldName)) {
      instance.setInfectedArea(jsonParser.getValueAsDouble());
    } else if ("issueMapperId".equals(fieldName)) {
      instance.setIssueMapperId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    } else if ("landId".equals(fieldName)) {
      instance.setLandId(jsonParser.getValueAsInt());
    } else if ("modified".equals(fieldName)) {
      instance.setModified(jsonParser.getValueAsBoolean());
    } else if ("photos".equals(fieldName)) {
      instance.setPhotos(jsonParser.getValueAsString(null));
    } else if ("photosUploaded".equals(fieldName)) {
      instance.setPhotosUploaded(jsonParser.getValueAsBoolean());
    } else if ("positive".equals(fieldName)) {
      instance.setPositive(jsonParser.getValueAsBoolean());
    } else if ("reportedDate".equals(fieldName)) {
      instance.setReportedDate(jsonParser.getValueAsString(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsBoolean());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.getValueAsInt());
    } else if ("voiceRecord".equals(fieldName)) {
      instance.setVoiceRecord(jsonParser.getValueAsString(null));
    } else {
      // Any name not matched above goes to the TransactionEntity mapper. Matching is exact and
      // case-sensitive, so "AlertId" does not reach the alertId branch.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Alerts object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller owns the braces and only fields are written. This
    // is how the method calls the parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAction() != null) {
      String lvalue = object.getAction();
      jsonGenerator.writeFieldName("action");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getAdvice() != null) {
      String lvalue = object.getAdvice();
      jsonGenerator.writeFieldName("advice");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getAdvisedDate() != null) {
      String lvalue = object.getAdvisedDate();
      jsonGenerator.writeFieldName("advisedDate");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getAdvisorName() != null) {
      String lvalue = object.getAdvisorName();
      jsonGenerator.writeFieldName("advisorName");
      jsonGenerator.writeString(lvalue);
    }
    // A null alertId is left out rather than written as JSON null. Parsing the output therefore
    // leaves alertId at the constructor's default, which is null.
    if (object.getAlertId() != null) {
      int lvalue = object.getAlertId().intValue();
      jsonGenerator.writeFieldName("alertId");
      jsonGenerator.writeNumber(lvalue);
    }
    List<AlertSurveyData> lalertSurveyDataList = object.getAlertSurveyDataList();
    if (lalertSurveyDataList != null) {
      // The field name and the list go to sendAndIterate, and only the closing writeEndArray
      // appears here. Null elements are skipped, so a list [a, null, b] is written with two
      // entries.
      Iterator lelements = FormTextUtils.sendAndIterate(jsonGenerator, "alertSurveyDataList", lalertSurveyDataList);
      while (lelements.hasNext()) {
        AlertSurveyData lelement = (AlertSurveyData) lelements.next();
        if (lelement != null) {
          // A null field name and false make the converter write the element as a bare array value
          // with no name before it.
          LoganSquare.typeConverterFor(AlertSurveyData.class).serialize(lelement, null, false, jsonGenerator);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive fields are written unconditionally, so a fresh Alerts still emits alertTypeId 0,
    // areaAffected 0.0 and audiosUploaded false.
    int lalertTypeId = object.getAlertTypeId();
    jsonGenerator.writeFieldName("alertTypeId");
    jsonGenerator.writeNumber(lalertTypeId);
    int lalert_id = object.getAlert_id();
    jsonGenerator.writeFieldName("alert_id");
    jsonGenerator.writeNumber(lalert_id);
    double lareaAffected = object.getAreaAffected();
    jsonGenerator.writeFieldName("areaAffected");
    jsonGenerator.writeNumber(lareaAffected);
    boolean laudiosUploaded = object.isAudiosUploaded();
    jsonGenerator.writeFieldName("audiosUploaded");
    jsonGenerator.writeBoolean(laudiosUploaded);
    if (object.getClientId() != null) {
      String lvalue = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lvalue);
    }
    boolean lclosed = object.isClosed();
    jsonGenerator.writeFieldName("closed");
    jsonGenerator.writeBoolean(lclosed);
    if (object.getClosedDate() != null) {
      String lvalue = object.getClosedDate();
      jsonGenerator.writeFieldName("closedDate");
      jsonGenerator.writeString(lvalue);
    }
    if (object.getComments() != null) {
      String lvalue = object.getComments();
      jsonGenerator.writeFieldName("comments");
      jsonGenerator.writeString(lvalue);
    }
    int lfarmerCropId = object.getElnoTorId();
    jsonGenerator.writeFieldName("elnoTorId");
    jsonGenerator.writeNumber(lfarmerCropId);
    int lfarmerCrop_id = object.getElnoTor_id();
    jsonGenerator.writeFieldName("elnoTor_id");
    jsonGenerator.writeNumber(lfarmerCrop_id);
    int lfarmerId = object.getFarmerId();
    jsonGenerator.writeFieldName("farmerId");
    jsonGenerator.writeNumber(lfarmerId);
    int lfarmer_id = object.getFarmer_id();
    jsonGenerator.writeFieldName("farmer_id");
    jsonGenerator.writeNumber(lfarmer_id);
    double linfectedArea = object.getInfectedArea();
    jsonGenerator.writeFieldName("infectedArea");
    jsonGenerator.writeNumber(linfectedArea);
    if (object.getIssueMapperId() != null) {
      int lvalue = object.getIssueMapperId().intValue();
      jsonGenerator.writeFieldName("issueMapperId");
      jsonGenerator.writeNumber(lvalue);
    }
    int llandId = object.getLandId();
    jsonGenerator.writeFieldName("landId");
    jsonGenerator.writeNumber(llandId);
    boolean lmodified = object.isModified();
    jsonGenerator.writeFieldName("modified");
    jsonGenerator.writeBoolean(lmodified);
    if (object.getPhotos() != null) {
      String lvalue = object.getPhotos();
      jsonGenerator.writeFieldName("photos");
      jsonGenerator.writeString(lvalue);
    }
    boolean lphotosUploaded = object.isPhotosUploaded();
    jsonGenerator.writeFieldName("photosUploaded");
    jsonGenerator.writeBoolean(lphotosUploaded);
    boolean lpositive = object.isPositive();
    jsonGenerator.writeFieldName("positive");
    jsonGenerator.writeBoolean(lpositive);
    if (object.getReportedDate() != null) {
      String lvalue = object.getReportedDate();
      jsonGenerator.writeFieldName("reportedDate");
      jsonGenerator.writeString(lvalue);
    }
    boolean lstatus = object.isStatus();
    jsonGenerator.writeFieldName("status");
    jsonGenerator.writeBoolean(lstatus);
    boolean lsynced = object.isSynced();
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(lsynced);
    int luserId = object.getUserId();
    jsonGenerator.writeFieldName("userId");
    jsonGenerator.writeNumber(luserId);
    if (object.getVoiceRecord() != null) {
      String lvalue = object.getVoiceRecord();
      jsonGenerator.writeFieldName("voiceRecord");
      jsonGenerator.writeString(lvalue);
    }

    // Parent fields are written after all Alerts fields and inside the same object, because
    // writeStartAndEnd is false here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
