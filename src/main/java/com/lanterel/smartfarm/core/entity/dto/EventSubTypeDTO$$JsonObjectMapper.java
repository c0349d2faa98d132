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
 * Keys below must match EventSubTypeDTO's accessors, and unmatched ones go to the BaseDTO mapper.
 */
public final class EventSubTypeDTO$$JsonObjectMapper extends JsonMapper<EventSubTypeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper=LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventSubTypeDTO parse(g_2 jsonParser) throws IOException {
    EventSubTypeDTO instance=new EventSubTypeDTO();
    if(((c) jsonParser).c_3==null){
      jsonParser.p();
    }
    // When the input is not at a START_OBJECT, this returns null rather than an empty instance.
    if(((c) jsonParser).c_3 != j_2.START_OBJECT){
      jsonParser.q();
      return null;
    }
    // This reads key, then value, per pass until the closing END_OBJECT.
    while(jsonParser.p() != j_2.END_OBJECT){
      String fieldName=jsonParser.b();
      jsonParser.p();
      parseField(instance,fieldName,jsonParser);
      jsonParser.q();
    }
    return instance;
  }

  @Override
  public void parseField(EventSubTypeDTO instance, String fieldName, g_2 jsonParser) throws IOException {
    if("companyId".equals(fieldName)){
      // A JSON null leaves companyId null.
      instance.setCompanyId(((c) jsonParser).c_3!=j_2.VALUE_NULL?Integer.valueOf(jsonParser.m()):null);
    }
    else if("eventSubTypeId".equals(fieldName)){
      // The int setters get no VALUE_NULL check, unlike companyId above.
      instance.setEventSubTypeId(jsonParser.m());
    }
    else if("eventTypeId".equals(fieldName)){
      instance.setEventTypeId(jsonParser.m());
    }
    else if("subTypeName".equals(fieldName)){
      instance.setSubTypeName(jsonParser.c(null));
    }
    else {
      parentObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(EventSubTypeDTO object, d jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd){
      jsonGenerator.h();
    }
    if(object.getCompanyId()!=null){
      int value = object.getCompanyId();
      jsonGenerator.b("companyId");
      jsonGenerator.a(value);
    }
    {
      // The primitive ids are always written, 0 included.
      int value = object.getEventSubTypeId();
      jsonGenerator.b("eventSubTypeId");
      jsonGenerator.a(value);
    }
    {
      int value = object.getEventTypeId();
      jsonGenerator.b("eventTypeId");
      jsonGenerator.a(value);
    }
    if(object.getSubTypeName()!=null){
      String value = object.getSubTypeName();
      ((g.d.a.a.q.c)jsonGenerator).b("subTypeName");
      ((g.d.a.a.q.c)jsonGenerator).d(value);
    }
    // Passing false makes the BaseDTO fields join this object instead of opening a new one.
    parentObjectMapper.serialize(object,jsonGenerator,false);
    if(writeStartAndEnd){
      jsonGenerator.b();
    }
  }
}
