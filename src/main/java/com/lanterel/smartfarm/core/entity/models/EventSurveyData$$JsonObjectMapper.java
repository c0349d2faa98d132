package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import g.d.a.a.JsonGenerator;
import g.d.a.a.JsonParser;
import g.d.a.a.JsonToken;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Reads and writes EventSurveyData as JSON keyed by the Java field names, such as
 * "eventSurvey_id", not by the column names. Keys it does not list are handed to the
 * TransactionEntity mapper.
 */
public final class EventSurveyData$$JsonObjectMapper extends JsonMapper<EventSurveyData> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventSurveyData parse(JsonParser jsonParser) throws IOException {
    EventSurveyData instance = new EventSurveyData();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Any value other than an object yields null rather than an empty instance.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    // Keys missing from the input leave the field at its default, so synced stays true when
    // absent.
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(EventSurveyData instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("attributeValue".equals(fieldName)) {
          instance.setAttributeValue(jsonParser.c(null));
      } else if ("clientId".equals(fieldName)) {
          instance.setClientId(jsonParser.c(null));
      } else if ("companyId".equals(fieldName)) {
          // For the two boxed ids, JSON null gives a null field. Any other value is read as an
          // int.
          instance.setCompanyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
      } else if ("eventSurveyDataId".equals(fieldName)) {
          instance.setEventSurveyDataId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
      } else if ("eventSurveyId".equals(fieldName)) {
          // The primitive fields have no null check here.
          instance.setEventSurveyId(jsonParser.m());
      } else if ("eventSurvey_id".equals(fieldName)) {
          instance.setEventSurvey_id(jsonParser.m());
      } else if ("surveyFormAttributeId".equals(fieldName)) {
          instance.setSurveyFormAttributeId(jsonParser.m());
      } else if ("synced".equals(fieldName)) {
          instance.setSynced(jsonParser.k());
      } else {
          parentObjectMapper.parseField(instance, fieldName, jsonParser);
      }
  }

  @Override
  public void serialize(EventSurveyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Null strings and null boxed ids are left out entirely. Primitives are always written,
    // including 0 and false.
    if (object.getAttributeValue() != null) {
      jsonGenerator.b("attributeValue");
      jsonGenerator.d(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.b("clientId");
      jsonGenerator.d(object.getClientId());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.b("companyId");
      jsonGenerator.a(object.getCompanyId().intValue());
    }
    if (object.getEventSurveyDataId() != null) {
      jsonGenerator.b("eventSurveyDataId");
      jsonGenerator.a(object.getEventSurveyDataId().intValue());
    }
    jsonGenerator.b("eventSurveyId");
    jsonGenerator.a(object.getEventSurveyId());
    jsonGenerator.b("eventSurvey_id");
    jsonGenerator.a(object.getEventSurvey_id());
    jsonGenerator.b("surveyFormAttributeId");
    jsonGenerator.a(object.getSurveyFormAttributeId());
    jsonGenerator.b("synced");
    jsonGenerator.a(object.isSynced());
    // The parent fields go into this same object, so the parent mapper is told not to open or
    // close one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
