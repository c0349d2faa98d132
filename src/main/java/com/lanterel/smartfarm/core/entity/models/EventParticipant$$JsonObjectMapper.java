/*
 * Converts EventParticipant objects to and from JSON with Jackson's streaming API, with the
 * TransactionEntity mapper handling inherited fields. Nullable Integer and Boolean properties keep
 * JSON null as null on the way in and are left out on the way out. The primitive properties always
 * take and produce a value.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;


import java.io.IOException;

public final class EventParticipant$$JsonObjectMapper extends JsonMapper<EventParticipant> {
  /**
   * Superclass mapper. Names that parseField doesn't recognise, and the inherited fields in
   * serialize, go through it.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventParticipant parse(JsonParser jsonParser) throws IOException {
    EventParticipant instance = new EventParticipant();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one field name, steps to its value, parses it and skips any nested value
    // left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventParticipant instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attendanceStatusId".equals(fieldName)) {
      // The VALUE_NULL check keeps JSON null as a null Integer; without it, getValueAsInt would
      // turn null into 0. Example: "attendanceStatusId": null leaves the property null, while 4
      // stores 4.
      instance.setAttendanceStatusId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventParticipantId".equals(fieldName)) {
      instance.setEventParticipantId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("event_id".equals(fieldName)) {
      // event_id, farmerId and farmer_id are primitives, so a JSON null here becomes 0.
      instance.setEvent_id(jsonParser.getValueAsInt());
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getValueAsInt());
    } else if ("farmer_id".equals(fieldName)) {
      instance.setFarmer_id(jsonParser.getValueAsInt());
    } else if ("gdprConsent".equals(fieldName)) {
      // Same null check for Booleans: null stays null, while true or false is boxed.
      instance.setGdprConsent(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("signatureCaptured".equals(fieldName)) {
      instance.setSignatureCaptured(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else if ("synced".equals(fieldName)) {
      // synced is primitive, so a JSON null becomes false.
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventParticipant object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    Integer lattendanceStatusId = object.getAttendanceStatusId();
    // Nullable properties are written only when set, so a participant without an
    // attendanceStatusId has no such key in the output.
    if (lattendanceStatusId != null) {
      jsonGenerator.writeFieldName("attendanceStatusId");
      // The cast unboxes the Integer so that the int overload of writeNumber is chosen.
      jsonGenerator.writeNumber((int) lattendanceStatusId);
    }
    String clientId = object.getClientId();
    if (clientId != null) {
       jsonGenerator.writeFieldName("clientId");
       jsonGenerator.writeString(clientId);
    }
    Integer leventId = object.getEventId();
    if (leventId != null) {
      jsonGenerator.writeFieldName("eventId");
      jsonGenerator.writeNumber((int) leventId);
    }
    Integer leventParticipantId = object.getEventParticipantId();
    if (leventParticipantId != null) {
      jsonGenerator.writeFieldName("eventParticipantId");
      jsonGenerator.writeNumber((int) leventParticipantId);
    }
    // The local and remote farmer ids and event_id are always written, as 0 when unset.
    int levent_id = object.getEvent_id();
    jsonGenerator.writeFieldName("event_id");
    jsonGenerator.writeNumber(levent_id);
    int lfarmerId = object.getFarmerId();
    jsonGenerator.writeFieldName("farmerId");
    jsonGenerator.writeNumber(lfarmerId);
    int lfarmer_id = object.getFarmer_id();
    jsonGenerator.writeFieldName("farmer_id");
    jsonGenerator.writeNumber(lfarmer_id);
    Boolean lgdprConsent = object.getGdprConsent();
    if (lgdprConsent != null) {
      jsonGenerator.writeFieldName("gdprConsent");
      jsonGenerator.writeBoolean((boolean) lgdprConsent);
    }
    Boolean lsignatureCaptured = object.getSignatureCaptured();
    if (lsignatureCaptured != null) {
      jsonGenerator.writeFieldName("signatureCaptured");
      jsonGenerator.writeBoolean((boolean) lsignatureCaptured);
    }
    boolean lsynced = object.isSynced();
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(lsynced);
    // Parent fields land inside this object because false stops the parent from writing its own
    // start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
