package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Handles only this class's own fields. Every other key, and every inherited value, goes through
 * TransactionEntity's mapper.
 */
public final class ElnoTorHarvestReestimateSurvey$$JsonObjectMapper extends JsonMapper<ElnoTorHarvestReestimateSurvey> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public ElnoTorHarvestReestimateSurvey parse(JsonParser jsonParser) throws IOException {
    ElnoTorHarvestReestimateSurvey instance = new ElnoTorHarvestReestimateSurvey();
    // Returns null, not an empty instance, when the input is not an object. Callers must check for
    // null.
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Each key is passed to parseField one at a time. Keys this class does not know are handed to
    // the parent mapper.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(ElnoTorHarvestReestimateSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("activityId".equals(fieldName)) {
      // A JSON null gives a null Integer, not 0, so "absent" and "zero" stay distinct.
      instance.setActivityId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("attributeDataTypeId".equals(fieldName)) {
      instance.setAttributeDataTypeId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("attributeValue".equals(fieldName)) {
      instance.setAttributeValue(jsonParser.c(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("elnoTorHarvestReestimateId".equals(fieldName)) {
      instance.setElnoTorHarvestReestimateId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTorHarvestReestimateSurveyId".equals(fieldName)) {
      instance.setElnoTorHarvestReestimateSurveyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("elnoTorHarvestReestimate_Id".equals(fieldName)) {
      instance.setElnoTorHarvestReestimate_Id(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("synced".equals(fieldName)) {
      // Synced is a primitive, so there is no null branch. It stays true unless the input sets it.
      instance.setSynced(jsonParser.k());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElnoTorHarvestReestimateSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null fields are left out of the output. Parsing that output again gives null for them, the
    // same as before.
    if (object.getActivityId() != null) {
      jsonGenerator.b("activityId");
      jsonGenerator.a(object.getActivityId().intValue());
    }
    if (object.getAttributeDataTypeId() != null) {
      jsonGenerator.b("attributeDataTypeId");
      jsonGenerator.a(object.getAttributeDataTypeId().intValue());
    }
    if (object.getAttributeValue() != null) {
      jsonGenerator.b("attributeValue");
      jsonGenerator.d(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    if (object.getElnoTorHarvestReestimateId() != null) {
      jsonGenerator.b("elnoTorHarvestReestimateId");
      jsonGenerator.a(object.getElnoTorHarvestReestimateId().intValue());
    }
    if (object.getElnoTorHarvestReestimateSurveyId() != null) {
      jsonGenerator.b("elnoTorHarvestReestimateSurveyId");
      jsonGenerator.a(object.getElnoTorHarvestReestimateSurveyId().intValue());
    }
    if (object.getElnoTorHarvestReestimate_Id() != null) {
      jsonGenerator.b("elnoTorHarvestReestimate_Id");
      jsonGenerator.a(object.getElnoTorHarvestReestimate_Id().intValue());
    }
    // Written every time because a primitive cannot be null.
    jsonGenerator.b("synced");
    jsonGenerator.a(object.isSynced());
    // Passing false lets the parent write its fields into this same object instead of opening a
    // new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
