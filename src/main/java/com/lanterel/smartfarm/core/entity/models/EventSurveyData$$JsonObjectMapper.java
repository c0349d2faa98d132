/*
 * Reads and writes EventSurveyData as JSON through Jackson's streaming parser and generator. parse
 * walks one object key by key and hands each value to parseField. parseField calls the matching
 * setter and passes unknown keys to the TransactionEntity mapper for inherited fields. serialize
 * writes this class's fields, then has the parent mapper append its own to the same object.
 */
package com.lanterel.smartfarm.core.entity.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class EventSurveyData$$JsonObjectMapper extends JsonMapper<EventSurveyData> {
  /**
   * Looked up once at class load, and shared by parseField and serialize for the inherited fields.
   */
  public static final JsonMapper<TransactionEntity> parentObjectMapper = LoganSquare.mapperFor(TransactionEntity.class);

  @Override
  public EventSurveyData parse(JsonParser jsonParser) throws IOException {
    EventSurveyData instance = new EventSurveyData();
    // An unread parser has no current token, so it is advanced once; a parser already on the
    // object start is not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root that is not an object, such as an array, is skipped whole and yields null rather than
    // an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This does nothing after a scalar. If parseField left a nested object or array, it is
      // skipped here so the next token is the following key. A repeated key overwrites the earlier
      // value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(EventSurveyData instance, String fieldName, JsonParser jsonParser) throws IOException {
      if ("attributeValue".equals(fieldName)) {
          instance.setAttributeValue(jsonParser.getValueAsString(null));
      } else if ("clientId".equals(fieldName)) {
          instance.setClientId(jsonParser.getValueAsString(null));
      } else if ("companyId".equals(fieldName)) {
          // JSON null keeps the Integer null; otherwise getValueAsInt converts, so "12" becomes 12
          // and an unconvertible value becomes 0.
          instance.setCompanyId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
      } else if ("eventSurveyDataId".equals(fieldName)) {
          instance.setEventSurveyDataId(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getValueAsInt()) : null);
      } else if ("eventSurveyId".equals(fieldName)) {
          // The int fields get no null check, so {"eventSurveyId": null} sets 0.
          instance.setEventSurveyId(jsonParser.getValueAsInt());
      } else if ("eventSurvey_id".equals(fieldName)) {
          instance.setEventSurvey_id(jsonParser.getValueAsInt());
      } else if ("surveyFormAttributeId".equals(fieldName)) {
          instance.setSurveyFormAttributeId(jsonParser.getValueAsInt());
      } else if ("synced".equals(fieldName)) {
          instance.setSynced(jsonParser.getValueAsBoolean());
      } else {
          parentObjectMapper.parseField(instance, fieldName, jsonParser);
      }
  }

  @Override
  public void serialize(EventSurveyData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Nullable fields are written only when set, so a null companyId is left out instead of being
    // sent as null; primitives are always written.
    if (object.getAttributeValue() != null) {
      jsonGenerator.writeFieldName("attributeValue");
      jsonGenerator.writeString(object.getAttributeValue());
    }
    if (object.getClientId() != null) {
      jsonGenerator.writeFieldName("clientId");
      jsonGenerator.writeString(object.getClientId());
    }
    if (object.getCompanyId() != null) {
      jsonGenerator.writeFieldName("companyId");
      jsonGenerator.writeNumber(object.getCompanyId().intValue());
    }
    if (object.getEventSurveyDataId() != null) {
      jsonGenerator.writeFieldName("eventSurveyDataId");
      jsonGenerator.writeNumber(object.getEventSurveyDataId().intValue());
    }
    jsonGenerator.writeFieldName("eventSurveyId");
    jsonGenerator.writeNumber(object.getEventSurveyId());
    jsonGenerator.writeFieldName("eventSurvey_id");
    jsonGenerator.writeNumber(object.getEventSurvey_id());
    jsonGenerator.writeFieldName("surveyFormAttributeId");
    jsonGenerator.writeNumber(object.getSurveyFormAttributeId());
    jsonGenerator.writeFieldName("synced");
    jsonGenerator.writeBoolean(object.isSynced());
    // Passing false keeps the parent mapper from opening its own object, so its fields land inside
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
