/*
 * Converts EventFarmerSurvey objects to and from JSON as a LoganSquare JsonMapper, using Jackson's
 * streaming parser and generator. parse steps through one JSON object and hands each field name,
 * with the parser placed on its value, to parseField. parseField sets the matching property and
 * passes any other name to the TransactionEntity mapper, so inherited fields are read in the same
 * pass. The nested answer list is read and written one element at a time through the
 * EventFarmerSurveyData mapper. serialize writes this class's fields and then has the parent
 * mapper add its fields inside the same JSON object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventFarmerSurvey$$JsonObjectMapper extends JsonMapper<EventFarmerSurvey> {
  /**
   * Mapper for the superclass, looked up once when this class loads; it handles every field name
   * this class does not match and writes the inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);
  /**
   * Mapper for list elements, shared by parse and serialize so each answer is read and written the
   * same way.
   */
  public static final JsonMapper<EventFarmerSurveyData> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTFARMERSURVEYDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventFarmerSurveyData.class);

  @Override
  public EventFarmerSurvey parse(JsonParser jsonParser) throws IOException {
    final EventFarmerSurvey instance = new EventFarmerSurvey();
    // A parser that has not been advanced has no current token, so it is stepped once; a parser
    // already sitting on START_OBJECT, as it is for a list element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null inside the answer list, is skipped whole
    // and gives null; the list loop stores that null as an element.
    if (jsonParser.getCurrentToken() != (JsonToken.START_OBJECT)) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != (JsonToken.END_OBJECT)) {
      final String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField reads the value token.
      jsonParser.nextToken();
      this.parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an object or array start it did not consume, this jumps
      // to the matching end, so the loop's next step lands on the next field name; on scalar
      // tokens it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventFarmerSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if("capturedDate".equals(fieldName)){
      instance.setCapturedDate(jsonParser.getValueAsString((String)null));
    } else if("clientId".equals(fieldName)){
      instance.setClientId(jsonParser.getValueAsString((String)null));
    } else if("companyId".equals(fieldName)){
      // Jackson's getValueAsInt returns 0 for null or non-numeric values, so a missing or null
      // companyId reads as 0.
      instance.setCompanyId(jsonParser.getValueAsInt());
    } else if("eventFarmerSurveyDataList".equals(fieldName)){
      // A JSON null or any other non-array value sets the list to null, not to an empty list.
      if(jsonParser.getCurrentToken() != JsonToken.START_ARRAY){
        instance.setEventFarmerSurveyDataList(null);
      } else {
        List<EventFarmerSurveyData> collection1 = new ArrayList<EventFarmerSurveyData>();
        // Each step puts the parser on the next element's first token, and the element mapper
        // reads up to that element's END_OBJECT; for example, [{...}, null] gives a list of two,
        // whose second entry is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          EventFarmerSurveyData item1;
          
          item1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTFARMERSURVEYDATA__JSONOBJECTMAPPER.parse(jsonParser);
          if(item1 == null){
            collection1.add((EventFarmerSurveyData)null);
          } else {
            collection1.add(item1);
          }
        }
        instance.setEventFarmerSurveyDataList(collection1);
      }
    } else if("eventFarmerSurveyId".equals(fieldName)){
      instance.setEventFarmerSurveyId(jsonParser.getValueAsInt());
    } else if("eventId".equals(fieldName)){
      // eventId is an Integer, so a JSON null stays null, whereas event_id on the lines below
      // reads a null as 0.
      instance.setEventId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null);
    } else if("event_id".equals(fieldName)){
      instance.setEvent_id(jsonParser.getValueAsInt());
    } else if("latitude".equals(fieldName)){
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if("longitude".equals(fieldName)){
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsDouble() : null);
    } else if("surveyFormId".equals(fieldName)){
      instance.setSurveyFormId(jsonParser.getValueAsInt());
    } else if("synced".equals(fieldName)){
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else  {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventFarmerSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out rather than written as JSON null; parsing the output leaves them
    // null, so a round trip keeps them.
    if(object.getCapturedDate() != null){
      jsonGenerator.writeStringField("capturedDate", object.getCapturedDate());
    }
    if(object.getClientId() != null){
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    // Primitive fields are always written, zero included.
    jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    List<EventFarmerSurveyData> lsEventFarmerSurveyDataList = object.getEventFarmerSurveyDataList();
    if(lsEventFarmerSurveyDataList != null){
      // writes the field name, opens the array and returns an iterator over the list
      Iterator iterator = FormTextUtils.sendAndIterate(jsonGenerator, "eventFarmerSurveyDataList", lsEventFarmerSurveyDataList);
      while (iterator.hasNext()) {
        EventFarmerSurveyData lsEventFarmerSurveyDataListElement = (EventFarmerSurveyData) iterator.next();
        // Null elements are skipped on output, so a list [a, null, b] is written as two objects
        // and reads back as a list of two.
        if(lsEventFarmerSurveyDataListElement != null){
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTFARMERSURVEYDATA__JSONOBJECTMAPPER.serialize(lsEventFarmerSurveyDataListElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("eventFarmerSurveyId", object.getEventFarmerSurveyId());
    if(object.getEventId() != null){
      jsonGenerator.writeNumberField("eventId", object.getEventId());
    }
    jsonGenerator.writeNumberField("event_id", object.getEvent_id());
    if(object.getLatitude() != null){
      jsonGenerator.writeNumberField("latitude", object.getLatitude());
    }
    if(object.getLongitude() != null){
      jsonGenerator.writeNumberField("longitude", object.getLongitude());
    }
    jsonGenerator.writeNumberField("surveyFormId", object.getSurveyFormId());
    jsonGenerator.writeBooleanField("synced", object.isSynced());
    // Passing false makes the parent write its fields into the object already open here instead of
    // starting a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
