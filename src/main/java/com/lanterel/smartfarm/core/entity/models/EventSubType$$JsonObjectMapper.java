package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import g.d.a.a.n.c;

import java.io.IOException;

/**
 * isSelected has no key here, so this mapper never sets it from JSON and never writes it.
 */
public final class EventSubType$$JsonObjectMapper extends JsonMapper<EventSubType> {
  public static final JsonMapper<BaseEntity> parentObjectMapper = LoganSquare.mapperFor(BaseEntity.class);

  @Override
  public EventSubType parse(JsonParser jsonParser) throws IOException {
    EventSubType instance = new EventSubType();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that does not start with an object yields null.
    if (((c) jsonParser).c_3 != JsonToken.START_OBJECT) {
      jsonParser.q();
      return null;
    }
    while (jsonParser.p() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.b();
      jsonParser.p();
      parseField(instance, fieldName, jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(EventSubType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyId".equals(fieldName)) {
      // A JSON null keeps companyId null. eventSubTypeId and eventTypeId have no such check.
      instance.setCompanyId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("eventSubTypeId".equals(fieldName)) {
      instance.setEventSubTypeId(jsonParser.m());
    } else if ("eventTypeId".equals(fieldName)) {
      instance.setEventTypeId(jsonParser.m());
    } else if ("subTypeName".equals(fieldName)) {
      instance.setSubTypeName(jsonParser.c(null));
    } else {
      // Unlisted keys go to the BaseEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventSubType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // companyId and subTypeName are left out when null. The two int ids are always written, as 0
    // if unset.
    Integer lCompanyId = object.getCompanyId();
    if (lCompanyId != null) {
      jsonGenerator.b("companyId");
      jsonGenerator.a((int) lCompanyId);
    }
    int lEventSubTypeId = object.getEventSubTypeId();
    jsonGenerator.b("eventSubTypeId");
    jsonGenerator.a(lEventSubTypeId);
    int lEventTypeId = object.getEventTypeId();
    jsonGenerator.b("eventTypeId");
    jsonGenerator.a(lEventTypeId);
    String subTypeName = object.getSubTypeName();
    if (subTypeName != null) {
       jsonGenerator.b("subTypeName");
       jsonGenerator.d(subTypeName);
    }
    // Passing false writes the BaseEntity fields into this same object before it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
