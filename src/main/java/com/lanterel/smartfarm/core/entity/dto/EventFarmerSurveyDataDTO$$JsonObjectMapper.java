/*
 * Converts one survey data entry to and from a flat JSON object of strings, integers and a
 * boolean. parse checks for an object start, then sends each key and its value to parseField. Keys
 * it does not match go to the BaseDTO mapper. serialize writes the non-null properties, then the
 * BaseDTO fields, into the same object. The EventFarmerSurveyDTO mapper uses this class to read
 * and write each element of its list.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventFarmerSurveyDataDTO$$JsonObjectMapper extends JsonMapper<EventFarmerSurveyDataDTO> {
  /**
   * Shared BaseDTO mapper. It takes the keys parseField does not match and writes the inherited
   * fields after this class's own.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);

  @Override
  public EventFarmerSurveyDataDTO parse(JsonParser jsonParser) throws IOException {
    EventFarmerSurveyDataDTO instance = new EventFarmerSurveyDataDTO();
    // When getCurrentToken() holds no token, nextToken() is called once before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null element inside a list reaches this branch, so the list's mapper stores null for
    // it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value, so parseField reads the value's token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array value that parseField left unread, so its inner keys are
      // not taken as keys of this entry.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventFarmerSurveyDataDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("attributeValue".equals(fieldName)) {
      // attributeValue is kept as text. A JSON number 3 is stored as "3", and JSON null is stored
      // as null.
      instance.setAttributeValue(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // JSON null keeps null. Other tokens go through getValueAsInt, so "7" becomes 7 and an
      // unconvertible value becomes 0. The four Integer keys below are read the same way.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventFarmerSurveyDataId".equals(fieldName)) {
      instance.setEventFarmerSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventFarmerSurveyId".equals(fieldName)) {
      instance.setEventFarmerSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventFarmerSurvey_Id".equals(fieldName)) {
      instance.setEventFarmerSurvey_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("surveyFormAttributeId".equals(fieldName)) {
      instance.setSurveyFormAttributeId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("synced".equals(fieldName)) {
      // true, a non-zero integer or the string "true" gives true. Any other non-null value gives
      // false.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      // Unmatched keys, including inherited ones, are passed to the BaseDTO mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventFarmerSurveyDataDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The list serializer in EventFarmerSurveyDTO's mapper passes true, so each entry is written
    // as its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null property is left out of the output rather than written as JSON null.
    if (object.getAttributeValue() != null) {
      String lombokResultattributeValue = object.getAttributeValue();
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(lombokResultattributeValue);
    }
    if (object.getClientId() != null) {
      String lombokResultclientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lombokResultclientId);
    }
    if (object.getCompanyId() != null) {
      // Unboxing after the null check. The getter is read twice, so the two reads must agree.
      int lombokResultcompanyId = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(lombokResultcompanyId);
    }
    if (object.getEventFarmerSurveyDataId() != null) {
      int lombokResulteventFarmerSurveyDataId = object.getEventFarmerSurveyDataId();
      jsonGenerator.writeFieldName("eventFarmerSurveyDataId");
      jsonGenerator.writeNumber(lombokResulteventFarmerSurveyDataId);
    }
    if (object.getEventFarmerSurveyId() != null) {
      int lombokResulteventFarmerSurveyId = object.getEventFarmerSurveyId();
      jsonGenerator.writeFieldName("eventFarmerSurveyId");
      jsonGenerator.writeNumber(lombokResulteventFarmerSurveyId);
    }
    if (object.getEventFarmerSurvey_Id() != null) {
      int lombokResulteventFarmerSurvey_Id = object.getEventFarmerSurvey_Id();
      jsonGenerator.writeFieldName("eventFarmerSurvey_Id");
      jsonGenerator.writeNumber(lombokResulteventFarmerSurvey_Id);
    }
    if (object.getSurveyFormAttributeId() != null) {
      int lombokResultsurveyFormAttributeId = object.getSurveyFormAttributeId();
      jsonGenerator.writeFieldName("surveyFormAttributeId");
      jsonGenerator.writeNumber(lombokResultsurveyFormAttributeId);
    }
    if (object.getSynced() != null) {
      boolean lombokResultsynced = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(lombokResultsynced);
    }
    // false writes the BaseDTO fields inside this entry's object without a second pair of braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
