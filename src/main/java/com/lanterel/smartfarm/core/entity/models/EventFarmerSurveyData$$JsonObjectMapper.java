/*
 * Converts EventFarmerSurveyData objects to and from JSON as a LoganSquare JsonMapper, in the same
 * way as the survey mapper. parse walks one object's fields and passes each to parseField, which
 * sets the matching property or hands unknown names to the TransactionEntity mapper. serialize
 * writes the fields and then lets the parent mapper add the inherited ones inside the same object.
 * The survey mapper calls parse and serialize once for each element of its answer list.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventFarmerSurveyData$$JsonObjectMapper extends JsonMapper<EventFarmerSurveyData> {
  /**
   * Superclass mapper, used for every field name not matched below and for writing the inherited
   * fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventFarmerSurveyData parse(JsonParser jsonParser) throws IOException {
    final EventFarmerSurveyData instance = new EventFarmerSurveyData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null; when called from the survey mapper's list loop, that null is
    // stored as a list entry.
    if (jsonParser.getCurrentToken() != (JsonToken.START_OBJECT)) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != (JsonToken.END_OBJECT)) {
      final String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      this.parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not consume, so the next step of the
      // loop lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventFarmerSurveyData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if("attributeValue".equals(fieldName)){
      instance.setAttributeValue(jsonParser.getValueAsString((String)null));
    } else if("clientId".equals(fieldName)){
      instance.setClientId(jsonParser.getValueAsString((String)null));
    } else if("companyId".equals(fieldName)){
      // A JSON null or non-numeric value reads as 0 through Jackson's getValueAsInt.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if("eventFarmerSurveyDataId".equals(fieldName)){
      instance.setEventFarmerSurveyDataId(jsonParser.getValueAsInt());
    } else if("eventFarmerSurveyId".equals(fieldName)){
      // The Integer field keeps a JSON null as null, while eventFarmerSurvey_Id on the next branch
      // turns a null into 0.
      instance.setEventFarmerSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if("eventFarmerSurvey_Id".equals(fieldName)){
      instance.setEventFarmerSurvey_Id(jsonParser.getValueAsInt());
    } else if("surveyFormAttributeId".equals(fieldName)){
      instance.setSurveyFormAttributeId(jsonParser.getValueAsInt());
    } else if("synced".equals(fieldName)){
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else  {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventFarmerSurveyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out instead of written as JSON null, and parsing leaves them null
    // again.
    if(object.getAttributeValue() != null){
      jsonGenerator.writeStringField("attributeValue", object.getAttributeValue());
    }
    if(object.getClientId() != null){
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    jsonGenerator.writeNumberField("eventFarmerSurveyDataId", object.getEventFarmerSurveyDataId());
    // Left out when null; the primitive ids around it are always written, even when 0.
    if(object.getEventFarmerSurveyId() != null){
      jsonGenerator.writeNumberField("eventFarmerSurveyId", object.getEventFarmerSurveyId());
    }
    jsonGenerator.writeNumberField("eventFarmerSurvey_Id", object.getEventFarmerSurvey_Id());
    jsonGenerator.writeNumberField("surveyFormAttributeId", object.getSurveyFormAttributeId());
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    // false keeps the parent's fields inside this object rather than opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
