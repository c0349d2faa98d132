/*
 * Reads and writes EventSubTypeDTO as a JSON object through LoganSquare on Jackson. parse loops
 * over the fields and parseField sets each known property, while other names and the parent's
 * fields go through the shared BaseDTO mapper. companyId and subTypeName are nullable and omitted
 * when null. The two int ids are read without a null check and always written.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventSubTypeDTO$$JsonObjectMapper extends JsonMapper<EventSubTypeDTO> {
  public static final JsonMapper<BaseDTO> parentObjectMapper=LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventSubTypeDTO parse(JsonParser jsonParser) throws IOException {
    EventSubTypeDTO instance=new EventSubTypeDTO();
    if(jsonParser.getCurrentToken()==null){
      jsonParser.nextToken();
    }
    if(jsonParser.getCurrentToken() != JsonToken.START_OBJECT){
      jsonParser.skipChildren();
      return null;
    }
    // After parseField, skipChildren steps over a nested object or array value, so the loop
    // resumes on the next field name.
    while(jsonParser.nextToken() != JsonToken.END_OBJECT){
      String fieldName=jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance,fieldName,jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventSubTypeDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if("companyId".equals(fieldName)){
      // A JSON null keeps companyId null; otherwise the converted number is boxed.
      instance.setCompanyId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("eventSubTypeId".equals(fieldName)){
      // eventSubTypeId is an int, so the value is read directly: a JSON null or non-numeric text
      // becomes 0, which cannot be told apart from a real id of 0.
      instance.setEventSubTypeId(jsonParser.getValueAsInt());
    }
    else if("eventTypeId".equals(fieldName)){
      instance.setEventTypeId(jsonParser.getValueAsInt());
    }
    else if("subTypeName".equals(fieldName)){
      instance.setSubTypeName(jsonParser.getValueAsString(null));
    }
    else {
      parentObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(EventSubTypeDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd){
      jsonGenerator.writeStartObject();
    }
    if(object.getCompanyId()!=null){
      int value = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value);
    }
    {
      // Written unconditionally, so a DTO built without ids serializes eventSubTypeId and
      // eventTypeId as 0.
      int value = object.getEventSubTypeId();
      jsonGenerator.writeFieldName("eventSubTypeId");
      jsonGenerator.writeNumber(value);
    }
    {
      int value = object.getEventTypeId();
      jsonGenerator.writeFieldName("eventTypeId");
      jsonGenerator.writeNumber(value);
    }
    if(object.getSubTypeName()!=null){
      String value = object.getSubTypeName();
      jsonGenerator.writeFieldName("subTypeName");
      jsonGenerator.writeString(value);
    }
    // Appends BaseDTO's fields inside the same object, after subTypeName.
    parentObjectMapper.serialize(object,jsonGenerator,false);
    if(writeStartAndEnd){
      jsonGenerator.writeEndObject();
    }
  }
}
