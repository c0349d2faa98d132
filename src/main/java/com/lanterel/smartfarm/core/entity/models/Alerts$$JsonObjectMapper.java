package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;

import app.util.json.writer.JsonArrayFields;
import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * JSON keys here are the Java field names, for example "alertId" for column AlertId, so renaming a
 * field changes the JSON. Keys this class does not know go to the TransactionEntity mapper.
 */
public final class Alerts$$JsonObjectMapper extends JsonMapper<Alerts> {
  /**
   * Handles inherited fields both when parsing and when serializing Alerts.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
  public static TypeConverter<AlertSurveyData> com_lanterel_smartfarm_core_entity_models_AlertSurveyData_type_converter;

  /**
   * Looks up the converter on the first call and reuses the stored one after that.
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
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Unless c_3 equals START_OBJECT, parse returns null instead of an Alerts instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Every key/value pair up to END_OBJECT goes through parseField. Fields absent from the JSON
    // keep their constructor defaults, for example synced = true.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(Alerts instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and case-sensitively. An unmatched key falls through to the parent mapper
    // rather than being dropped here.
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.c(null));
    } else if ("advice".equals(fieldName)) {
      instance.setAdvice(jsonParser.c(null));
    } else if ("advisedDate".equals(fieldName)) {
      instance.setAdvisedDate(jsonParser.c(null));
    } else if ("advisorName".equals(fieldName)) {
      instance.setAdvisorName(jsonParser.c(null));
    } else if ("alertId".equals(fieldName)) {
      // A JSON null becomes a null Integer. The int fields below have no such branch.
      instance.setAlertId(((c) jsonParser).c_3 == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.m()));
    } else if ("alertSurveyDataList".equals(fieldName)) {
      // Any value other than an array sets the list to null. An empty array gives an empty list,
      // not null.
      if (((c) jsonParser).c_3 == JsonToken.START_ARRAY) {
        ArrayList<AlertSurveyData> collection1 = new ArrayList<AlertSurveyData>();
        while (jsonParser.p() != JsonToken.END_ARRAY) {
          AlertSurveyData collection1_item = LoganSquare.typeConverterFor(AlertSurveyData.class).parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.setAlertSurveyDataList(collection1);
      } else {
        instance.setAlertSurveyDataList(null);
      }
    } else if ("alertTypeId".equals(fieldName)) {
      // Primitive int, double and boolean fields take whatever the parser returns, with no null
      // handling.
      instance.setAlertTypeId(jsonParser.m());
    } else if ("alert_id".equals(fieldName)) {
      instance.setAlert_id(jsonParser.m());
    } else if ("areaAffected".equals(fieldName)) {
      instance.setAreaAffected(jsonParser.l());
    } else if ("audiosUploaded".equals(fieldName)) {
      instance.setAudiosUploaded(jsonParser.k());
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("closed".equals(fieldName)) {
      instance.setClosed(jsonParser.k());
    } else if ("closedDate".equals(fieldName)) {
      instance.setClosedDate(jsonParser.c(null));
    } else if ("comments".equals(fieldName)) {
      instance.setComments(jsonParser.c(null));
    } else if ("elnoTorId".equals(fieldName)) {
      instance.setElnoTorId(jsonParser.m());
    } else if ("elnoTor_id".equals(fieldName)) {
      instance.setElnoTor_id(jsonParser.m());
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.m());
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.m());
    } else if ("infectedArea".equals(fieldName)) {
      instance.setInfectedArea(jsonParser.l());
    } else if ("issueMapperId".equals(fieldName)) {
      instance.setIssueMapperId(((c) jsonParser).c_3 == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.m()));
    } else if ("landId".equals(fieldName)) {
      instance.setLandId(jsonParser.m());
    } else if ("modified".equals(fieldName)) {
      instance.setModified(jsonParser.k());
    } else if ("photos".equals(fieldName)) {
      instance.setPhotos(jsonParser.c(null));
    } else if ("photosUploaded".equals(fieldName)) {
      instance.setPhotosUploaded(jsonParser.k());
    } else if ("positive".equals(fieldName)) {
      instance.setPositive(jsonParser.k());
    } else if ("reportedDate".equals(fieldName)) {
      instance.setReportedDate(jsonParser.c(null));
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.k());
    } else if ("synced".equals(fieldName)) {
      // A "synced" key in the input overrides the default of true.
      instance.setSynced(jsonParser.k());
    } else if ("userId".equals(fieldName)) {
      instance.setUserId(jsonParser.m());
    } else if ("voiceRecord".equals(fieldName)) {
      instance.setVoiceRecord(jsonParser.c(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(Alerts object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null strings and Integers are left out entirely. Primitive fields are always written, so 0
    // and false still appear in the output.
    if (object.getAction() != null) {
      String lvalue = object.getAction();
      jsonGenerator.b("action");
      jsonGenerator.d(lvalue);
    }
    if (object.getAdvice() != null) {
      String lvalue = object.getAdvice();
      jsonGenerator.b("advice");
      jsonGenerator.d(lvalue);
    }
    if (object.getAdvisedDate() != null) {
      String lvalue = object.getAdvisedDate();
      jsonGenerator.b("advisedDate");
      jsonGenerator.d(lvalue);
    }
    if (object.getAdvisorName() != null) {
      String lvalue = object.getAdvisorName();
      jsonGenerator.b("advisorName");
      jsonGenerator.d(lvalue);
    }
    if (object.getAlertId() != null) {
      int lvalue = object.getAlertId().intValue();
      jsonGenerator.b("alertId");
      jsonGenerator.a(lvalue);
    }
    List<AlertSurveyData> lalertSurveyDataList = object.getAlertSurveyDataList();
    // A null list omits the key. Null elements are skipped, so a list of three with one null
    // writes two elements.
    if (lalertSurveyDataList != null) {
      Iterator lelements = JsonArrayFields.startArray(jsonGenerator, "alertSurveyDataList", lalertSurveyDataList);
      while (lelements.hasNext()) {
        AlertSurveyData lelement = (AlertSurveyData) lelements.next();
        if (lelement != null) {
          LoganSquare.typeConverterFor(AlertSurveyData.class).serialize(lelement, null, false, jsonGenerator);
        }
      }
      jsonGenerator.a();
    }
    int lalertTypeId = object.getAlertTypeId();
    jsonGenerator.b("alertTypeId");
    jsonGenerator.a(lalertTypeId);
    int lalert_id = object.getAlert_id();
    jsonGenerator.b("alert_id");
    jsonGenerator.a(lalert_id);
    double lareaAffected = object.getAreaAffected();
    jsonGenerator.b("areaAffected");
    jsonGenerator.a(lareaAffected);
    boolean laudiosUploaded = object.isAudiosUploaded();
    jsonGenerator.b("audiosUploaded");
    jsonGenerator.a(laudiosUploaded);
    if (object.getClientId() != null) {
      String lvalue = object.getClientId();
      jsonGenerator.b("clientId");
      jsonGenerator.d(lvalue);
    }
    boolean lclosed = object.isClosed();
    jsonGenerator.b("closed");
    jsonGenerator.a(lclosed);
    if (object.getClosedDate() != null) {
      String lvalue = object.getClosedDate();
      jsonGenerator.b("closedDate");
      jsonGenerator.d(lvalue);
    }
    if (object.getComments() != null) {
      String lvalue = object.getComments();
      jsonGenerator.b("comments");
      jsonGenerator.d(lvalue);
    }
    int lfarmerCropId = object.getElnoTorId();
    jsonGenerator.b("elnoTorId");
    jsonGenerator.a(lfarmerCropId);
    int lfarmerCrop_id = object.getElnoTor_id();
    jsonGenerator.b("elnoTor_id");
    jsonGenerator.a(lfarmerCrop_id);
    int lfarmerId = object.getFarmerId();
    jsonGenerator.b("farmerId");
    jsonGenerator.a(lfarmerId);
    int lfarmer_id = object.getFarmer_id();
    jsonGenerator.b("farmer_id");
    jsonGenerator.a(lfarmer_id);
    double linfectedArea = object.getInfectedArea();
    jsonGenerator.b("infectedArea");
    jsonGenerator.a(linfectedArea);
    if (object.getIssueMapperId() != null) {
      int lvalue = object.getIssueMapperId().intValue();
      jsonGenerator.b("issueMapperId");
      jsonGenerator.a(lvalue);
    }
    int llandId = object.getLandId();
    jsonGenerator.b("landId");
    jsonGenerator.a(llandId);
    boolean lmodified = object.isModified();
    jsonGenerator.b("modified");
    jsonGenerator.a(lmodified);
    if (object.getPhotos() != null) {
      String lvalue = object.getPhotos();
      jsonGenerator.b("photos");
      jsonGenerator.d(lvalue);
    }
    boolean lphotosUploaded = object.isPhotosUploaded();
    jsonGenerator.b("photosUploaded");
    jsonGenerator.a(lphotosUploaded);
    boolean lpositive = object.isPositive();
    jsonGenerator.b("positive");
    jsonGenerator.a(lpositive);
    if (object.getReportedDate() != null) {
      String lvalue = object.getReportedDate();
      jsonGenerator.b("reportedDate");
      jsonGenerator.d(lvalue);
    }
    boolean lstatus = object.isStatus();
    jsonGenerator.b("status");
    jsonGenerator.a(lstatus);
    boolean lsynced = object.isSynced();
    jsonGenerator.b("synced");
    jsonGenerator.a(lsynced);
    int luserId = object.getUserId();
    jsonGenerator.b("userId");
    jsonGenerator.a(luserId);
    if (object.getVoiceRecord() != null) {
      String lvalue = object.getVoiceRecord();
      jsonGenerator.b("voiceRecord");
      jsonGenerator.d(lvalue);
    }

    // The parent's fields go into the same object after this class's fields, which is why false is
    // passed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
