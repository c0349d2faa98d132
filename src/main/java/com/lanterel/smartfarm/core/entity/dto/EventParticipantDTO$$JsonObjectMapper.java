/*
 * Reads and writes EventParticipantDTO as a flat JSON object for LoganSquare, using a Jackson
 * streaming parser and generator. parse walks the object's fields and hands each name, with the
 * parser already on its value, to parseField. parseField sets the matching property or passes any
 * other name to the shared BaseDTO mapper. serialize writes this class's properties first and then
 * has the BaseDTO mapper append its fields inside the same braces. Nullable properties are left
 * out when null, while registeredFromEvent, an int, is always written and reads a JSON null as 0.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventParticipantDTO$$JsonObjectMapper extends JsonMapper<EventParticipantDTO> {
  /**
   * Resolved once when the class loads; parseField and serialize both delegate to it for the
   * fields declared on BaseDTO.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper=LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventParticipantDTO parse(JsonParser jsonParser) throws IOException {
    EventParticipantDTO instance=new EventParticipantDTO();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on a
    // token, as when this object is nested, stays where it is.
    if(jsonParser.getCurrentToken()==null){
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, yields null; skipChildren
    // first moves past an array so the caller's parser stays in step.
    if(jsonParser.getCurrentToken() != JsonToken.START_OBJECT){
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name. After parseField, skipChildren jumps past any object or
    // array value left unread, so the next nextToken lands on the following name.
    while(jsonParser.nextToken() != JsonToken.END_OBJECT){
      String fieldName=jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance,fieldName,jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventParticipantDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if("attendanceStatusId".equals(fieldName)){
      // The VALUE_NULL check keeps a JSON null as null; otherwise getValueAsInt converts the
      // token, so 5 and "5" both give 5, and text it cannot parse gives 0.
      instance.setAttendanceStatusId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("clientId".equals(fieldName)){
      // getValueAsString(null) returns null for a JSON null and the text of other scalars, so the
      // number 12 is stored as "12".
      instance.setClientId(jsonParser.getValueAsString(null));
    }
    else if("eventId".equals(fieldName)){
      instance.setEventId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("eventParticipantId".equals(fieldName)){
      instance.setEventParticipantId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("event_id".equals(fieldName)){
      instance.setEvent_id(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("farmerId".equals(fieldName)){
      instance.setFarmerId(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("farmer_id".equals(fieldName)){
      instance.setFarmer_id(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Integer.valueOf(jsonParser.getValueAsInt()):null);
    }
    else if("gdprConsent".equals(fieldName)){
      // getValueAsBoolean maps true and false directly and reads an integer as true when it is
      // nonzero.
      instance.setGdprConsent(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Boolean.valueOf(jsonParser.getValueAsBoolean()):null);
    }
    else if("registeredFromEvent".equals(fieldName)){
      // There is no VALUE_NULL check here, because the setter takes an int; a null value is passed
      // to getValueAsInt() unchecked.
      instance.setRegisteredFromEvent(jsonParser.getValueAsInt());
    }
    else if("signatureCaptured".equals(fieldName)){
      instance.setSignatureCaptured(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Boolean.valueOf(jsonParser.getValueAsBoolean()):null);
    }
    else if("synced".equals(fieldName)){
      instance.setSynced(jsonParser.getCurrentToken()!=JsonToken.VALUE_NULL?Boolean.valueOf(jsonParser.getValueAsBoolean()):null);
    }
    else {
      // Every name not matched above goes to the BaseDTO mapper, which is how fields declared on
      // the parent class get read.
      parentObjectMapper.parseField(instance,fieldName,jsonParser);
    }
  }

  @Override
  public void serialize(EventParticipantDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd){
      jsonGenerator.writeStartObject();
    }
    // A boxed property is written only when non-null, so a null drops the key instead of writing a
    // JSON null; unboxing into the local int depends on this check to avoid a
    // NullPointerException.
    if(object.getAttendanceStatusId()!=null){
      int value = object.getAttendanceStatusId();
      jsonGenerator.writeFieldName("attendanceStatusId");
      jsonGenerator.writeNumber(value);
    }
    if(object.getClientId()!=null){
      String value = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value);
    }
    if(object.getEventId()!=null){
      int value = object.getEventId();
      jsonGenerator.writeFieldName("eventId");
      jsonGenerator.writeNumber(value);
    }
    if(object.getEventParticipantId()!=null){
      int value = object.getEventParticipantId();
      jsonGenerator.writeFieldName("eventParticipantId");
      jsonGenerator.writeNumber(value);
    }
    if(object.getEvent_id()!=null){
      int value = object.getEvent_id();
      jsonGenerator.writeFieldName("event_id");
      jsonGenerator.writeNumber(value);
    }
    if(object.getFarmerId()!=null){
      int value = object.getFarmerId();
      jsonGenerator.writeFieldName("farmerId");
      jsonGenerator.writeNumber(value);
    }
    if(object.getFarmer_id()!=null){
      int value = object.getFarmer_id();
      jsonGenerator.writeFieldName("farmer_id");
      jsonGenerator.writeNumber(value);
    }
    if(object.getGdprConsent()!=null){
      boolean value = object.getGdprConsent();
      jsonGenerator.writeFieldName("gdprConsent");
      jsonGenerator.writeBoolean(value);
    }
    {
      // registeredFromEvent is a primitive, so it is written in every output, as 0 when it was
      // never set.
      int value = object.getRegisteredFromEvent();
      jsonGenerator.writeFieldName("registeredFromEvent");
      jsonGenerator.writeNumber(value);
    }
    if(object.getSignatureCaptured()!=null){
      boolean value = object.getSignatureCaptured();
      jsonGenerator.writeFieldName("signatureCaptured");
      jsonGenerator.writeBoolean(value);
    }
    if(object.getSynced()!=null){
      boolean value = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value);
    }
    // Passing false stops the parent mapper from opening or closing an object, so BaseDTO's fields
    // land inside these braces, after this class's own fields.
    parentObjectMapper.serialize(object,jsonGenerator,false);
    if(writeStartAndEnd){
      jsonGenerator.writeEndObject();
    }
  }
}
