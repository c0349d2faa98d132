/*
 * Maps EventSurvey objects to and from JSON, including a nested array of EventSurveyData objects.
 * parse checks for an opening object and sends each key to parseField, which fills the matching
 * property. Array elements go to the EventSurveyData mapper, and unknown keys go to the
 * TransactionEntity mapper. serialize writes nullable properties only when they are set, then the
 * nested list, the remaining primitives and finally the parent's fields, all inside one JSON
 * object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EventSurvey$$JsonObjectMapper extends JsonMapper<EventSurvey> {

	/**
	 * Parses and writes each element of the eventSurveyData array.
	 */
	public static final JsonMapper<EventSurveyData> COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSURVEYDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventSurveyData.class);
	public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventSurvey parse(JsonParser jsonParser) throws IOException {
    EventSurvey instance = new EventSurvey();
    // A parser that has not yet been advanced is moved onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped in full and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Reads each key, steps onto its value and dispatches it, until the closing brace of this
    // object is reached.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField did not read. After the eventSurveyData array the
      // parser already sits on END_ARRAY, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventSurvey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capturedDate".equals(fieldName)) {
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // companyId is the only Integer property here, so it alone keeps a JSON null as null. The
      // int properties that follow read a null as 0.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(jsonParser.getValueAsInt());
    } else if ("eventParticipantId".equals(fieldName)) {
      instance.setEventParticipantId(jsonParser.getValueAsInt());
    } else if ("eventParticipant_id".equals(fieldName)) {
      instance.setEventParticipant_id(jsonParser.getValueAsInt());
    } else if ("eventSurveyData".equals(fieldName)) {
      // Only a real JSON array builds a list. A null or any other value for this key sets the list
      // to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventSurveyData> collection1 = new ArrayList<EventSurveyData>();
        // Loops until the array closes. Each nextToken puts the parser on the next element's first
        // token, where the element mapper starts reading.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The element mapper gives null for an element that is not an object, and that null is
          // added to the list as it is.
          EventSurveyData obj1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSURVEYDATA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(obj1);
        }
        instance.setEventSurveyData(collection1);
      } else {
        instance.setEventSurveyData(null);
      }
    } else if ("eventSurveyId".equals(fieldName)) {
      instance.setEventSurveyId(jsonParser.getValueAsInt());
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(jsonParser.getValueAsInt());
    } else if ("farmerId".equals(fieldName)) {
      instance.setFarmerId(jsonParser.getValueAsInt());
    } else if ("latitude".equals(fieldName)) {
      // A JSON null for latitude or longitude stays null instead of becoming 0.0.
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getValueAsInt());
    } else if ("synced".equals(fieldName)) {
      instance.setSynced(jsonParser.getValueAsBoolean());
    } else {
      // Keys this class does not declare are passed to the TransactionEntity mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventSurvey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // capturedDate, clientId and companyId are left out when they are null.
    if (object.getCapturedDate() != null) {
      jsonGenerator.writeStringField("capturedDate", object.getCapturedDate());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeStringField("clientId", object.getClientId());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeNumberField("companyId", object.getCompanyId());
    }
    jsonGenerator.writeNumberField("eventId", object.getEventId());
    jsonGenerator.writeNumberField("eventParticipantId", object.getEventParticipantId());
    jsonGenerator.writeNumberField("eventParticipant_id", object.getEventParticipant_id());

    // A null list writes no eventSurveyData key at all. An empty list writes an empty array.
    List<EventSurveyData> lsttEventSurveyData = object.getEventSurveyData();
    if (lsttEventSurveyData != null) {
      jsonGenerator.writeFieldName("eventSurveyData");
      jsonGenerator.writeStartArray();

      for (EventSurveyData elemFormText : lsttEventSurveyData) {
        // Null elements are skipped, so a list of [a, null, b] writes an array of two objects.
        if(elemFormText!=null) {
          // Passing true makes each element write its own braces inside the array.
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_MODELS_EVENTSURVEYDATA__JSONOBJECTMAPPER.serialize(elemFormText, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("eventSurveyId", object.getEventSurveyId());
    jsonGenerator.writeNumberField("event_id", object.getEvent_id());
    jsonGenerator.writeNumberField("farmerId", object.getFarmerId());
    if (object.getLatitude() != null) {
      jsonGenerator.writeNumberField("latitude", object.getLatitude());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeNumberField("longitude", object.getLongitude());
    }
    jsonGenerator.writeNumberField("surveyFormId", object.getSurveyFormId());
    jsonGenerator.writeBooleanField("synced", object.isSynced());

    // The parent's fields are appended without their own braces, so they join this object before
    // it is closed.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
