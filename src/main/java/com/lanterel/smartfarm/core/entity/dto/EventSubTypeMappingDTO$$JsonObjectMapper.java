/*
 * Maps EventSubTypeMappingDTO to and from a JSON object with LoganSquare over Jackson. parse steps
 * through the fields and calls parseField for each, which fills the matching property or defers to
 * the shared BaseDTO mapper. serialize writes this class's properties and then the BaseDTO fields
 * into the same object. The boxed clientId, companyId, eventId and eventSubTypeMappingId are
 * null-checked on both paths. eventSubTypeId, event_id and synced are primitives, read without a
 * null check and written every time.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventSubTypeMappingDTO$$JsonObjectMapper extends JsonMapper<EventSubTypeMappingDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper=LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventSubTypeMappingDTO parse(JsonParser jsonParser) throws IOException {
    EventSubTypeMappingDTO instance=new EventSubTypeMappingDTO();
    // Moves a fresh parser onto its first token; a parser already on the object's start token, as
    // inside a list, is not advanced.
    if(jsonParser.getCurrentToken()==null){
      jsonParser.nextToken();
    }
    // Input that is not an object returns null rather than an empty DTO.
    if(jsonParser.getCurrentToken() != JsonToken.START_OBJECT){
      jsonParser.skipChildren();
      return null;
    }
    while(jsonParser.nextToken() != JsonToken.END_OBJECT){
      String fieldName=jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance,fieldName,jsonParser);
      // Skips any nested object or array value that parseField did not consume.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventSubTypeMappingDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if("clientId".equals(fieldName)){
      instance.setClientId(jsonParser.getValueAsString(null));
    }
    else if("companyId".equals(fieldName)){
      instance.setCompanyId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("eventId".equals(fieldName)){
      instance.setEventId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("eventSubTypeId".equals(fieldName)){
      instance.setEventSubTypeId(jsonParser.getValueAsInt());
    }
    else if("eventSubTypeMappingId".equals(fieldName)){
      // A JSON null leaves the id null, and serialize then omits it.
      instance.setEventSubTypeMappingId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("event_id".equals(fieldName)){
      // Unlike eventId, event_id is an int: {"event_id":null} sets 0, and the string "12" is
      // parsed to 12.
      instance.setEvent_id(jsonParser.getValueAsInt());
    }
    else if("synced".equals(fieldName)){
      // synced is a primitive boolean: a JSON null or a missing key both leave false, and an
      // integer such as 1 reads as true.
      instance.setSynced(jsonParser.getValueAsBoolean());
    }
    else {
      parentObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(EventSubTypeMappingDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd){
      jsonGenerator.writeStartObject();
    }
    if(object.getClientId()!=null){
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if(object.getCompanyId()!=null){
      int value = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value);
    }
    if(object.getEventId()!=null){
      int value = object.getEventId();
      jsonGenerator.writeFieldName("eventId");
      jsonGenerator.writeNumber(value);
    }
    {
      int value = object.getEventSubTypeId();
      jsonGenerator.writeFieldName("eventSubTypeId");
      jsonGenerator.writeNumber(value);
    }
    if(object.getEventSubTypeMappingId()!=null){
      int value = object.getEventSubTypeMappingId();
      jsonGenerator.writeFieldName("eventSubTypeMappingId");
      jsonGenerator.writeNumber(value);
    }
    {
      int value = object.getEvent_id();
      jsonGenerator.writeFieldName("event_id");
      jsonGenerator.writeNumber(value);
    }
    {
      // Read through isSynced, the boolean accessor, and written even when false, so the output
      // always carries synced.
      boolean value = object.isSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    // Passing false keeps the parent from writing its own braces.
    parentObjectMapper.serialize(object,jsonGenerator,false);
    if(writeStartAndEnd){
      jsonGenerator.writeEndObject();
    }
  }
}
