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
 * Keys below must match EventSubTypeMappingDTO's accessors, and unmatched ones go to the BaseDTO
 * mapper.
 */
public final class EventSubTypeMappingDTO$$JsonObjectMapper extends JsonMapper<EventSubTypeMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper=LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventSubTypeMappingDTO parse(g_2 jsonParser) throws IOException {
    EventSubTypeMappingDTO instance=new EventSubTypeMappingDTO();
    if(((c) jsonParser).c_3==null){
      jsonParser.p();
    }
    // When the input is not at a START_OBJECT, this returns null rather than an empty instance.
    if(((c) jsonParser).c_3 != j_2.START_OBJECT){
      jsonParser.q();
      return null;
    }
    // Each pass reads one key and its value until the END_OBJECT.
    while(jsonParser.p() != j_2.END_OBJECT){
      String fieldName=jsonParser.b();
      jsonParser.p();
      parseField(instance,fieldName,jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(EventSubTypeMappingDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if("clientId".equals(fieldName)){
      instance.setClientId(jsonParser.c(null));
    }
    else if("companyId".equals(fieldName)){
      // Boxed fields map a JSON null to null.
      instance.setCompanyId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("eventId".equals(fieldName)){
      instance.setEventId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("eventSubTypeId".equals(fieldName)){
      // eventSubTypeId, event_id and synced are primitives and are read without a VALUE_NULL
      // check.
      instance.setEventSubTypeId(jsonParser.m());
    }
    else if("eventSubTypeMappingId".equals(fieldName)){
      instance.setEventSubTypeMappingId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("event_id".equals(fieldName)){
      instance.setEvent_id(jsonParser.m());
    }
    else if("synced".equals(fieldName)){
      instance.setSynced(jsonParser.k());
    }
    else {
      parentObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(EventSubTypeMappingDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd){
      jsonGenerator.h();
    }
    // Null boxed fields and a null clientId are omitted from the output rather than written as
    // JSON null.
    if(object.getClientId()!=null){
      String value = object.getClientId();
      ((g.d.a.a.q.c)jsonGenerator).b("clientId");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    if(object.getCompanyId()!=null){
      int value = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(value);
    }
    if(object.getEventId()!=null){
      int value = object.getEventId();
      jsonGenerator.b("eventId");
      jsonGenerator.a(value);
    }
    {
      // Primitive fields are always written, even at their default of 0.
      int value = object.getEventSubTypeId();
      jsonGenerator.b("eventSubTypeId");
      jsonGenerator.a(value);
    }
    if(object.getEventSubTypeMappingId()!=null){
      int value = object.getEventSubTypeMappingId();
      jsonGenerator.b("eventSubTypeMappingId");
      jsonGenerator.a(value);
    }
    {
      int value = object.getEvent_id();
      jsonGenerator.b("event_id");
      jsonGenerator.a(value);
    }
    {
      // synced is always written, so false appears in the output rather than being dropped.
      boolean value = object.isSynced();
      jsonGenerator.b("synced");
      jsonGenerator.a(value);
    }
    // Passing false makes the BaseDTO fields join this object instead of opening a new one.
    parentObjectMapper.serialize(object,jsonGenerator,false);
    if(writeStartAndEnd){
      jsonGenerator.b();
    }
  }
}
