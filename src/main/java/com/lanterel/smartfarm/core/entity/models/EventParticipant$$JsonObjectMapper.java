package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import g.d.a.a.n.c;

import java.io.IOException;

/**
 * Keys follow the Java field names. "event_id" and "farmer_id" carry Event_id and Farmer_id, while
 * "eventId" and "farmerId" carry EventId and FarmerId. registeredFromEvent has no key, so it is
 * not carried in JSON.
 */
public final class EventParticipant$$JsonObjectMapper extends JsonMapper<EventParticipant> {
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventParticipant parse(JsonParser jsonParser) throws IOException {
    EventParticipant instance = new EventParticipant();
    if (((c) jsonParser).c_3 == null) {
      jsonParser.p();
    }
    // Input that does not start with an object returns null rather than an empty participant.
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
  public void parseField(EventParticipant instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attendanceStatusId".equals(fieldName)) {
      // Boxed fields check for a JSON null first and store null instead of 0 or false. The int
      // fields below have no such check.
      instance.setAttendanceStatusId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.c(null));
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("eventParticipantId".equals(fieldName)) {
      instance.setEventParticipantId(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.m()) : null);
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(jsonParser.m());
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.m());
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.m());
    } else if ("gdprConsent".equals(fieldName)) {
      instance.setGdprConsent(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
    } else if ("signatureCaptured".equals(fieldName)) {
      instance.setSignatureCaptured(((c) jsonParser).c_3 != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.k()) : null);
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.k());
    } else {
      // Unlisted keys fall through to the TransactionEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventParticipant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.h();
    }
    // Nullable fields are left out when null, so a reader sees a missing key rather than an
    // explicit null.
    Integer lattendanceStatusId = object.getAttendanceStatusId();
    if (lattendanceStatusId != null) {
      jsonGenerator.b("attendanceStatusId");
      jsonGenerator.a((int) lattendanceStatusId);
    }
    String clientId = object.getClientId();
    if (clientId != null) {
       jsonGenerator.b("clientId");
       jsonGenerator.d(clientId);
    }
    Integer leventId = object.getEventId();
    if (leventId != null) {
      jsonGenerator.b("eventId");
      jsonGenerator.a((int) leventId);
    }
    Integer leventParticipantId = object.getEventParticipantId();
    if (leventParticipantId != null) {
      jsonGenerator.b("eventParticipantId");
      jsonGenerator.a((int) leventParticipantId);
    }
    // Primitive fields are always written, so an unset id goes out as 0.
    int levent_id = object.getEvent_id();
    jsonGenerator.b("event_id");
    jsonGenerator.a(levent_id);
    int lfarmerId = object.getFarmerId();
    jsonGenerator.b("farmerId");
    jsonGenerator.a(lfarmerId);
    int lfarmer_id = object.getFarmer_id();
    jsonGenerator.b("farmer_id");
    jsonGenerator.a(lfarmer_id);
    Boolean lgdprConsent = object.getGdprConsent();
    if (lgdprConsent != null) {
      jsonGenerator.b("gdprConsent");
      jsonGenerator.a((boolean) lgdprConsent);
    }
    Boolean lsignatureCaptured = object.getSignatureCaptured();
    if (lsignatureCaptured != null) {
      jsonGenerator.b("signatureCaptured");
      jsonGenerator.a((boolean) lsignatureCaptured);
    }
    boolean lsynced = object.isSynced();
    jsonGenerator.b("synced");
    jsonGenerator.a(lsynced);
    // Passing false keeps the parent's fields inside this object. This call has to run before the
    // closing call.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.b();
    }
  }
}
