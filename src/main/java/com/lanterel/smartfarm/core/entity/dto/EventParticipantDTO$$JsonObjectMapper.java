package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import g.d.a.a.d;
import g.d.a.a.g_2;
import g.d.a.a.j_2;
import g.d.a.a.n.c;

import java.io.IOException;

/**
 * The keys matched below must stay in step with the field and accessor names on
 * EventParticipantDTO.
 */
public final class EventParticipantDTO$$JsonObjectMapper extends JsonMapper<EventParticipantDTO> {
  /**
   * This handles every key parseField does not recognise and writes the BaseDTO fields after this
   * class's own.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper=LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventParticipantDTO parse(g_2 jsonParser) throws IOException {
    EventParticipantDTO instance=new EventParticipantDTO();
    if(((c) jsonParser).c_3==null){
      jsonParser.p();
    }
    // When the input is not at a START_OBJECT, this returns null rather than an empty instance.
    if(((c) jsonParser).c_3 != j_2.START_OBJECT){
      jsonParser.q();
      return null;
    }
    // Each pass reads one key, moves to its value and hands it to parseField. The loop stops at
    // the END_OBJECT.
    while(jsonParser.p() != j_2.END_OBJECT){
      String fieldName=jsonParser.b();
      jsonParser.p();
      parseField(instance,fieldName,jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(EventParticipantDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if("attendanceStatusId".equals(fieldName)){
      // A JSON null keeps the boxed field null instead of reading it as a number.
      instance.setAttendanceStatusId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("clientId".equals(fieldName)){
      instance.setClientId(jsonParser.c(null));
    }
    else if("eventId".equals(fieldName)){
      instance.setEventId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("eventParticipantId".equals(fieldName)){
      instance.setEventParticipantId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("event_id".equals(fieldName)){
      instance.setEvent_id(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("farmerId".equals(fieldName)){
      instance.setFarmerId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("farmer_id".equals(fieldName)){
      instance.setFarmer_id(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("gdprConsent".equals(fieldName)){
      instance.setGdprConsent(((c) jsonParser).c_3!=j_2.VALUE_NULL?Boolean.valueOf(jsonParser.k()):null);
    }
    else if("registeredFromEvent".equals(fieldName)){
      // There is no VALUE_NULL check here, because the setter takes an int; a null value is passed
      // to m() unchecked.
      instance.setRegisteredFromEvent(jsonParser.m());
    }
    else if("signatureCaptured".equals(fieldName)){
      instance.setSignatureCaptured(((c) jsonParser).c_3!=j_2.VALUE_NULL?Boolean.valueOf(jsonParser.k()):null);
    }
    else if("synced".equals(fieldName)){
      instance.setSynced(((c) jsonParser).c_3!=j_2.VALUE_NULL?Boolean.valueOf(jsonParser.k()):null);
    }
    else {
      // Only keys not matched above reach the BaseDTO mapper.
      parentObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(EventParticipantDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd){
      jsonGenerator.h();
    }
    // Boxed fields are written only when non-null, so a null drops the key instead of writing JSON
    // null.
    if(object.getAttendanceStatusId()!=null){
      int value = object.getAttendanceStatusId();
      jsonGenerator.b("attendanceStatusId");
      jsonGenerator.a(value);
    }
    if(object.getClientId()!=null){
      String value = object.getClientId();
      ((g.d.a.a.q.c)jsonGenerator).b("clientId");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if(object.getEventId()!=null){
      int value = object.getEventId();
      jsonGenerator.b("eventId");
      jsonGenerator.a(value);
    }
    if(object.getEventParticipantId()!=null){
      int value = object.getEventParticipantId();
      jsonGenerator.b("eventParticipantId");
      jsonGenerator.a(value);
    }
    if(object.getEvent_id()!=null){
      int value = object.getEvent_id();
      jsonGenerator.b("event_id");
      jsonGenerator.a(value);
    }
    if(object.getFarmerId()!=null){
      int value = object.getFarmerId();
      jsonGenerator.b("farmerId");
      jsonGenerator.a(value);
    }
    if(object.getFarmer_id()!=null){
      int value = object.getFarmer_id();
      jsonGenerator.b("farmer_id");
      jsonGenerator.a(value);
    }
    if(object.getGdprConsent()!=null){
      boolean value = object.getGdprConsent();
      jsonGenerator.b("gdprConsent");
      jsonGenerator.a(value);
    }
    {
      // This is written unconditionally, including the default 0.
      int value = object.getRegisteredFromEvent();
      jsonGenerator.b("registeredFromEvent");
      jsonGenerator.a(value);
    }
    if(object.getSignatureCaptured()!=null){
      boolean value = object.getSignatureCaptured();
      jsonGenerator.b("signatureCaptured");
      jsonGenerator.a(value);
    }
    if(object.getSynced()!=null){
      boolean value = object.getSynced();
      jsonGenerator.b("synced");
      jsonGenerator.a(value);
    }
    // Passing false keeps the parent from writing its own start and end, so the BaseDTO fields
    // land in this same object.
    parentObjectMapper.serialize(object,jsonGenerator,false);
    if(writeStartAndEnd){
      jsonGenerator.b();
    }
  }
}
