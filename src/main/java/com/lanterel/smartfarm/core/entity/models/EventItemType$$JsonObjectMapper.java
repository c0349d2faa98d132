package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import g.d.a.a.n.c;

import java.io.IOException;

/**
 * JSON keys are the Java field names, not the column names. "event_id" carries the EventLocal_id
 * value and "eventId" carries the EventId value.
 */
public final class EventItemType$$JsonObjectMapper extends JsonMapper<EventItemType> {
  /**
   * This mapper is fetched once when the class loads. Fields inherited from TransactionEntity are
   * read and written through it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventItemType parse(JsonParser jsonParser) throws IOException {
    EventItemType instance = new EventItemType();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that does not start with an object yields null, not an empty instance.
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
  public void parseField(EventItemType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId(jsonParser.m());
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(jsonParser.m());
    } else if ("eventItemTypeId".equals(fieldName)) {
      instance.setEventItemTypeId(jsonParser.m());
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(jsonParser.m());
    } else if ("itemTypeId".equals(fieldName)) {
      instance.setItemTypeId(jsonParser.m());
    } else if ("referenceId".equals(fieldName)) {
      instance.setReferenceId(jsonParser.m());
    } else if ("referenceTableTypeId".equals(fieldName)) {
      instance.setReferenceTableTypeId(jsonParser.m());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.k());
    } else {
      // Keys not listed above go to the parent mapper. A new field added to this class needs its
      // own branch, or it is treated as a TransactionEntity field.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventItemType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    String clientId = object.getClientId();
    if (clientId != null) {
       jsonGenerator.b("clientId");
       jsonGenerator.d(clientId);
    }
    // int fields are always written, so an unset id goes out as 0. Only clientId is left out when
    // it is null.
    int lCompanyId = object.getCompanyId();
    jsonGenerator.b("companyId");
    jsonGenerator.a(lCompanyId);
    int lEventId = object.getEventId();
    jsonGenerator.b("eventId");
    jsonGenerator.a(lEventId);
    int lEventItemTypeId = object.getEventItemTypeId();
    jsonGenerator.b("eventItemTypeId");
    jsonGenerator.a(lEventItemTypeId);
    int lEvent_id = object.getEvent_id();
    jsonGenerator.b("event_id");
    jsonGenerator.a(lEvent_id);
    int lItemTypeId = object.getItemTypeId();
    jsonGenerator.b("itemTypeId");
    jsonGenerator.a(lItemTypeId);
    int lReferenceId = object.getReferenceId();
    jsonGenerator.b("referenceId");
    jsonGenerator.a(lReferenceId);
    int lReferenceTableTypeId = object.getReferenceTableTypeId();
    jsonGenerator.b("referenceTableTypeId");
    jsonGenerator.a(lReferenceTableTypeId);
    boolean lsynced = object.isSynced();
    jsonGenerator.b("synced");
    jsonGenerator.a(lsynced);
    // Passing false makes the parent add its fields inside this object instead of opening another
    // one. This call must run before the closing call.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
