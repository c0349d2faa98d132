/*
 * Reads and writes one survey record as a JSON object using the Jackson streaming API. parse
 * checks that the parser sits on an object, then sends each key and its value to parseField.
 * parseField sets the matching property or hands unmatched keys to the BaseDTO mapper. The
 * eventFarmerSurveyDataList array is read and written one element at a time through the
 * EventFarmerSurveyDataDTO mapper. serialize writes only non-null properties, then the BaseDTO
 * fields, inside the same braces.
 */
package com.lanterel.smartfarm.core.entity.dto;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.core.entity.metadata.BaseDTO;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventFarmerSurveyDTO$$JsonObjectMapper extends JsonMapper<EventFarmerSurveyDTO> {
  /**
   * Looked up once when the class loads and shared by every call. parseField sends keys it does
   * not match here to this mapper, and serialize uses it to write the inherited fields.
   */
  public static final JsonMapper<BaseDTO> parentObjectMapper = LoganSquare.mapperFor(BaseDTO.class);
  /**
   * Mapper for the elements of eventFarmerSurveyDataList, used by both parseField and serialize.
   */
  public static final JsonMapper<EventFarmerSurveyDataDTO> COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTFARMERSURVEYDATADTO__JSONOBJECTMAPPER = LoganSquare.mapperFor(EventFarmerSurveyDataDTO.class);

  @Override
  public EventFarmerSurveyDTO parse(JsonParser jsonParser) throws IOException {
    // Created before the token check, so it is thrown away when the input turns out not to be an
    // object.
    EventFarmerSurveyDTO instance = new EventFarmerSurveyDTO();
    // When getCurrentToken() holds no token, nextToken() is called once before the object check. A parser already on a
    // token is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object start, JSON null included, makes parse return null after skipChildren()
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass takes one key, calls nextToken(), hands the value to parseField, then calls skipChildren(). A
    // repeated key is set again, and the later value wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value, so parseField always starts on the value token and never
      // on the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When parseField leaves the parser on the start of an object or array it did not read, this
      // skips to the matching end. On a scalar it does nothing. Without it, the next loop pass
      // would read a nested key as a key of this object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventFarmerSurveyDTO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("capturedDate".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and the text form of a scalar, so 5
      // becomes "5".
      instance.setCapturedDate(jsonParser.getValueAsString(null));
    } else if ("clientId".equals(fieldName)) {
      instance.setClientId(jsonParser.getValueAsString(null));
    } else if ("companyId".equals(fieldName)) {
      // JSON null keeps the property null. Any other token goes through getValueAsInt, so "12"
      // becomes 12, and a string such as "abc" becomes 0 rather than null. Every Integer key below
      // follows the same pattern.
      instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventFarmerSurveyDataList".equals(fieldName)) {
      // Only a JSON array fills the list. A missing key leaves the field untouched, because this
      // branch runs only when the key is present.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<EventFarmerSurveyDataDTO> collection1 = new ArrayList<EventFarmerSurveyDataDTO>();
        // Each element's parse starts on the token already current, so a JSON null element is
        // added as null and [{}, null] gives a list of two with the second entry null. The loop
        // stops at the array's END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          EventFarmerSurveyDataDTO mapped1 = (EventFarmerSurveyDataDTO)COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTFARMERSURVEYDATADTO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.setEventFarmerSurveyDataList(collection1);
      } else {
        // Any non-array value, JSON null included, clears the list. If the value is an object, the
        // skipChildren in parse then skips past it.
        instance.setEventFarmerSurveyDataList(null);
      }
    } else if ("eventFarmerSurveyId".equals(fieldName)) {
      instance.setEventFarmerSurveyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventFarmerSurvey_Id".equals(fieldName)) {
      instance.setEventFarmerSurvey_Id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("eventId".equals(fieldName)) {
      instance.setEventId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("event_id".equals(fieldName)) {
      instance.setEvent_id(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("latitude".equals(fieldName)) {
      // getValueAsDouble turns "1.5" into 1.5 and an unconvertible value into 0.0. longitude below
      // works the same way.
      instance.setLatitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("surveyFormId".equals(fieldName)) {
      instance.setSurveyFormId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
    } else if ("synced".equals(fieldName)) {
      // getValueAsBoolean gives true for true, for a non-zero integer, or for the string "true".
      // Other non-null values give false.
      instance.setSynced(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Boolean.valueOf(jsonParser.getValueAsBoolean()) : null);
    } else {
      // Keys not listed above, including those of BaseDTO, are left to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(EventFarmerSurveyDTO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out rather than written as null. Parsing the output leaves them
    // null again, so a round trip keeps them.
    if (object.getCapturedDate() != null) {
      String lombokResultcapturedDate = object.getCapturedDate();
      jsonGenerator.writeFieldName("capturedDate");
      jsonGenerator.writeString(lombokResultcapturedDate);
    }
    if (object.getClientId() != null) {
      String lombokResultclientId = object.getClientId();
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(lombokResultclientId);
    }
    if (object.getCompanyId() != null) {
      // The getter is called a second time and unboxed; this is safe only because of the null
      // check just above.
      int lombokResultcompanyId = object.getCompanyId();
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(lombokResultcompanyId);
    }
    List<EventFarmerSurveyDataDTO> lombokResulteventFarmerSurveyDataList = object.getEventFarmerSurveyDataList();
    // A null list writes no key at all, while an empty list reaches writeEndArray with no
    // elements.
    if (lombokResulteventFarmerSurveyDataList != null) {
      Iterator<EventFarmerSurveyDataDTO> iter = FormTextUtils.sendAndIterate(jsonGenerator,"eventFarmerSurveyDataList",lombokResulteventFarmerSurveyDataList);
      while (iter.hasNext()) {
        EventFarmerSurveyDataDTO lombokTempResult = iter.next();
        // Null elements are dropped, so a list [a, null, b] is written with two objects and reads
        // back with a size of two.
        if (lombokTempResult != null) {
          COM_LANTEREL_SMARTFARM_CORE_ENTITY_DTO_EVENTFARMERSURVEYDATADTO__JSONOBJECTMAPPER.serialize(lombokTempResult, jsonGenerator, true);
        }
      }
      // Closes the list's array after its last element, before the next property is written.
      jsonGenerator.writeEndArray();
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
    if (object.getEventId() != null) {
      int lombokResulteventId = object.getEventId();
      jsonGenerator.writeFieldName("eventId");
      jsonGenerator.writeNumber(lombokResulteventId);
    }
    if (object.getEvent_id() != null) {
      int lombokResultevent_id = object.getEvent_id();
      jsonGenerator.writeFieldName("event_id");
      jsonGenerator.writeNumber(lombokResultevent_id);
    }
    if (object.getLatitude() != null) {
      double lombokResultlatitude = object.getLatitude();
      jsonGenerator.writeFieldName("latitude");
      jsonGenerator.writeNumber(lombokResultlatitude);
    }
    if (object.getLongitude() != null) {
      double lombokResultlongitude = object.getLongitude();
      jsonGenerator.writeFieldName("longitude");
      jsonGenerator.writeNumber(lombokResultlongitude);
    }
    if (object.getSurveyFormId() != null) {
      int lombokResultsurveyFormId = object.getSurveyFormId();
      jsonGenerator.writeFieldName("surveyFormId");
      jsonGenerator.writeNumber(lombokResultsurveyFormId);
    }
    if (object.getSynced() != null) {
      boolean lombokResultsynced = object.getSynced();
      jsonGenerator.writeFieldName("synced");
      jsonGenerator.writeBoolean(lombokResultsynced);
    }
    // The BaseDTO fields follow this class's own fields inside the same object. Passing false
    // keeps the parent from opening or closing a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
