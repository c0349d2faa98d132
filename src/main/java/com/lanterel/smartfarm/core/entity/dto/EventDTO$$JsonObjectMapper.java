/*
 * Converts EventDTO objects to and from JSON for the LoganSquare library, reading and writing
 * tokens directly with Jackson's streaming parser and generator. parse walks one JSON object and
 * hands each field name to parseField, which sets the matching property on the DTO. Any name
 * parseField does not recognise goes to the BaseDTO mapper. Nested list fields are read and
 * written element by element through the mapper of the element type, held in static fields.
 * serialize writes only the non-null properties, then asks the parent mapper to add its fields
 * into the same JSON object before closing it.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import app.farmer.form.FormTextUtils;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no per-call state, so one instance can serve several parses and writes; every intermediate
 * value lives in locals or in the DTO being built.
 */
public final class EventDTO$$JsonObjectMapper extends JsonMapper<EventDTO> {
  /**
   * Mapper for the BaseDTO superclass, used both as the fallback for unknown field names and to
   * append inherited fields during serialize.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Element mappers for the seven list properties, looked up once when the class loads and reused
   * for every element of every list.
   */
  public static final JsonMapper<FileMasterDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(FileMasterDTO.class);
  public static final JsonMapper<EventItemTypeDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTITEMTYPEDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventItemTypeDTO.class);
  public static final JsonMapper<EventParticipantDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTPARTICIPANTDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventParticipantDTO.class);
  public static final JsonMapper<EventSurveyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSURVEYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventSurveyDTO.class);
  public static final JsonMapper<UserTransactionsDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserTransactionsDTO.class);
  public static final JsonMapper<EventSubTypeMappingDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSUBTYPEMAPPINGDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventSubTypeMappingDTO.class);
  public static final JsonMapper<EventFarmerSurveyDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTFARMERSURVEYDTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventFarmerSurveyDTO.class);

  /**
   * Returns null, not an empty DTO, when the input is not a JSON object: for example, the array
   * [1,2] is skipped whole and yields null.
   */
  @Override
  public EventDTO parse(JsonParser jsonParser) throws IOException {
    EventDTO instance = new EventDTO();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one. A parser already placed on a nested object by a caller is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // skipChildren moves past a whole array or object, so the stream stays in step for the caller
    // after a null result.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and ends once the closing brace of this object is
    // reached.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any part of a nested value that parseField left unread. An object given for a list
      // field such as eventItemType is set to null and then skipped here, so the next loop pass
      // lands on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Each branch expects the parser to sit on the value token of the named field. A field not
   * present in the JSON leaves the DTO's constructor default untouched, so missing and null differ
   * for the five string fields that start as "".
   */
  @Override
  public void parseField(EventDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("actualParticipantCount".equals(fieldName)) {
      // JSON null gives a null Integer; any other token is converted by Jackson's getValueAsInt.
      // For example, the number 12 and the string "12" both give 12, while a non-numeric string
      // such as "abc" gives 0.
      instance.setActualParticipantCount((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("address".equals(fieldName)) {
      // getValueAsString(null) returns the text of any scalar and null for JSON null, an object or
      // an array. An explicit null therefore overwrites the "" default the constructor set.
      instance.setAddress(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      instance.setCompanyId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("completeEventSynced".equals(fieldName)) {
      // getValueAsBoolean also accepts non-boolean tokens. For example, the number 1 gives true,
      // and 0 gives false.
      instance.setCompleteEventSynced((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
    } else if ("completionDate".equals(fieldName)) {
      instance.setCompletionDate(jsonParser.getValueAsString(null));
    } else if ("createFollowUpEvent".equals(fieldName)) {
      instance.setCreateFollowUpEvent((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
    } else if ("currencyUnitId".equals(fieldName)) {
      instance.setCurrencyUnitId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("das".equals(fieldName)) {
      instance.setDas((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("demoPlotId".equals(fieldName)) {
      instance.setDemoPlotId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    } else if ("endDate".equals(fieldName)) {
      instance.setEndDate(jsonParser.getValueAsString(null));
    } else if ("eventFarmerSurveyList".equals(fieldName)) {
      // Only a JSON array fills the list. An empty array [] gives an empty list, not null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventFarmerSurveyDTO> collection1 = new ArrayList<EventFarmerSurveyDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes to the element mapper with the parser on the element's first token.
          // That mapper must consume the element fully, or this loop's END_ARRAY check would fall
          // out of step.
          EventFarmerSurveyDTO result1 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTFARMERSURVEYDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(result1);
        }
        instance.setEventFarmerSurveyList(collection1);
      } else {
        // Any non-array value, including JSON null, an object or a number, clears the list to null
        // instead of failing.
        instance.setEventFarmerSurveyList(null);
      }
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("eventItemType".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventItemTypeDTO> collection2 = new ArrayList<EventItemTypeDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          EventItemTypeDTO result2 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTITEMTYPEDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(result2);
        }
        instance.setEventItemType(collection2);
      } else {
        instance.setEventItemType(null);
      }
    } else if ("eventName".equals(fieldName)) {
      instance.setEventName(jsonParser.getValueAsString(null));
    } else if ("eventParticipantList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventParticipantDTO> collection3 = new ArrayList<EventParticipantDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          EventParticipantDTO result3 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTPARTICIPANTDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(result3);
        }
        instance.setEventParticipantList(collection3);
      } else {
        instance.setEventParticipantList(null);
      }
    } else if ("eventParticipantSurveyFormId".equals(fieldName)) {
      instance.setEventParticipantSurveyFormId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("eventParticipantTypeId".equals(fieldName)) {
      instance.setEventParticipantTypeId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("eventStatusId".equals(fieldName)) {
      instance.setEventStatusId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("eventSubTypeMappings".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventSubTypeMappingDTO> collection4 = new ArrayList<EventSubTypeMappingDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          EventSubTypeMappingDTO result4 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSUBTYPEMAPPINGDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(result4);
        }
        instance.setEventSubTypeMappings(collection4);
      } else {
        instance.setEventSubTypeMappings(null);
      }
    } else if ("eventSurveyFormId".equals(fieldName)) {
      instance.setEventSurveyFormId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("eventSurveyList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventSurveyDTO> collection5 = new ArrayList<EventSurveyDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          EventSurveyDTO result5 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSURVEYDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(result5);
        }
        instance.setEventSurveyList(collection5);
      } else {
        instance.setEventSurveyList(null);
      }
    } else if ("eventTypeId".equals(fieldName)) {
      instance.setEventTypeId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("feedback".equals(fieldName)) {
      instance.setFeedback(jsonParser.getValueAsString(null));
    } else if ("fileDTO".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FileMasterDTO> collection6 = new ArrayList<FileMasterDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FileMasterDTO result6 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection6.add(result6);
        }
        instance.setFileDTO(collection6);
      } else {
        instance.setFileDTO(null);
      }
    } else if ("fileName".equals(fieldName)) {
      instance.setFileName(jsonParser.getValueAsString(null));
    } else if ("followUpEventId".equals(fieldName)) {
      instance.setFollowUpEventId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("geoId".equals(fieldName)) {
      instance.setGeoId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("latitude".equals(fieldName)) {
      // Numbers and numeric strings are both accepted through getValueAsDouble. For example, 17 or
      // "17.5" become 17.0 or 17.5.
      instance.setLatitude((Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null));
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude((Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null));
    } else if ("noOfDays".equals(fieldName)) {
      instance.setNoOfDays((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("speakerName".equals(fieldName)) {
      instance.setSpeakerName(jsonParser.getValueAsString(null));
    } else if ("startDate".equals(fieldName)) {
      instance.setStartDate(jsonParser.getValueAsString(null));
    } else if ("synced".equals(fieldName)) {
      instance.setSynced((Boolean) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null));
    } else if ("totalCost".equals(fieldName)) {
      instance.setTotalCost((Double) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null));
    } else if ("trainingTypeId".equals(fieldName)) {
      instance.setTrainingTypeId((Integer) (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null));
    } else if ("userTransactions".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UserTransactionsDTO> collection7 = new ArrayList<UserTransactionsDTO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          UserTransactionsDTO result7 = COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection7.add(result7);
        }
        instance.setUserTransactions(collection7);
      } else {
        instance.setUserTransactions(null);
      }
    } else {
      // Names inherited from BaseDTO, and any name neither class knows, are passed on so the
      // superclass mapper can set its own fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * When writeStartAndEnd is false, the caller has already opened an object and will close it;
   * this is how parent fields get merged into one object. Properties appear in a fixed
   * alphabetical order, with BaseDTO fields last. Null properties are left out, so parsing the
   * output leaves those fields at their constructor defaults instead of null.
   */
  @Override
  public void serialize(EventDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Must pair with the writeEndObject at the end of the method, or the generator's object
    // nesting would be unbalanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // The wrapper is checked for null before it is unboxed into an int, since unboxing null would
    // throw NullPointerException.
    if (object.getActualParticipantCount() != null) {
      int value1 = object.getActualParticipantCount();
      jsonGenerator.writeFieldName("actualParticipantCount");
      jsonGenerator.writeNumber(value1);
    }
    
    // Only null is skipped: the constructor default "" is written out as "address":"" for an event
    // whose address was never set.
    if (object.getAddress() != null) {
      String value2 = object.getAddress();
      jsonGenerator.writeFieldName("address");
      jsonGenerator.writeString(value2);
    }
    
    if (object.getClientId() != null) {
      String value3 = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(value3);
    }
    
    if (object.getCompanyId() != null) {
      int value4 = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(value4);
    }
    
    if (object.getCompleteEventSynced() != null) {
      boolean value5 = object.getCompleteEventSynced();
      jsonGenerator.writeFieldName("completeEventSynced");
      jsonGenerator.writeBoolean(value5);
    }
    
    if (object.getCompletionDate() != null) {
      String value6 = object.getCompletionDate();
      jsonGenerator.writeFieldName("completionDate");
      jsonGenerator.writeString(value6);
    }
    
    if (object.getCreateFollowUpEvent() != null) {
      boolean value7 = object.getCreateFollowUpEvent();
      jsonGenerator.writeFieldName("createFollowUpEvent");
      jsonGenerator.writeBoolean(value7);
    }
    
    if (object.getCurrencyUnitId() != null) {
      int value8 = object.getCurrencyUnitId();
      jsonGenerator.writeFieldName("currencyUnitId");
      jsonGenerator.writeNumber(value8);
    }
    
    if (object.getDas() != null) {
      int value9 = object.getDas();
      jsonGenerator.writeFieldName("das");
      jsonGenerator.writeNumber(value9);
    }
    
    if (object.getDemoPlotId() != null) {
      int value10 = object.getDemoPlotId();
      jsonGenerator.writeFieldName("demoPlotId");
      jsonGenerator.writeNumber(value10);
    }
    
    if (object.getDescription() != null) {
      String value11 = object.getDescription();
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(value11);
    }
    
    if (object.getEndDate() != null) {
      String value12 = object.getEndDate();
      jsonGenerator.writeFieldName("endDate");
      jsonGenerator.writeString(value12);
    }
    
    // A null list writes nothing at all, while an empty list goes through the same path and
    // produces an empty JSON array, so parse gets back an empty list rather than null.
    List<EventFarmerSurveyDTO> list13 = object.getEventFarmerSurveyList();
    if (list13 != null) {
      // The helper receives the generator, the JSON field name and the list, and its iterator
      // supplies the items. Jackson's writeEndArray below requires the generator to be in an array
      // context when it is called.
      Iterator iterator13 = FormTextUtils.sendAndIterate(jsonGenerator, "eventFarmerSurveyList", list13);
      
      while (iterator13.hasNext()) {
        EventFarmerSurveyDTO listItem13 = (EventFarmerSurveyDTO) iterator13.next();
        // Null elements are dropped, not written as JSON null: a list of three with one null in
        // the middle is written as a two-element array.
        if (listItem13 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTFARMERSURVEYDTO__JSONOBJECTMAPPER.serialize(listItem13, jsonGenerator, true);
        }
      }
      
      // Closes the array for this field before the next property is written.
      jsonGenerator.writeEndArray();
    }
    
    if (object.getEventId() != null) {
      int value14 = object.getEventId();
      jsonGenerator.writeFieldName("eventId");
      jsonGenerator.writeNumber(value14);
    }
    
    List<EventItemTypeDTO> list15 = object.getEventItemType();
    if (list15 != null) {
      Iterator iterator15 = FormTextUtils.sendAndIterate(jsonGenerator, "eventItemType", list15);
      
      while (iterator15.hasNext()) {
        EventItemTypeDTO listItem15 = (EventItemTypeDTO) iterator15.next();
        if (listItem15 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTITEMTYPEDTO__JSONOBJECTMAPPER.serialize(listItem15, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    if (object.getEventName() != null) {
      String value16 = object.getEventName();
      jsonGenerator.writeFieldName("eventName");
      jsonGenerator.writeString(value16);
    }
    
    List<EventParticipantDTO> list17 = object.getEventParticipantList();
    if (list17 != null) {
      Iterator iterator17 = FormTextUtils.sendAndIterate(jsonGenerator, "eventParticipantList", list17);
      
      while (iterator17.hasNext()) {
        EventParticipantDTO listItem17 = (EventParticipantDTO) iterator17.next();
        if (listItem17 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTPARTICIPANTDTO__JSONOBJECTMAPPER.serialize(listItem17, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    if (object.getEventParticipantSurveyFormId() != null) {
      int value18 = object.getEventParticipantSurveyFormId();
      jsonGenerator.writeFieldName("eventParticipantSurveyFormId");
      jsonGenerator.writeNumber(value18);
    }
    
    if (object.getEventParticipantTypeId() != null) {
      int value19 = object.getEventParticipantTypeId();
      jsonGenerator.writeFieldName("eventParticipantTypeId");
      jsonGenerator.writeNumber(value19);
    }
    
    if (object.getEventStatusId() != null) {
      int value20 = object.getEventStatusId();
      jsonGenerator.writeFieldName("eventStatusId");
      jsonGenerator.writeNumber(value20);
    }
    
    List<EventSubTypeMappingDTO> list21 = object.getEventSubTypeMappings();
    if (list21 != null) {
      Iterator iterator21 = FormTextUtils.sendAndIterate(jsonGenerator, "eventSubTypeMappings", list21);
      
      while (iterator21.hasNext()) {
        EventSubTypeMappingDTO listItem21 = (EventSubTypeMappingDTO) iterator21.next();
        if (listItem21 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSUBTYPEMAPPINGDTO__JSONOBJECTMAPPER.serialize(listItem21, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    if (object.getEventSurveyFormId() != null) {
      int value22 = object.getEventSurveyFormId();
      jsonGenerator.writeFieldName("eventSurveyFormId");
      jsonGenerator.writeNumber(value22);
    }
    
    List<EventSurveyDTO> list23 = object.getEventSurveyList();
    if (list23 != null) {
      Iterator iterator23 = FormTextUtils.sendAndIterate(jsonGenerator, "eventSurveyList", list23);
      
      while (iterator23.hasNext()) {
        EventSurveyDTO listItem23 = (EventSurveyDTO) iterator23.next();
        if (listItem23 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTSURVEYDTO__JSONOBJECTMAPPER.serialize(listItem23, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    if (object.getEventTypeId() != null) {
      int value24 = object.getEventTypeId();
      jsonGenerator.writeFieldName("eventTypeId");
      jsonGenerator.writeNumber(value24);
    }
    
    if (object.getFeedback() != null) {
      String value25 = object.getFeedback();
      jsonGenerator.writeFieldName("feedback");
      jsonGenerator.writeString(value25);
    }
    
    List<FileMasterDTO> list26 = object.getFileDTO();
    if (list26 != null) {
      Iterator iterator26 = FormTextUtils.sendAndIterate(jsonGenerator, "fileDTO", list26);
      
      while (iterator26.hasNext()) {
        FileMasterDTO listItem26 = (FileMasterDTO) iterator26.next();
        if (listItem26 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_FILEMASTERDTO__JSONOBJECTMAPPER.serialize(listItem26, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    if (object.getFileName() != null) {
      String value27 = object.getFileName();
      jsonGenerator.writeFieldName("fileName");
      jsonGenerator.writeString(value27);
    }
    
    if (object.getFollowUpEventId() != null) {
      int value28 = object.getFollowUpEventId();
      jsonGenerator.writeFieldName("followUpEventId");
      jsonGenerator.writeNumber(value28);
    }
    
    if (object.getGeoId() != null) {
      int value29 = object.getGeoId();
      jsonGenerator.writeFieldName("geoId");
      jsonGenerator.writeNumber(value29);
    }
    
    if (object.getLatitude() != null) {
      double value30 = object.getLatitude();
      jsonGenerator.writeFieldName("latitude");
      jsonGenerator.writeNumber(value30);
    }
    
    if (object.getLongitude() != null) {
      double value31 = object.getLongitude();
      jsonGenerator.writeFieldName("longitude");
      jsonGenerator.writeNumber(value31);
    }
    
    if (object.getNoOfDays() != null) {
      int value32 = object.getNoOfDays();
      jsonGenerator.writeFieldName("noOfDays");
      jsonGenerator.writeNumber(value32);
    }
    
    if (object.getSpeakerName() != null) {
      String value33 = object.getSpeakerName();
      jsonGenerator.writeFieldName("speakerName");
      jsonGenerator.writeString(value33);
    }
    
    if (object.getStartDate() != null) {
      String value34 = object.getStartDate();
      jsonGenerator.writeFieldName("startDate");
      jsonGenerator.writeString(value34);
    }
    
    if (object.getSynced() != null) {
      boolean value35 = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(value35);
    }
    
    if (object.getTotalCost() != null) {
      double value36 = object.getTotalCost();
      jsonGenerator.writeFieldName("totalCost");
      jsonGenerator.writeNumber(value36);
    }
    
    if (object.getTrainingTypeId() != null) {
      int value37 = object.getTrainingTypeId();
      jsonGenerator.writeFieldName("trainingTypeId");
      jsonGenerator.writeNumber(value37);
    }
    
    List<UserTransactionsDTO> list38 = object.getUserTransactions();
    if (list38 != null) {
      Iterator iterator38 = FormTextUtils.sendAndIterate(jsonGenerator, "userTransactions", list38);
      
      while (iterator38.hasNext()) {
        UserTransactionsDTO listItem38 = (UserTransactionsDTO) iterator38.next();
        if (listItem38 != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_USERTRANSACTIONSDTO__JSONOBJECTMAPPER.serialize(listItem38, jsonGenerator, true);
        }
      }
      
      jsonGenerator.writeEndArray();
    }
    
    // Passing false makes the BaseDTO mapper write its fields inside this same object instead of
    // opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // Closes the object only when this call opened it, which matches the check at the top of the
    // method.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
